package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one lower drawer or account row: a title and two buttons. The row is the root, so each
 * include gives it its own id.
 */
public final class DrawerBottomItemLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton primaryButton;

  @NonNull
  public final ImageButton secondaryButton;

  @NonNull
  public final TextView title;

  private DrawerBottomItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView title,
      @NonNull ImageButton primaryButton, @NonNull ImageButton secondaryButton) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static DrawerBottomItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      // container is the root itself; an include that overrides the root's id gives it that id.
      return new DrawerBottomItemLayoutBinding((ConstraintLayout) rootView,
          (ConstraintLayout) rootView, title, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
