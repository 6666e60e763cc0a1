/*
 * Binds a crop screen toolbar whose root is an AppCompat Toolbar holding back and rotate image
 * buttons and a title. An inflate overload inflates LayoutIds.cropToolbarLayout and passes the
 * tree to bind. bind takes dialogAppbarId from the root itself and finds the other three children
 * by ID, throwing on the first one that is absent.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

public final class CropToolbarLayoutBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The root Toolbar itself, filled by cast, so it is the same object as rootView.
   */
  @NonNull
  public final Toolbar dialogAppbarId;

  @NonNull
  public final ImageView rotateButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * rotateImage is stored as rotateButton and toolBarTitle as toolbarTitle, so the field names do
   * not all match the IDs.
   */
  private CropToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull Toolbar dialogAppbarId, @NonNull ImageView rotateImage,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dialogAppbarId = dialogAppbarId;
    this.rotateButton = rotateImage;
    this.toolbarTitle = toolBarTitle;
  }

  @NonNull
  public static CropToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.cropToolbarLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Reads the underscore ID back_button, while the field is named backButton.
      id = ResourceIds.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Cast after the first lookup, so an absent back_button is reported before a non-Toolbar
      // root raises ClassCastException.
      final Toolbar dialogAppbarId = (Toolbar) rootView;

      id = ResourceIds.rotateImage;
      ImageView rotateImage = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage == null) {
        break missingId;
      }

      id = ResourceIds.toolbarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      return new CropToolbarLayoutBinding((Toolbar) rootView, backButton, dialogAppbarId,
          rotateImage, toolBarTitle);
    }
    // Example: if rotateImage is absent, id holds ResourceIds.rotateImage and that name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
