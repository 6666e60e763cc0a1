/*
 * Binds a layout rooted at a RelativeLayout to an ImageView and a ProgressBar. inflateWithParent
 * inflates it and calls bind, which finds the two views by ID and throws, naming the ID, if either
 * is absent.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class ViewerImageItemBinding {
  private final RelativeLayout rootLayout;

  public final ImageView imageView;

  /**
   * Looked up by the loading_progress_bar ID after the image; if both are missing, the image's ID
   * is the one reported.
   */
  public final ProgressBar loadingBar;

  private ViewerImageItemBinding(final RelativeLayout rootLayout, final ImageView imageView,
      final ProgressBar loadingBar) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.loadingBar = loadingBar;
  }

  public static ViewerImageItemBinding inflateWithParent(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewer_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewerImageItemBinding.bind(root);
  }

  public static ViewerImageItemBinding bind(final View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.viewer_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.loading_progress_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both lookups pass, and it throws
      // ClassCastException for any other root type.
      return new ViewerImageItemBinding((RelativeLayout) rootView, imageView, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Delegates with a null parent and no attach, so the root comes back detached from any
   * container.
   */
  public static ViewerImageItemBinding inflate(final LayoutInflater inflater) {
    return ViewerImageItemBinding.inflateWithParent(inflater, null, false);
  }
}
