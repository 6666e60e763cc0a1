/*
 * Binds the edit availability layout, rooted at a ConstraintLayout, to typed view fields. inflate
 * loads the layout, optionally attaches it to a parent, and then defers to bind. bind resolves
 * fifteen child views by id in a fixed order and throws naming the first one that is absent.
 * Otherwise it passes the views positionally to the private constructor. The lookup ids and
 * constructor parameters carry names that differ from the public fields, so the mapping from id to
 * field is set by position, not by name.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentEditAvailabilityBinding {
  /**
   * Held privately; bind casts the root to ConstraintLayout, so a root of any other type throws
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button btnSave;

  public final Button btnCancel;

  public final ConstraintLayout conBg;

  /**
   * Typed as plain View, like divider below, so bind does no cast for it and accepts any view type
   * under that id.
   */
  public final View imgvwLogo;

  public final CustomEditText etFromTime;

  public final CustomEditText etToTime;

  public final LinearLayout layoutFromTime;

  public final LinearLayout layoutTime;

  public final LinearLayout layoutToTime;

  public final Spinner spinnerProfile;

  public final View divider;

  /**
   * Filled from the view found under ResourceIds.toggleSwitch. The cast in bind throws
   * ClassCastException if that view is not a SwitchCompat, instead of reporting a missing view.
   */
  public final SwitchCompat switchAvailability;

  public final TextView txtContactUs;

  public final TextView tvAvailability;

  public final TextView tvError;

  /**
   * Each parameter is stored in the public field at the same position: btnLogIn goes to btnSave,
   * editTextEmail to etFromTime, dropDwnServiceType to spinnerProfile and tvForgotPassword to
   * tvError. Reordering the parameters or bind's arguments changes which view each field holds.
   */
  private FragmentEditAvailabilityBinding(ConstraintLayout rootView,
      Button btnLogIn, Button btnLogInJapanBraze,
      ConstraintLayout conBg, View imgvwLogo,
      CustomEditText editTextEmail, CustomEditText editTextPassword,
      LinearLayout linlayContactUs, LinearLayout llOperatorServiceName,
      LinearLayout linlayWhatAppNo, Spinner dropDwnServiceType,
      View divider, SwitchCompat setAvailivity, TextView txtContactUs,
      TextView tvAvailability, TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnSave = btnLogIn;
    this.btnCancel = btnLogInJapanBraze;
    this.conBg = conBg;
    this.imgvwLogo = imgvwLogo;
    this.etFromTime = editTextEmail;
    this.etToTime = editTextPassword;
    this.layoutFromTime = linlayContactUs;
    this.layoutTime = llOperatorServiceName;
    this.layoutToTime = linlayWhatAppNo;
    this.spinnerProfile = dropDwnServiceType;
    this.divider = divider;
    this.switchAvailability = setAvailivity;
    this.txtContactUs = txtContactUs;
    this.tvAvailability = tvAvailability;
    this.tvError = tvForgotPassword;
  }

  /**
   * Convenience overload with no parent, so the root gets no container layout params and stays
   * detached.
   */
  public static FragmentEditAvailabilityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEditAvailabilityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment happens explicitly below, so bind always
    // receives the layout root rather than the parent. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.fragmentEditAvailability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditAvailabilityBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.btnLogIn;
      Button btnLogIn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      // ResourceIds.action_button, toggleSwitch and labelText are also looked up by
      // FragmentEditRateCardProfileBinding, where their views go to different fields.
      id = ResourceIds.action_button;
      Button btnLogInJapanBraze = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogInJapanBraze == null) {
        break missingId;
      }

      id = ResourceIds.conBg;
      ConstraintLayout conBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conBg == null) {
        break missingId;
      }

      id = ResourceIds.imgvwLogo;
      View imgvwLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgvwLogo == null) {
        break missingId;
      }

      id = ResourceIds.editTextEmail;
      CustomEditText editTextEmail = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = ResourceIds.editTextPassword;
      CustomEditText editTextPassword = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = ResourceIds.linlayContactUs;
      LinearLayout linlayContactUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linlayContactUs == null) {
        break missingId;
      }

      id = ResourceIds.llOperatorServiceName;
      LinearLayout llOperatorServiceName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOperatorServiceName == null) {
        break missingId;
      }

      id = ResourceIds.linlayWhatAppNo;
      LinearLayout linlayWhatAppNo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linlayWhatAppNo == null) {
        break missingId;
      }

      id = ResourceIds.dropDwnServiceType;
      Spinner dropDwnServiceType = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (dropDwnServiceType == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.toggleSwitch;
      SwitchCompat setAvailivity = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (setAvailivity == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView txtContactUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContactUs == null) {
        break missingId;
      }

      id = ResourceIds.tvAvailability;
      TextView tvAvailability = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = ResourceIds.tvForgotPassword;
      TextView tvForgotPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeed. Because the root is cast here, a root that is
      // not a ConstraintLayout fails only after every child has been found.
      return new FragmentEditAvailabilityBinding((ConstraintLayout) rootView, btnLogIn,
          btnLogInJapanBraze, conBg, imgvwLogo, editTextEmail, editTextPassword, linlayContactUs,
          llOperatorServiceName, linlayWhatAppNo, dropDwnServiceType, divider, setAvailivity,
          txtContactUs, tvAvailability, tvForgotPassword);
    }
    // id holds the value assigned just before the failing break. For example, if every view is
    // present except the spinner, the message names the dropDwnServiceType entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
