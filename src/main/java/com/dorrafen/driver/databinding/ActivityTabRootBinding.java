/*
 * Binds the activity_tab_root layout: a RelativeLayout holding registration tabs, a FrameLayout
 * and a toolbar. bind looks them up in that order, wraps the tabs in
 * TabsRegistrationProfileBinding and the toolbar in ToolbarBinding, and throws at the first id it
 * cannot find.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityTabRootBinding {
  private final RelativeLayout rootView;

  /**
   * Taken from ResourceIds.registrationTabs, not tabs as in ActivityRootBinding, so the two
   * screens' tab views are found under different ids.
   */
  public final TabsRegistrationProfileBinding tabs;

  /**
   * This field is a FrameLayout. It shares the id viewPagerOrigin with ActivityRootBinding, and
   * ActivityImageSliderBinding uses the same id for a ViewPager.
   */
  public final FrameLayout viewPagerOrigin;

  public final ToolbarBinding toolbar;

  private ActivityTabRootBinding(RelativeLayout rootView, TabsRegistrationProfileBinding tabs,
      FrameLayout viewPagerOrigin, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPagerOrigin = viewPagerOrigin;
    this.toolbar = toolbar;
  }

  public static ActivityTabRootBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTabRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_tab_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTabRootBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.registrationTabs;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      TabsRegistrationProfileBinding binding_tabs = TabsRegistrationProfileBinding.bind(tabs);

      id = ResourceIds.viewPagerOrigin;
      FrameLayout viewPagerOrigin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOrigin == null) {
        break missingId;
      }

      // Uses the same rootToolbar id as ActivityRootBinding. If it is absent, the tabs binding
      // already built is dropped when the exception is thrown.
      id = ResourceIds.rootToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityTabRootBinding((RelativeLayout) rootView, binding_tabs, viewPagerOrigin,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
