/*
 * Wraps a footer layout that is only a ProgressBar: inflate and inflateAttached inflate it and
 * pass it to bind, which casts the root and exposes it as progressBar. There are no child lookups,
 * so bind fails only on a null root or on a root that is not a ProgressBar.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class ListviewFooterBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ListviewFooterBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  public static ListviewFooterBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.listviewFooterLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListviewFooterBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no child lookup that could fail with a named id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar progressBar = (ProgressBar) rootView;

    return new ListviewFooterBinding((ProgressBar) rootView, progressBar);
  }

  public static ListviewFooterBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
