package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one drawer menu row. The row is the root, so each include gives it its own id, which the
 * click listener reads.
 */
public final class DrawerItemLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ConstraintLayout itemRow;

  @NonNull
  public final TextView itemTitle;

  private DrawerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRow, @NonNull ImageView itemIcon, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemRow = itemRow;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static DrawerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = ResourceIds.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // itemRow is the root itself; an include that overrides the root's id gives it that id.
      return new DrawerItemLayoutBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          itemIcon, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
