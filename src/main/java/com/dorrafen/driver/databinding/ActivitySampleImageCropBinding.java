/*
 * Binds the activity_sample_image_crop layout around a CropImageView from com.canhub.cropper, two
 * buttons and a crop toolbar. inflate produces the ConstraintLayout tree, and bind resolves the
 * four children, stopping with a NullPointerException at the first missing one. getRoot hands back
 * the root.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySampleImageCropBinding {
  private final ConstraintLayout rootView;

  public final Button button;

  public final CropImageView cropImageView;

  public final CropToolbarLayoutBinding cropToolbarLayout;

  /**
   * The constructor parameter is named sampleCrop while the field is secondButton; both refer to
   * the same view.
   */
  public final Button secondButton;

  private ActivitySampleImageCropBinding(ConstraintLayout rootView, Button button,
      CropImageView cropImageView, CropToolbarLayoutBinding cropToolbarLayout, Button sampleCrop) {
    this.rootView = rootView;
    this.button = button;
    this.cropImageView = cropImageView;
    this.cropToolbarLayout = cropToolbarLayout;
    this.secondButton = sampleCrop;
  }

  /**
   * Returns the root held since construction; the binding never replaces it.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySampleImageCropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySampleImageCropBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_sample_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySampleImageCropBinding bind(View rootView) {
    int id;
    missingId: {
      // Field names here differ from their ids. button comes from continueBtnfDetails,
      // cropToolbarLayout from toolbar, and secondButton from vehicleModelAddBtn. Renaming an id in
      // the layout means changing it here as well.
      id = ResourceIds.continueBtnfDetails;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.cropImageView;
      // Cast to the cropper's CropImageView. A plain ImageView under this id would throw
      // ClassCastException here, not the missing-id error.
      CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View cropToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropToolbarLayout == null) {
        break missingId;
      }
      // Bound as a CropToolbarLayoutBinding, while ActivityImageCropBinding binds the same
      // ResourceIds.toolbar as a ToolbarBinding. The nested class must match what this layout
      // holds under that id.
      CropToolbarLayoutBinding binding_cropToolbarLayout = CropToolbarLayoutBinding.bind(cropToolbarLayout);

      id = ResourceIds.vehicleModelAddBtn;
      Button sampleCrop = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sampleCrop == null) {
        break missingId;
      }

      return new ActivitySampleImageCropBinding((ConstraintLayout) rootView, button, cropImageView,
          binding_cropToolbarLayout, sampleCrop);
    }
    // id still holds the failing lookup's id; for example, without a CropImageView the message
    // names cropImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
