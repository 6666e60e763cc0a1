/*
 * Wraps the availability status layout, with two icons and a status text under a ConstraintLayout
 * root. Both inflate overloads inflate LayoutIds.availability_status without attaching it, add it
 * to the parent on request, and end in bind. bind looks up the three children in order, then casts
 * the root and builds the binding. A missing child instead raises a NullPointerException naming
 * its resource.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class AvailabilityStatusBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView statusText;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private AvailabilityStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.statusText = statusText;
  }

  @NonNull
  public static AvailabilityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailabilityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned binding wraps the inflated root. A true
    // attachToParent adds that root to the parent and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.availability_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that returns null. For example, if availabilityStatusSecondIcon is
   * absent, the third lookup never runs and the message names that id. The root cast happens after
   * the lookups, so a non-ConstraintLayout root gives a ClassCastException.
   */
  @NonNull
  public static AvailabilityStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.availabilityStatusFirstIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.availabilityStatusSecondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.availabilityStatusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new AvailabilityStatusBinding((ConstraintLayout) rootView, firstIcon, secondIcon,
          statusText);
    }
    // Reached only by a break. It turns the last assigned id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
