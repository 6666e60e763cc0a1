/*
 * Wraps the drawer footer in typed references: bind finds the primary button and then the
 * secondary button below the given root, and returns them with the root cast to ConstraintLayout.
 * If either button is absent, bind throws a NullPointerException naming the first missing id in
 * that order.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the drawer footer and its two buttons.
 */
public final class DrawerFooterLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton primaryButton;

  @NonNull
  public final ImageButton secondaryButton;

  private DrawerFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton primaryButton, @NonNull ImageButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static DrawerFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id set to the button that was not found.
    missingId: {
      // Looked up before secondaryButton, so when both are missing the message names
      // primaryButton.
      id = ResourceIds.primaryButton;
      ImageButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      ImageButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new DrawerFooterLayoutBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
