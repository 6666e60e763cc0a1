/*
 * Binds the credit card entry layout: a Stripe CardInputWidget for the card fields, save and
 * cancel buttons, a title and an icon. inflate creates the layout from
 * LayoutIds.driverComplianceCreditCardView, optionally attaches it, and hands the root to bind.
 * bind checks five children in a fixed order and only then builds the binding. The first absent id
 * ends the block and is thrown as a NullPointerException carrying that id's resource name.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.stripe.android.view.CardInputWidget;

import androidx.viewbinding.ViewBindings;

public final class DriverComplianceCreditCardViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CardInputWidget cardInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments are positional, with saveButton before cancelButton; both are Buttons, so swapping
   * them compiles but wires each field to the other button.
   */
  private DriverComplianceCreditCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button saveButton, @NonNull Button cancelButton, @NonNull TextView titleView,
      @NonNull CardInputWidget cardInput, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardInput = cardInput;
    this.iconView = iconView;
    this.saveButton = saveButton;
    this.titleView = titleView;
  }

  @NonNull
  public static DriverComplianceCreditCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverComplianceCreditCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching waits for the
    // addView below.
    View root = inflater.inflate(LayoutIds.driverComplianceCreditCardView, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverComplianceCreditCardViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id records the lookup in progress. For example, if both buttons and the title are found but
    // credit_card_input is absent, the block breaks there and the message names credit_card_input.
    missingId: {
      id = ResourceIds.credit_card_save_button;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.credit_card_cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.credit_card_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The view at credit_card_input must be a CardInputWidget or a subclass; any other type
      // throws ClassCastException rather than the missing-view error.
      id = ResourceIds.credit_card_input;
      CardInputWidget cardInput = (CardInputWidget) ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = ResourceIds.credit_card_icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is checked only after all five children are
      // found.
      return new DriverComplianceCreditCardViewBinding((ConstraintLayout) rootView, saveButton,
          cancelButton, titleView, cardInput, iconView);
    }
    // getResourceName gives the failing id's package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
