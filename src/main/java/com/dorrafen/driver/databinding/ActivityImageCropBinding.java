/*
 * Wraps the activity_image_crop layout. inflate builds the view tree and passes its root to bind,
 * which looks up the continue button, the toolbar and the update button by id and stops at the
 * first one that is absent. The views it finds are stored in final fields, so each instance stays
 * tied to one inflated tree.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityImageCropBinding {
  private final RelativeLayout rootView;

  /**
   * Looked up with ResourceIds.btnUpdate, not an id named after this field; renaming either one
   * means editing bind.
   */
  public final Button btnContinue;

  public final ToolbarBinding toolbar;

  public final Button updateImageView;

  private ActivityImageCropBinding(RelativeLayout rootView, Button btnContinue,
      ToolbarBinding toolbar, Button updateImageView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.toolbar = toolbar;
    this.updateImageView = updateImageView;
  }

  public static ActivityImageCropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageCropBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without attaching
    // the view; the addView below does the attaching, so attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(LayoutIds.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageCropBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the lookup that failed.
    // For example, if the toolbar is absent, id is ResourceIds.toolbar and the message names it.
    missingId: {
      id = ResourceIds.btnUpdate;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ResourceIds.UpdateImageViewButton;
      Button updateImageView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (updateImageView == null) {
        break missingId;
      }

      return new ActivityImageCropBinding((RelativeLayout) rootView, btnContinue,
          binding_toolbar, updateImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
