/*
 * Binds the notification_badge layout, whose root is a FrameLayout with no bound children. Because
 * there are no child fields, bind does no lookups; it checks for null and casts the root.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * com.dorrafen.driver.databinding.NotificationBadgeBinding
 * 视图绑定：notification_badge 布局
 */
public final class NotificationBadgeBinding {
  @NonNull
  private final FrameLayout rootView;

  private NotificationBadgeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.notification_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBadgeBinding bind(@NonNull View rootView) {
    // With no lookups to touch rootView, a null root would otherwise pass the cast and be stored.
    // This check throws instead, so the field is never null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new NotificationBadgeBinding((FrameLayout) rootView);
  }
}
