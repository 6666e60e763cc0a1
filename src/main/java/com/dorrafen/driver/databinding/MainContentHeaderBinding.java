/*
 * Binds a ConstraintLayout root to its single ImageView, badge, and throws with the id's resource
 * name when the badge is not found under the root.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds main_content_header and its badge, which RootActivity activates while the driver is
 * active.
 */
public final class MainContentHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  private MainContentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge) {
    this.rootView = rootView;
    this.badge = badge;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one lookup; breaking out of it skips the return and reaches the throw
    // with id still set to the badge's id.
    missingId: {
      id = ResourceIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new MainContentHeaderBinding((ConstraintLayout) rootView, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
