package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one drawer availability row (available or unavailable): an icon, a status dot and a
 * label. The row is the root and is held as container.
 */
public final class DrawerAvailabilityItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private DrawerAvailabilityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull ImageView dot,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.dot = dot;
    this.label = label;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static DrawerAvailabilityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new DrawerAvailabilityItemBinding((ConstraintLayout) rootView,
          (ConstraintLayout) rootView, icon, dot, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
