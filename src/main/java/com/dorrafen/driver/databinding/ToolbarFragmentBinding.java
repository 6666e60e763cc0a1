/*
 * Binds a layout rooted at a Toolbar to three typed child references plus the root itself.
 * inflateWithParent inflates the layout and calls bind, which checks each child in order and
 * throws on the first missing one, naming its resource.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ToolbarFragmentBinding {
  private final Toolbar rootToolbar;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  private ToolbarFragmentBinding(final Toolbar rootToolbar, final ConstraintLayout contentLayout,
      final TextView titleText, final Toolbar toolbar, final TextView subtitleText) {
    this.rootToolbar = rootToolbar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
  }

  public static ToolbarFragmentBinding inflateWithParent(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.toolbar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ToolbarFragmentBinding.bind(root);
  }

  public static ToolbarFragmentBinding bind(final View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.start_layout;
      // Fields here read IDs with other names: contentLayout reads start_layout, titleText reads
      // heading_text and subtitleText reads title_text. A change to the layout has to follow the
      // IDs, not the field names.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.heading_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root doubles as the toolbar field, so a root that is not a Toolbar fails this cast
      // with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = ResourceIds.title_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ToolbarFragmentBinding((Toolbar) rootView, contentLayout, titleText, toolbar, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params from a
   * container.
   */
  public static ToolbarFragmentBinding inflate(final LayoutInflater inflater) {
    return ToolbarFragmentBinding.inflateWithParent(inflater, null, false);
  }
}
