/*
 * Binds the views of the FrameLayout-rooted LayoutIds.fragmentRegistrationProfile layout: an
 * included toolbar, an included tab strip and a ViewPager. inflate leads to bind, which wraps both
 * included layouts in nested bindings and checks that the pager exists. If any of the three is
 * absent, bind throws a NullPointerException naming the first absent id. The root itself also
 * serves as contentLayout.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

public final class FragmentRegistrationProfileBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TabsRegistrationProfileBinding tabs;

  @NonNull
  public final ViewPager viewPager;

  private FragmentRegistrationProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TabsRegistrationProfileBinding tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRegistrationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentRegistrationProfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // contentLayout is not looked up: it is the root cast to FrameLayout, so rootView and
      // contentLayout are the same object. A root of another type throws ClassCastException before
      // any child is searched.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ResourceIds.registrationProfileTabs;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      TabsRegistrationProfileBinding binding_tabs = TabsRegistrationProfileBinding.bind(tabs);

      id = ResourceIds.registrationProfileViewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentRegistrationProfileBinding(contentLayout, contentLayout,
          binding_toolbar, binding_tabs, viewPager);
    }
    // With three ordered checks, the reported id is the toolbar's if it is absent, otherwise the
    // tabs', otherwise the pager's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
