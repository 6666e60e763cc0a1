/*
 * Binds the activity_image_preview layout. Both inflate overloads inflate it and pass the root to
 * bind, which resolves four required children in a fixed order and builds a holder with final
 * fields. The toolbar child is wrapped in its own ToolbarFragmentBinding rather than kept as a raw
 * view. A missing child stops the lookup at that point with a NullPointerException that names the
 * id.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityImagePreviewBinding {
  private final ConstraintLayout rootView;

  public final Button btnUpdate;

  /**
   * Nested binding built from the toolbar child by ToolbarFragmentBinding.bind; that class
   * resolves the views inside it.
   */
  public final ToolbarFragmentBinding toolbar;

  public final ImageView updateImageView;

  public final Button updateImageViewButton;

  private ActivityImagePreviewBinding(ConstraintLayout rootView, Button btnUpdate,
      ToolbarFragmentBinding toolbar, ImageView updateImageView, Button updateImageViewButton) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.toolbar = toolbar;
    this.updateImageView = updateImageView;
    this.updateImageViewButton = updateImageViewButton;
  }

  public static ActivityImagePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Otherwise the cast at the end throws ClassCastException,
   * but only after every child lookup has succeeded.
   */
  public static ActivityImagePreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.btnUpdate;
      Button btnUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarFragmentBinding binding_toolbar = ToolbarFragmentBinding.bind(toolbar);

      id = ResourceIds.UpdateImageView;
      ImageView updateImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (updateImageView == null) {
        break missingId;
      }

      id = ResourceIds.UpdateImageViewButton;
      Button updateImageViewButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (updateImageViewButton == null) {
        break missingId;
      }

      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, btnUpdate, binding_toolbar,
          updateImageView, updateImageViewButton);
    }
    // getResourceName turns the int held in id into its package:type/entry name, so the message
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
