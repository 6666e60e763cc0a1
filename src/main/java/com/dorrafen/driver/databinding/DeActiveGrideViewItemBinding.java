/*
 * Binds the two text views of one grid item layout, whose root is a ConstraintLayout. inflate and
 * inflateAndAttach build the view and hand it to bind. bind looks up both children by ID and stops
 * with an exception naming the first one it cannot find.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DeActiveGrideViewItemBinding {
  private final ConstraintLayout rootView;

  public final TextView textView;

  public final TextView textView2;

  private DeActiveGrideViewItemBinding(ConstraintLayout rootView, TextView textView,
      TextView textView2) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  public static DeActiveGrideViewItemBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.de_active_gride_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so the exception after the block names whichever of the
   * two IDs failed first.
   */
  public static DeActiveGrideViewItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.grid_item_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.grid_item_text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new DeActiveGrideViewItemBinding((ConstraintLayout) rootView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DeActiveGrideViewItemBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
