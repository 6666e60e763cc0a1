/*
 * Binds a layout that has a RelativeLayout root, a photo image view, a bottom container and an
 * included toolbar sub-layout. inflate inflates the resource and passes the root to bind. bind
 * checks photo_image, bottomLayout and toolbar in that order, wraps the toolbar in ToolbarBinding,
 * and either returns the filled binding or throws NullPointerException naming the first missing
 * id.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class FragmentCropConfirmPhotoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor takes photoImage before bottomLayout, the reverse of the field order. bind's
   * positional call follows this constructor order.
   */
  private FragmentCropConfirmPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView photoImage, @NonNull LinearLayout bottomLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCropConfirmPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropConfirmPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added to parent afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.fragment_crop_confirm_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropConfirmPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.photo_image;
      ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentCropConfirmPhotoBinding((RelativeLayout) rootView, photoImage, bottomLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
