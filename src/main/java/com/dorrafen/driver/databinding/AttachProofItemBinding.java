/*
 * Wraps the attach proof item layout, whose RelativeLayout root holds two images, a progress bar,
 * a nested content layout and a title. Either inflate overload inflates
 * LayoutIds.attach_proof_item detached, optionally adds it to a parent, and calls bind. bind looks
 * up the five children in a fixed order and builds the binding once all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class AttachProofItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested RelativeLayout found by attachProofContentLayout. It is a separate view from the
   * private root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private AttachProofItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static AttachProofItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching. When attachToParent is true, the root is added with addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static AttachProofItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.attach_proof_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout only in the constructor call, after all five lookups pass.
   * A root of another type therefore gives a ClassCastException, not the missing-view message, and
   * only when every child exists.
   */
  @NonNull
  public static AttachProofItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.attachProofFirstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.attachProofSecondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.attachProofProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.attachProofContentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.attachProofTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AttachProofItemBinding((RelativeLayout) rootView, firstImage, secondImage,
          progressBar, contentLayout, titleText);
    }
    // Reached only by a break. id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
