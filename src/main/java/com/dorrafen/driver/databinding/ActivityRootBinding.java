/*
 * Binds the activity_root layout, whose root is a DrawerLayout holding a navigation view, tabs,
 * the TextView tvExpiry, a FrameLayout and a toolbar. bind checks those five children in order and
 * wraps three of them in nested bindings. The constructor then fetches two more views that bind
 * does not check. getRoot exposes the drawer.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityRootBinding {
  private final DrawerLayout rootView;

  public final DrawerLayoutBinding navigationView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child.
   */
  public final DrawerLayout rootDrawerLayout;

  public final TabsDashboardBinding tabs;

  public final TextView tvExpiry;

  public final FrameLayout viewPagerOrigin;

  public final ToolbarBinding toolbar;

  /**
   * Not checked by bind. ViewBindings.findChildViewById returns null when no child has the id, so
   * this field can be null.
   */
  public final TextView textView;

  public final MainContentBinding mainContent;

  private ActivityRootBinding(DrawerLayout rootView, DrawerLayoutBinding navigationView,
      DrawerLayout rootDrawerLayout, TabsDashboardBinding tabs, TextView tvExpiry,
      FrameLayout viewPagerOrigin, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.rootDrawerLayout = rootDrawerLayout;
    this.tabs = tabs;
    this.tvExpiry = tvExpiry;
    this.viewPagerOrigin = viewPagerOrigin;
    this.toolbar = toolbar;
    // The offline banner and the main content strip are looked up here, after the views bind
    // checks.
    this.textView = ViewBindings.findChildViewById(rootView, ResourceIds.textView);
    // Unlike the other lookups here, this uses findViewById on the root, which can also match the
    // root itself.
    this.mainContent = MainContentBinding.bind(rootView.findViewById(ResourceIds.mainContent));
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityRootBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRootBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.navigationView;
      View navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }
      DrawerLayoutBinding binding_navigationView = DrawerLayoutBinding.bind(navigationView);

      // This cast runs before the remaining lookups, so a root of another type fails with
      // ClassCastException even if later children are missing.
      DrawerLayout rootDrawerLayout = (DrawerLayout) rootView;

      id = ResourceIds.tabs;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      TabsDashboardBinding binding_tabs = TabsDashboardBinding.bind(tabs);

      id = ResourceIds.tvExpiry;
      TextView tvExpiry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = ResourceIds.viewPagerOrigin;
      FrameLayout viewPagerOrigin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOrigin == null) {
        break missingId;
      }

      // The toolbar is found under rootToolbar, whereas ActivityImageCropBinding builds its
      // ToolbarBinding from ResourceIds.toolbar.
      id = ResourceIds.rootToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityRootBinding((DrawerLayout) rootView, binding_navigationView,
          rootDrawerLayout, binding_tabs, tvExpiry, viewPagerOrigin, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
