/*
 * Gives typed access to the views of the form layout for adding bank details, so callers read the
 * inputs and wire the buttons without their own lookups. inflate builds the layout, optionally
 * adds it to a parent, and hands the root to bind. bind checks thirteen required children in a
 * fixed order and stops at the first absent one with a NullPointerException naming its id. Only
 * when all are found does the private constructor store them in final fields. The root is also
 * exposed through getRoot.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.ComplianceEditText;

import androidx.viewbinding.ViewBindings;

public final class DriverComplianceBankAddBottomViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView accountTypeInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ComplianceEditText codeInput;

  @NonNull
  public final ComplianceEditText nameInput;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final ComplianceEditText numberInput;

  @NonNull
  public final LinearLayout rowLayout1;

  @NonNull
  public final LinearLayout rowLayout2;

  @NonNull
  public final LinearLayout rowLayout3;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments are positional. Three ComplianceEditTexts come first, two Buttons, two TextViews and
   * three LinearLayouts also share types, so reordering same-typed arguments compiles but binds
   * the wrong view to a field.
   */
  private DriverComplianceBankAddBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComplianceEditText nameInput, @NonNull ComplianceEditText numberInput,
      @NonNull ComplianceEditText codeInput,
      @NonNull AppCompatAutoCompleteTextView accountTypeInput, @NonNull Button submitButton,
      @NonNull CheckBox termsCheckBox, @NonNull ConstraintLayout contentLayout,
      @NonNull Button cancelButton, @NonNull TextView titleView, @NonNull LinearLayout rowLayout1,
      @NonNull LinearLayout rowLayout2, @NonNull LinearLayout rowLayout3,
      @NonNull TextView noteView) {
    this.rootView = rootView;
    this.accountTypeInput = accountTypeInput;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.codeInput = codeInput;
    this.nameInput = nameInput;
    this.noteView = noteView;
    this.numberInput = numberInput;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.titleView = titleView;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout: either the view inflate created
   * or the one the caller supplied.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverComplianceBankAddBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverComplianceBankAddBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; false defers attaching to the addView call
    // below.
    View root = inflater.inflate(LayoutIds.driver_compliance_bank_add_bottom_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static DriverComplianceBankAddBottomViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id keeps the id being checked. For example, if bank_name_input and bank_number_input exist
    // but bank_code_input does not, the block breaks at the third lookup and the thrown message
    // names bank_code_input.
    missingId: {
      id = ResourceIds.bank_name_input;
      ComplianceEditText nameInput = (ComplianceEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.bank_number_input;
      ComplianceEditText numberInput = (ComplianceEditText) ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = ResourceIds.bank_code_input;
      ComplianceEditText codeInput = (ComplianceEditText) ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // The view at account_type must be an AppCompatAutoCompleteTextView or a subclass; any other
      // type throws ClassCastException rather than the missing-view error.
      id = ResourceIds.account_type;
      AppCompatAutoCompleteTextView accountTypeInput = (AppCompatAutoCompleteTextView) ViewBindings
          .findChildViewById(rootView, id);
      if (accountTypeInput == null) {
        break missingId;
      }

      id = ResourceIds.bank_submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The CheckBox cast holds the same rule: a view found at bank_terms_check that is not a
      // CheckBox fails with ClassCastException.
      id = ResourceIds.bank_terms_check;
      CheckBox termsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.bank_add_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.bank_cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.bank_add_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.bank_row_1;
      LinearLayout rowLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.bank_row_2;
      LinearLayout rowLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.bank_row_3;
      LinearLayout rowLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.bank_note;
      TextView noteView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top view, and it is checked only after all
      // thirteen lookups have passed.
      return new DriverComplianceBankAddBottomViewBinding((ConstraintLayout) rootView, nameInput,
          numberInput, codeInput, accountTypeInput, submitButton, termsCheckBox, contentLayout,
          cancelButton, titleView, rowLayout1, rowLayout2, rowLayout3, noteView);
    }
    // getResourceName turns the failing id into its package:type/entry name; an id unknown to the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
