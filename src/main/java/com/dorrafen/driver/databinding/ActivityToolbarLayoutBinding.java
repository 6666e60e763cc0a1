/*
 * Binds the activity_toolbar_layout layout, whose root is itself a Toolbar holding an image, a
 * container and two text views. bind resolves the four children, stopping at the first missing id.
 * It exposes the root twice: as the private rootView and as myToolbar.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityToolbarLayoutBinding {
  private final Toolbar rootView;

  public final ImageView ivImageSlider;

  public final ConstraintLayout llImage;

  /**
   * Not a child view: bind casts the root to Toolbar and stores the same object here and in
   * rootView.
   */
  public final Toolbar myToolbar;

  public final TextView toolbarTxtView;

  public final TextView txtImgCnt;

  private ActivityToolbarLayoutBinding(Toolbar rootView, ImageView ivImageSlider,
      ConstraintLayout llImage, Toolbar myToolbar, TextView toolbarTxtView, TextView txtImgCnt) {
    this.rootView = rootView;
    this.ivImageSlider = ivImageSlider;
    this.llImage = llImage;
    this.myToolbar = myToolbar;
    this.toolbarTxtView = toolbarTxtView;
    this.txtImgCnt = txtImgCnt;
  }

  public static ActivityToolbarLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityToolbarLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ivImageSlider;
      ImageView ivImageSlider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageSlider == null) {
        break missingId;
      }

      // The view under ll_image must be a ConstraintLayout, or the cast throws ClassCastException.
      id = ResourceIds.ll_image;
      ConstraintLayout llImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a Toolbar fails here even when the
      // later text views are missing.
      Toolbar myToolbar = (Toolbar) rootView;

      id = ResourceIds.toolbarTxtView;
      TextView toolbarTxtView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTxtView == null) {
        break missingId;
      }

      // Last lookup. For example, if only txt_img_cnt is absent, the three earlier views are found
      // and then discarded, and the message names txt_img_cnt.
      id = ResourceIds.txt_img_cnt;
      TextView txtImgCnt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtImgCnt == null) {
        break missingId;
      }

      return new ActivityToolbarLayoutBinding((Toolbar) rootView, ivImageSlider, llImage, myToolbar,
          toolbarTxtView, txtImgCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
