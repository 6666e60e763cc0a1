/*
 * Wraps the inflated fragment_exception_bottom_sheet layout in typed, final fields for its
 * buttons, text inputs, switch and labels. inflate and inflateAndAttach inflate the layout and
 * pass its root to bind. bind finds each required child by ID, casts it and builds the binding
 * through the private constructor only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID. getRoot returns the ConstraintLayout root for
 * placing in a container.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Each field is set once from bind's lookups and is never reassigned.
 */
public final class FragmentExceptionBottomSheetBinding {
  @NonNull
  public final CustomEditText noteInput;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final View extraSeparator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final SwitchCompat autoSwitch;

  /**
   * Exposed only through getRoot; this is the inflated root view itself, not a child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CustomEditText detailsInput;

  @NonNull
  public final View separatorView;

  @NonNull
  public final CustomEditText reasonInput;

  @NonNull
  public final CustomEditText amountInput;
  /**
   * Stores arguments unchanged. Several share the CustomEditText or View type, so the order in
   * bind's call must match this list.
   */
  private FragmentExceptionBottomSheetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button confirmButton, @NonNull Button cancelButton,
      @NonNull LinearLayout reasonLayout, @NonNull View separatorView,
      @NonNull CustomEditText reasonInput, @NonNull CustomEditText detailsInput,
      @NonNull CustomEditText amountInput, @NonNull CustomEditText noteInput,
      @NonNull LinearLayout extraLayout, @NonNull View extraSeparator,
      @NonNull SwitchCompat autoSwitch, @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.reasonLayout = reasonLayout;
    this.separatorView = separatorView;
    this.reasonInput = reasonInput;
    this.detailsInput = detailsInput;
    this.amountInput = amountInput;
    this.noteInput = noteInput;
    this.extraLayout = extraLayout;
    this.extraSeparator = extraSeparator;
    this.autoSwitch = autoSwitch;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Returns the same root instance that bind received; this is the view to add to a container when
   * inflate was used without a parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentExceptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentExceptionBottomSheetBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens below through addView
    // and only on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_exception_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("AssignmentExpressionWithConstantValue")
  public static FragmentExceptionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; the first missing one is reported below.
    missingId: {
      id = ResourceIds.confirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.cancelButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.reasonLayout;
      LinearLayout reasonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      // The resource entry is sheetSeparator while the field is separatorView, so a missing-view
      // message shows the resource name, not the field name.
      id = ResourceIds.sheetSeparator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.reasonInput;
      CustomEditText reasonInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = ResourceIds.detailsInput;
      CustomEditText detailsInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (detailsInput == null) {
        break missingId;
      }

      id = ResourceIds.amountInput;
      CustomEditText amountInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ResourceIds.noteInput;
      CustomEditText noteInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = ResourceIds.extraLayout;
      LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = ResourceIds.extraSeparator;
      View extraSeparator = ViewBindings.findChildViewById(rootView, id);
      if (extraSeparator == null) {
        break missingId;
      }

      id = ResourceIds.autoSwitch;
      // The view under this ID must be a SwitchCompat or a subclass of it for the cast to succeed.
      SwitchCompat autoSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      // Likewise, the sheetTitleText entry fills the titleText field.
      id = ResourceIds.sheetTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new FragmentExceptionBottomSheetBinding((ConstraintLayout) rootView, confirmButton,
          cancelButton, reasonLayout, separatorView, reasonInput, detailsInput, amountInput,
          noteInput, extraLayout, extraSeparator, autoSwitch, titleText, messageText);
    }
    // id still holds the constant of the lookup that broke out. For example, if the first four
    // children are found but reasonInput is not, the message names the reasonInput entry.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
