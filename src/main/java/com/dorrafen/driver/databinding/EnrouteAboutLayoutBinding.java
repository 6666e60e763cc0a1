/*
 * Binds the about layout, whose root ConstraintLayout doubles as contentLayout, to an icon and a
 * label found beneath it. inflate or inflateWithParent builds the tree from
 * LayoutIds.enrouteAboutLayout and passes it to bind, which throws NullPointerException naming the
 * first of the two children it cannot find.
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

public final class EnrouteAboutLayoutBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final ImageView iconView;

  public final TextView labelText;

  private EnrouteAboutLayoutBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      ImageView iconView, TextView labelText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public static EnrouteAboutLayoutBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(LayoutIds.enrouteAboutLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EnrouteAboutLayoutBinding bind(View rootView) {
    // A missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class fails with
      // ClassCastException even when both children exist. contentLayout and rootLayout end up
      // holding the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.aboutIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.aboutLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new EnrouteAboutLayoutBinding((ConstraintLayout) rootView, contentLayout, iconView,
          labelText);
    }
    // Reached only by a break, when id holds either ResourceIds.aboutIconView or
    // ResourceIds.aboutLabelText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static EnrouteAboutLayoutBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
