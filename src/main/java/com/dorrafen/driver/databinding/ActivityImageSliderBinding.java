/*
 * Binds the activity_image_slider layout, which holds two buttons, a toolbar, a LinearLayout, a
 * TabLayout and a ViewPager. inflate creates the tree, and bind resolves the six children in the
 * order the constructor takes them, stopping at the first absent one. The returned object exposes
 * only the views it found; the RelativeLayout root stays private.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityImageSliderBinding {
  private final RelativeLayout rootView;

  public final Button btnAddImage;

  public final Button btnContinue;

  public final ToolbarFragmentBinding toolbar;

  /**
   * Plain LinearLayout found by the id tab_layout_hide. The neighbouring id is tabLayout_origin,
   * so ids here cannot be derived from field names.
   */
  public final LinearLayout tabLayoutHide;

  public final TabLayout tabLayoutOrigin;

  public final ViewPager viewPagerOrigin;

  private ActivityImageSliderBinding(RelativeLayout rootView, Button btnAddImage,
      Button btnContinue, ToolbarFragmentBinding toolbar, LinearLayout tabLayoutHide,
      TabLayout tabLayoutOrigin, ViewPager viewPagerOrigin) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnContinue = btnContinue;
    this.toolbar = toolbar;
    this.tabLayoutHide = tabLayoutHide;
    this.tabLayoutOrigin = tabLayoutOrigin;
    this.viewPagerOrigin = viewPagerOrigin;
  }

  public static ActivityImageSliderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the returned view is detached and the caller must add it. With true,
   * parent must be non-null because addView is called on it.
   */
  public static ActivityImageSliderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageSliderBinding bind(View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that lookup's id, so later views are
    // never searched. For example, with btnContinue absent, id is ResourceIds.btnContinue and the
    // tab and pager lookups never run.
    missingId: {
      id = ResourceIds.btnAddImage;
      Button btnAddImage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = ResourceIds.btnContinue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarFragmentBinding binding_toolbar = ToolbarFragmentBinding.bind(toolbar);

      id = ResourceIds.tab_layout_hide;
      LinearLayout tabLayoutHide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHide == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout_origin;
      TabLayout tabLayoutOrigin = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOrigin == null) {
        break missingId;
      }

      id = ResourceIds.viewPagerOrigin;
      ViewPager viewPagerOrigin = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOrigin == null) {
        break missingId;
      }

      return new ActivityImageSliderBinding((RelativeLayout) rootView, btnAddImage, btnContinue,
          binding_toolbar, tabLayoutHide, tabLayoutOrigin, viewPagerOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
