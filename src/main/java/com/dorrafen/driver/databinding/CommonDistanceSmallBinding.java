/*
 * Binds the common_distance_small layout: an ImageView and two TextViews inside a ConstraintLayout
 * root that also serves as the container field. inflate builds the tree and delegates to bind,
 * which looks up card_icon, distance_text_1 and distance_small_text_2 in that order and throws on
 * the first one missing.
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

public final class CommonDistanceSmallBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView field, giving callers access to the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private CommonDistanceSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static CommonDistanceSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDistanceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.common_distance_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDistanceSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the container view.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ResourceIds.card_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.distance_text_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Unlike CommonDistenceCardBinding, the second text view here uses distance_small_text_2,
      // while the icon and first text IDs are shared.
      id = ResourceIds.distance_small_text_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new CommonDistanceSmallBinding(rootView_, rootView_, imageView, textView1, textView2);
    }
    // If distance_small_text_2 is missing, the message names it after the first two lookups have
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
