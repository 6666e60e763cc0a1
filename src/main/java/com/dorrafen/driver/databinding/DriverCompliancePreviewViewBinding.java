/*
 * Binds the layout LayoutIds.driver_compliance_preview_view, whose ConstraintLayout root must
 * contain an ImageView under ResourceIds.previewImage. inflate builds the tree and bind finds that
 * image or throws a NullPointerException naming its id.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class DriverCompliancePreviewViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view under ResourceIds.previewImage, passed in as the constructor's
   * previewImage.
   */
  @NonNull
  public final ImageView preViewImage;

  private DriverCompliancePreviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.preViewImage = previewImage;
  }

  @NonNull
  public static DriverCompliancePreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverCompliancePreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. It must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(LayoutIds.driver_compliance_preview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverCompliancePreviewViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means the view with the current id is missing.
    missingId: {
      // If the view is absent, id still holds previewImage when the block is left. If the view has
      // another class, this assignment throws ClassCastException.
      id = ResourceIds.previewImage;
      ImageView previewImage = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new DriverCompliancePreviewViewBinding((ConstraintLayout) rootView, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
