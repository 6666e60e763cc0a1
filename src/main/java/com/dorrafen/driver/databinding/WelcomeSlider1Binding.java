/*
 * Wraps a layout that exposes no child views and holds only its RelativeLayout root;
 * inflateWithParent inflates it and bind casts the root.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class WelcomeSlider1Binding {
  private final RelativeLayout rootLayout;

  private WelcomeSlider1Binding(final RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  public static WelcomeSlider1Binding inflateWithParent(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.welcome_slider1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return WelcomeSlider1Binding.bind(root);
  }

  public static WelcomeSlider1Binding bind(final View rootView) {
    // With no children to look up, this null check is the only validation; a non-null root of
    // another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WelcomeSlider1Binding((RelativeLayout) rootView);
  }

  public static WelcomeSlider1Binding inflate(final LayoutInflater inflater) {
    return WelcomeSlider1Binding.inflateWithParent(inflater, null, false);
  }
}
