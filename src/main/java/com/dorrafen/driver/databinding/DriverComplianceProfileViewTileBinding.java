/*
 * Binds one tile layout: its root, which serves as both rootLayout and tileRoot, plus a content
 * ConstraintLayout, two ImageViews and a TextView. The tile layout can be inflated through inflate
 * or inflateWithParent, or an existing tile root can be passed to bind, as the profile binding
 * does for each of its four tiles. bind throws NullPointerException naming the first required
 * child it cannot find.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Tile binding, built once per tile by the profile binding. tileRoot and rootLayout are both
 * the root view, so they always hold the same object.
 */
public final class DriverComplianceProfileViewTileBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout tileRoot;

  public final ImageView tileIcon;

  public final ImageView trailingIcon;

  public final TextView titleText;

  /**
   * Parameter names differ from field names: frameLayout fills tileRoot, leadingIcon fills
   * tileIcon and labelText fills titleText. The argument order in bind must stay in step with this
   * list.
   */
  private DriverComplianceProfileViewTileBinding(ConstraintLayout rootLayout,
      ConstraintLayout contentLayout, ConstraintLayout frameLayout, ImageView leadingIcon,
      ImageView trailingIcon, TextView labelText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.tileRoot = frameLayout;
    this.tileIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.titleText = labelText;
  }

  public static DriverComplianceProfileViewTileBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As in the profile binding, parent only supplies layout parameters here, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.driverComplianceProfileViewTile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DriverComplianceProfileViewTileBinding bind(View rootView) {
    // A missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run beneath rootView, so contentLayout must be a descendant; the root itself is
      // obtained by a cast below, not by a search.
      id = ResourceIds.tileContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before either
      // icon is checked.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = ResourceIds.tileLeadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ResourceIds.tileTrailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ResourceIds.tileLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new DriverComplianceProfileViewTileBinding((ConstraintLayout) rootView, contentLayout,
          frameLayout, leadingIcon, trailingIcon, labelText);
    }
    // Reached only after a break, when id names the missing child; for example, if the leading
    // icon was found but the trailing one was not, the message carries the name of
    // ResourceIds.tileTrailingIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DriverComplianceProfileViewTileBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
