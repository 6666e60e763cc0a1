/*
 * Wraps the new_job_offer_toolbar layout, whose root is a Toolbar, and exposes that root and four
 * child views as final fields. Both inflate methods create the root and pass it to bind. bind
 * finds each child by ID, so a returned binding has every field set; if any child is absent, it
 * throws.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * com.dorrafen.driver.databinding.NewJobOfferToolbarBinding
 * 视图绑定：new_job_offer_toolbar 布局
 */
public final class NewJobOfferToolbarBinding {
  /**
   * This is the same object as the toolbar field, because bind fills both from the one root it is
   * given.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  private NewJobOfferToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ConstraintLayout container,
      @NonNull Toolbar toolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @NonNull
  public static NewJobOfferToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewJobOfferToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so bind runs on a detached root. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(LayoutIds.new_job_offer_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewJobOfferToolbarBinding bind(@NonNull View rootView) {
    // 任一必需子视图缺失时跳出，报告其 ID
    int id;
    // The checks run in the order shown, so when several children are absent only the first one is
    // reported, starting with the left icon.
    missingId: {
      id = ResourceIds.toolbar_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID. A root that is not a Toolbar throws
      // ClassCastException here, but only after the three earlier lookups have passed.
      Toolbar toolbar = (Toolbar) rootView;

      id = ResourceIds.toolbarTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new NewJobOfferToolbarBinding((Toolbar) rootView, leftIcon, rightIcon, container,
          toolbar, titleView);
    }
    // id still holds the ID of the lookup that failed. For example, it holds toolbar_right_icon
    // when rightIcon came back null, and that ID's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
