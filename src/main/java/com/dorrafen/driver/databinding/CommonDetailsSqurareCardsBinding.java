/*
 * Binds the common_details_squrare_cards layout, whose ConstraintLayout root holds an icon and two
 * text views. inflate creates the tree and hands it to bind, which can also be called on a root
 * inflated elsewhere. The root is cast once and stored as both rootView and container. The three
 * children are then found by ID, and a NullPointerException names the first absent one.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class CommonDetailsSqurareCardsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * bind passes the same cast root twice, and the image and text parameters are stored under
   * iconImage, titleText and valueText.
   */
  private CommonDetailsSqurareCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = imageView;
    this.titleText = textView1;
    this.valueText = textView2;
  }

  @NonNull
  public static CommonDetailsSqurareCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDetailsSqurareCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.common_details_squrare_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDetailsSqurareCardsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that returned null.
    int id;
    missingId: {
      // The root view doubles as the container view.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ResourceIds.card_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.detail_text_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Last lookup; reaching it means card_icon and detail_text_1 were both found.
      id = ResourceIds.detail_text_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new CommonDetailsSqurareCardsBinding(rootView_, rootView_, imageView, textView1,
          textView2);
    }
    // Turns the held ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
