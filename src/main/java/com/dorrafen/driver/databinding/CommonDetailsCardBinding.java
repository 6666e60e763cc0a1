/*
 * Binds the common_details_card layout: a ConstraintLayout root, also exposed as container,
 * holding an ImageView and two TextViews. Either inflate overload ends in bind, which resolves
 * card_icon, detail_text_1 and detail_text_2 in turn and returns a binding only when every one
 * exists.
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

public final class CommonDetailsCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, since bind passes the same cast root for both rootView and
   * container.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private CommonDetailsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static CommonDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here; attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.common_details_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDetailsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the container view.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The root was already cast above, so a non-ConstraintLayout root throws ClassCastException
      // before this first lookup runs.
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

      id = ResourceIds.detail_text_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new CommonDetailsCardBinding(rootView_, rootView_, imageView, textView1, textView2);
    }
    // Only the first missing ID is reported: if card_icon is absent, neither text view is looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
