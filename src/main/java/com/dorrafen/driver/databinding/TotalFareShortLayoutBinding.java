/*
 * Wraps a fare layout rooted at a ConstraintLayout, exposing three text views and the root itself
 * as fareLayout. Inflation goes through inflateWithParent into bind, which finds each text view by
 * ID in order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class TotalFareShortLayoutBinding {
  private final ConstraintLayout rootLayout;

  /**
   * Read from the fareAmountText ID; this lookup runs first, so it is the one reported if several
   * views are missing.
   */
  public final TextView fareAmount;

  public final ConstraintLayout fareLayout;

  public final TextView fareLabel;

  public final TextView fareCurrency;

  private TotalFareShortLayoutBinding(final ConstraintLayout rootLayout, final TextView fareAmount,
      final ConstraintLayout fareLayout, final TextView fareLabel, final TextView fareCurrency) {
    this.rootLayout = rootLayout;
    this.fareAmount = fareAmount;
    this.fareLayout = fareLayout;
    this.fareLabel = fareLabel;
    this.fareCurrency = fareCurrency;
  }

  public static TotalFareShortLayoutBinding inflateWithParent(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.total_fare_short_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TotalFareShortLayoutBinding.bind(root);
  }

  public static TotalFareShortLayoutBinding bind(final View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.fareAmountText;
      TextView fareAmount = ViewBindings.findChildViewById(rootView, id);
      if (fareAmount == null) {
        break missingId;
      }

      // fareLayout is not a child lookup but the root cast to ConstraintLayout. It and rootLayout
      // are therefore the same object, and this cast throws ClassCastException for any other root
      // type.
      ConstraintLayout fareLayout = (ConstraintLayout) rootView;

      id = ResourceIds.fare_label_text;
      TextView fareLabel = ViewBindings.findChildViewById(rootView, id);
      if (fareLabel == null) {
        break missingId;
      }

      id = ResourceIds.fare_currency_text;
      TextView fareCurrency = ViewBindings.findChildViewById(rootView, id);
      if (fareCurrency == null) {
        break missingId;
      }

      return new TotalFareShortLayoutBinding((ConstraintLayout) rootView, fareAmount, fareLayout, fareLabel, fareCurrency);
    }
    // Reached only through a break; getResourceName turns the last assigned id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TotalFareShortLayoutBinding inflate(final LayoutInflater inflater) {
    return TotalFareShortLayoutBinding.inflateWithParent(inflater, null, false);
  }
}
