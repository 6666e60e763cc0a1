/*
 * Binds the activityPreview layout. bind resolves a ConstraintLayout, a back image and a
 * RecyclerView from the inflated RelativeLayout root and fails on the first one it cannot find.
 * inflate is the usual entry point and can attach the root to a parent.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPreviewBinding {
  private final RelativeLayout rootView;

  /**
   * This field holds the view with id toolbar, cast to ConstraintLayout. Other bindings here wrap
   * the same id in a toolbar binding class instead.
   */
  public final ConstraintLayout constraintLayout;

  public final ImageView imgBackward;

  public final RecyclerView recyclerView;

  private ActivityPreviewBinding(RelativeLayout rootView, ConstraintLayout constraintLayout,
      ImageView imgBackward, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgBackward = imgBackward;
    this.recyclerView = recyclerView;
  }

  public static ActivityPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activityPreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.toolbar;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.imgBackward;
      ImageView imgBackward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackward == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, the root cast below is the only step left that
      // can fail.
      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityPreviewBinding((RelativeLayout) rootView, constraintLayout, imgBackward,
          recyclerView);
    }
    // Reached only through a break, with id naming the first child that was not found. For
    // example, a missing imgBackward puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
