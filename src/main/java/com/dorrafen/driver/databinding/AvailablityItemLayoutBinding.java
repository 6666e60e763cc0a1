/*
 * Gives typed access to the availability item layout: a divider, three row layouts and seven text
 * views under a ConstraintLayout root. The inflate overloads inflate
 * LayoutIds.availablity_item_layout detached, attach it when asked, and call bind. bind looks up
 * the divider, casts the root, then finds the rows and texts in a fixed order. It throws a
 * NullPointerException naming the first missing id. The constructor stores its arguments by
 * position, so the lookup order in bind decides which view each field holds.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class AvailablityItemLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as the private rootView, because bind casts the root and passes it for both.
   */
  @NonNull
  public final ConstraintLayout addButton;

  /**
   * Found by availabilityItemFirstRow. detailsLayout and emptyLayout come from the second and
   * third row ids, in that order.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * The seven text fields, from dayLabel to profileText, take in order the title, subtitle, label,
   * date, status, price and detail text ids.
   */
  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView fromTimeText;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final TextView toTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView profileText;

  /**
   * Arguments arrive in lookup order and are assigned by position, so parameter names differ from
   * field names. Since three rows and seven texts share types, reordering either the parameters or
   * the call would swap views with no compile error.
   */
  private AvailablityItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout firstRow,
      @NonNull ConstraintLayout secondRow, @NonNull ConstraintLayout thirdRow,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelText,
      @NonNull TextView dateText, @NonNull TextView statusText, @NonNull TextView priceText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.divider = divider;
    this.addButton = contentLayout;
    this.itemRoot = firstRow;
    this.detailsLayout = secondRow;
    this.emptyLayout = thirdRow;
    this.dayLabel = titleText;
    this.fromTimeText = subtitleText;
    this.toLabel = labelText;
    this.toTimeText = dateText;
    this.statusText = statusText;
    this.rateText = priceText;
    this.profileText = detailText;
  }

  @NonNull
  public static AvailablityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false. When attachToParent is true it is added with
   * addView, which requires a non-null parent.
   */
  @NonNull
  public static AvailablityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.availablity_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a null result breaks out with that id ready for the
   * message. Lookups end at the first missing view, and casts fail with ClassCastException if a
   * view has another type.
   */
  @NonNull
  public static AvailablityItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is the only lookup before the root cast, so a missing divider gives the
      // missing-view error even when the root is not a ConstraintLayout.
      id = ResourceIds.availabilityItemDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root of another type fails here with a ClassCastException, before the row and text
      // lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.availabilityItemFirstRow;
      ConstraintLayout firstRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.availabilityItemSecondRow;
      ConstraintLayout secondRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.availabilityItemThirdRow;
      ConstraintLayout thirdRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ResourceIds.availabilityItemTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.availabilityItemSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.availabilityItemLabelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.availabilityItemDateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.availabilityItemStatusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.availabilityItemPriceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.availabilityItemDetailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new AvailablityItemLayoutBinding((ConstraintLayout) rootView, divider, contentLayout,
          firstRow, secondRow, thirdRow, titleText, subtitleText, labelText, dateText, statusText,
          priceText, detailText);
    }
    // Reached only by a break, and it names the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
