/*
 * Binds the activity_splash layout, which exposes no child views: bind only checks the root for
 * null and casts it to ConstraintLayout.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivitySplashBinding {
  private final ConstraintLayout rootView;

  private ActivitySplashBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashBinding bind(View rootView) {
    // There are no child lookups to fail, so this check is the only missing-view error. A non-null
    // root of another type still fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySplashBinding((ConstraintLayout) rootView);
  }
}
