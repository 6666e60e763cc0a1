/*
 * Binds the edit rate card profile layout, whose root is a ConstraintLayout, to typed fields.
 * These cover two buttons, three edit fields, a nested ConstraintLayout, two linear layouts, three
 * text views and a switch. Both inflate overloads end in bind, which checks twelve ids in order.
 * bind throws on the first id with no child and otherwise constructs the binding from the found
 * views. Public fields match the constructor parameters by name, but several are looked up under
 * ids with other names.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentEditRateCardProfileBinding {
  /**
   * Held privately; bind casts the given root to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button btnLogIn;

  public final Button btnLogInJapanBraze;

  public final CustomEditText editTextCardName;

  public final CustomEditText editTextRate;

  public final CustomEditText editTextFee;

  public final ConstraintLayout conBg;

  public final LinearLayout linearLayout;

  public final LinearLayout linlayDefaultNote;

  public final TextView tvCardName;

  public final TextView tvFee;

  /**
   * Holds a SwitchCompat found under ResourceIds.toggleSwitch. The cast in bind throws
   * ClassCastException if that id holds another view type.
   */
  public final SwitchCompat tvMakeItDefault;

  public final TextView tvRate;

  private FragmentEditRateCardProfileBinding(ConstraintLayout rootView,
      Button btnLogIn, Button btnLogInJapanBraze,
      CustomEditText editTextCardName, CustomEditText editTextRate,
      CustomEditText editTextFee, ConstraintLayout conBg,
      LinearLayout linearLayout, LinearLayout linlayDefaultNote,
      TextView tvCardName, TextView tvFee,
      SwitchCompat tvMakeItDefault, TextView tvRate) {
    this.rootView = rootView;
    this.btnLogIn = btnLogIn;
    this.btnLogInJapanBraze = btnLogInJapanBraze;
    this.editTextCardName = editTextCardName;
    this.editTextRate = editTextRate;
    this.editTextFee = editTextFee;
    this.conBg = conBg;
    this.linearLayout = linearLayout;
    this.linlayDefaultNote = linlayDefaultNote;
    this.tvCardName = tvCardName;
    this.tvFee = tvFee;
    this.tvMakeItDefault = tvMakeItDefault;
    this.tvRate = tvRate;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the root stays
   * detached.
   */
  public static FragmentEditRateCardProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEditRateCardProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done explicitly below rather than by the inflater, so the root passed to bind
    // is always the layout's own root. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.fragmentEditRateCardProfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditRateCardProfileBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnLogIn is filled from action_button and btnLogInJapanBraze from secondaryButton, so
      // these field names do not match the ids searched.
      id = ResourceIds.action_button;
      Button btnLogIn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      Button btnLogInJapanBraze = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogInJapanBraze == null) {
        break missingId;
      }

      id = ResourceIds.editTextCardName;
      CustomEditText editTextCardName = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextCardName == null) {
        break missingId;
      }

      id = ResourceIds.editTextRate;
      CustomEditText editTextRate = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextRate == null) {
        break missingId;
      }

      id = ResourceIds.editTextFee;
      CustomEditText editTextFee = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextFee == null) {
        break missingId;
      }

      // conBg is a nested ConstraintLayout found under content_layout, separate from the root that
      // bind casts at the end.
      id = ResourceIds.content_layout;
      ConstraintLayout conBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conBg == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.linlayDefaultNote;
      LinearLayout linlayDefaultNote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linlayDefaultNote == null) {
        break missingId;
      }

      id = ResourceIds.tvCardName;
      TextView tvCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = ResourceIds.tvFee;
      TextView tvFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = ResourceIds.toggleSwitch;
      SwitchCompat tvMakeItDefault = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (tvMakeItDefault == null) {
        break missingId;
      }

      // tvRate is read from labelText, the same id whose view the availability binding stores as
      // txtContactUs.
      id = ResourceIds.labelText;
      TextView tvRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. Arguments are positional, so swapping two
      // of the same type, such as editTextRate and editTextFee, would compile and exchange those
      // fields.
      return new FragmentEditRateCardProfileBinding((ConstraintLayout) rootView, btnLogIn,
          btnLogInJapanBraze, editTextCardName, editTextRate, editTextFee, conBg, linearLayout,
          linlayDefaultNote, tvCardName, tvFee, tvMakeItDefault, tvRate);
    }
    // For example, if the three edit fields resolve but content_layout does not, id is still
    // ResourceIds.content_layout and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
