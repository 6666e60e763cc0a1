/*
 * Binds a ConstraintLayout holding one Button, three ImageViews and eight TextViews to typed
 * public fields. inflate and inflateAttached both inflate the layout and hand the root to bind.
 * bind looks up each required child in a fixed order, then either builds the binding from all
 * twelve children or throws naming the first id it could not find. The constructor sets each field
 * once, and callers reach the views only through those fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class LocationPermissionLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView titleText;

  private LocationPermissionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull TextView titleText, @NonNull TextView bodyText,
      @NonNull TextView detailText, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.detailText = detailText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  public static LocationPermissionLayoutBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so layout params still resolve. Attaching happens
    // below only when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.locationPermissionLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching, so a break out of the labelled block leaves id
   * naming the missing view. When several are missing, the one earliest in this order is reported:
   * if both the iconTwoId and textEightId views are absent, the message names iconTwoId.
   */
  public static LocationPermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.buttonOneId;
      // findChildViewById returns null when no descendant carries the id. The result is assigned
      // to a Button variable, so a view of another class under that id throws ClassCastException
      // rather than yielding null.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.iconOneId;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ResourceIds.iconTwoId;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ResourceIds.iconThreeId;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      // The text ids are read in numeric order: titleText, bodyText and detailText take the first
      // three, and labelOne through labelFive take the remaining five in sequence.
      id = ResourceIds.textOneId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.textTwoId;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.textThreeId;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.textFourId;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.textFiveId;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.textSixId;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ResourceIds.textSevenId;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ResourceIds.textEightId;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // surfaces here as ClassCastException, not as the missing-view error.
      return new LocationPermissionLayoutBinding((ConstraintLayout) rootView, actionButton, iconOne,
          iconTwo, iconThree, titleText, bodyText, detailText, labelOne, labelTwo, labelThree,
          labelFour, labelFive);
    }
    // Reached only through a break. The thrown NullPointerException carries the resource name that
    // getResourceName reads from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LocationPermissionLayoutBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
