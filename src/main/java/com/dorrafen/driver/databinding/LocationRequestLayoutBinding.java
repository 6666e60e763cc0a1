/*
 * Binds a ConstraintLayout holding an ImageButton, a Button, four ImageViews and eight TextViews
 * into typed public fields. inflateAttached inflates the layout, and inflate calls it without a
 * parent. Both end in bind, which finds every child in a fixed order and throws naming the first
 * missing id. Several fields are named differently from the lookups and parameters that fill them,
 * so the constructor's assignments decide which view each field holds.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class LocationRequestLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton skipButton;

  @NonNull
  public final Button enableButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView iconFour;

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
  public final TextView allowButton;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter and field names differ. The view found under backButtonId is stored as skipButton,
   * the buttonOneId Button as enableButton, the textThreeId TextView as allowButton, and the root
   * itself as content. The remaining parameters go into fields of the same name.
   */
  private LocationRequestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button confirmButton,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull TextView labelSix) {
    this.rootView = rootView;
    this.skipButton = backButton;
    this.enableButton = confirmButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.content = contentLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.allowButton = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  public static LocationRequestLayoutBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. addView below runs only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(LayoutIds.locationRequestLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order, and each stores its id first. When several children are
   * missing, the message names the earliest: a layout lacking both the iconFourId and textEightId
   * views reports iconFourId.
   */
  public static LocationRequestLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.backButtonId;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonOneId;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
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

      id = ResourceIds.iconFourId;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      // The content value is the root itself, not a child. This cast sits between lookups but does
      // not change id, so a root that is not a ConstraintLayout throws ClassCastException only
      // after the six earlier lookups succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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
      // This TextView ends up in the allowButton field. Each later text id fills the label one
      // step down, so textFourId fills labelTwo and textEightId fills labelSix.
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.textFourId;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.textFiveId;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ResourceIds.textSixId;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ResourceIds.textSevenId;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ResourceIds.textEightId;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout, so both the private rootView
      // and the public content field point at the same ConstraintLayout.
      return new LocationRequestLayoutBinding((ConstraintLayout) rootView, backButton,
          confirmButton, iconOne, iconTwo, iconThree, iconFour, contentLayout, titleText, bodyText,
          labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
    }
    // Reached only by a break from the block, with id naming the child that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LocationRequestLayoutBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
