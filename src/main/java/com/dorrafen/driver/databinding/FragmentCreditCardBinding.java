/*
 * Gives typed access to a layout containing two buttons, a CardInputWidget for card entry, a
 * title, an image, two labels and two container layouts. Both inflate overloads end in bind, which
 * resolves each id in a fixed order and passes the results positionally to the private
 * constructor. If a lookup returns null, bind stops at that first failure and throws
 * NullPointerException carrying the id's resource name, so a returned binding has every field set.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.stripe.android.view.CardInputWidget;

import androidx.viewbinding.ViewBindings;

public final class FragmentCreditCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  /**
   * The parameter order differs from the field declaration order, with the labels last, and the
   * call at the end of bind must follow it. firstButton and secondButton share a type, as do
   * labelOne and labelTwo, so swapping either pair would still compile and bind the wrong views.
   */
  private FragmentCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull CardInputWidget cardInputWidget, @NonNull TextView titleText,
      @NonNull ImageView imageView, @NonNull LinearLayout containerLayout,
      @NonNull RelativeLayout secondLayout, @NonNull TextView labelOne,
      @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.cardInputWidget = cardInputWidget;
    this.titleText = titleText;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.secondLayout = secondLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the container supply LayoutParams for the root
    // while the method still returns the root itself. Attaching happens afterwards, and only when
    // requested.
    View root = inflater.inflate(LayoutIds.fragment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing value, which
    // skips the return statement.
    missingId: {
      id = ResourceIds.firstButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.secondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.cardInputWidget;
      // The cast requires the view under this id to be a CardInputWidget or a subclass. Any other
      // type throws ClassCastException rather than producing the missing-id error.
      CardInputWidget cardInputWidget = (CardInputWidget) ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      // The title is looked up under creditCardTitleText and stored in the field titleText.
      id = ResourceIds.creditCardTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.containerLayout;
      LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds.secondLayout;
      RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.labelOne;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.labelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      return new FragmentCreditCardBinding((ConstraintLayout) rootView, firstButton, secondButton,
          cardInputWidget, titleText, imageView, containerLayout, secondLayout, labelOne, labelTwo);
    }
    // The resource name, not the numeric id, goes into the message, so the failing view can be
    // identified in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
