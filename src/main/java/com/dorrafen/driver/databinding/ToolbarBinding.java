/*
 * Holds typed references to the views of a layout whose root is a Toolbar. inflate and
 * inflateWithParent inflate that layout and pass the root to bind. bind looks up nine required
 * children in a fixed order and fails on the first one absent, then hands the found views to the
 * private constructor. The constructor also looks up two optional text views. The same Toolbar
 * object ends up in both rootToolbar and toolbar.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
  /**
   * The view passed to bind, cast to Toolbar; the public toolbar field refers to this same object.
   */
  private final Toolbar rootToolbar;

  public final ConstraintLayout contentLayout;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final ImageView iconThird;

  public final ConstraintLayout layoutStart;

  public final ConstraintLayout layoutEnd;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  /**
   * Unlike the fields above, bind does not require this one or tvDecideLater, so they hold null
   * when the layout lacks their IDs, since findChildViewById returns null for an absent view.
   */
  public final TextView tvNotifyView;

  public final TextView tvDecideLater;

  private ToolbarBinding(final Toolbar rootToolbar, final ConstraintLayout contentLayout,
      final ImageView iconFirst, final ImageView iconSecond, final ImageView iconThird,
      final ConstraintLayout layoutStart, final ConstraintLayout layoutEnd, final Toolbar toolbar,
      final TextView titleText, final TextView subtitleText, final TextView actionText) {
    this.rootToolbar = rootToolbar;
    this.contentLayout = contentLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.layoutStart = layoutStart;
    this.layoutEnd = layoutEnd;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    // The two counters RootActivity shows are looked up here, after the views bind checks.
    this.tvNotifyView = ViewBindings.findChildViewById(rootToolbar, ResourceIds.tvNotifyView);
    this.tvDecideLater = ViewBindings.findChildViewById(rootToolbar, ResourceIds.tvDecideLater);
  }

  public static ToolbarBinding inflateWithParent(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for the root. The
    // root is then added by hand only when asked, so the returned binding wraps the same root
    // either way. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ToolbarBinding.bind(root);
  }

  public static ToolbarBinding bind(final View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so on a break it names the first missing view. For example, if
    // content_layout is found but first_icon is absent, the block exits with id set to first_icon,
    // and the message names that resource.
    missingId: {
      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.first_icon;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ResourceIds.second_icon;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ResourceIds.third_icon;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = ResourceIds.start_layout;
      ConstraintLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = ResourceIds.end_layout;
      ConstraintLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      // The root itself serves as the toolbar, so this cast throws ClassCastException if the view
      // passed in is not a Toolbar; the constructor call below casts it again for rootToolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, contentLayout, iconFirst, iconSecond, iconThird, layoutStart, layoutEnd, toolbar, titleText, subtitleText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ToolbarBinding inflate(final LayoutInflater inflater) {
    // A null parent means the root is returned detached and gets no layout params from a
    // container.
    return ToolbarBinding.inflateWithParent(inflater, null, false);
  }
}
