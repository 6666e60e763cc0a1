/*
 * Wraps an inflated welcome slider layout whose root is a RelativeLayout; both inflate overloads
 * funnel into bind, which does the null check and the cast.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class WelcomeSlider2Binding {
  private final RelativeLayout rootView;

  private WelcomeSlider2Binding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public static WelcomeSlider2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelcomeSlider2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps a single attach path. A true
    // attachToParent with a null parent throws at addView, and a non-RelativeLayout root fails the
    // cast in bind.
    View root = inflater.inflate(LayoutIds.WELCOME_SLIDER2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelcomeSlider2Binding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WelcomeSlider2Binding((RelativeLayout) rootView);
  }
}
