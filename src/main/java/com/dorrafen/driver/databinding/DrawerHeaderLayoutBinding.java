/*
 * Wraps the drawer header in typed references to the profile image and five text views. bind
 * searches below the given root in a fixed order, stops at the first absent view and throws a
 * NullPointerException naming it. Otherwise it returns every view along with the root cast to
 * ConstraintLayout. Each field is final, so it is filled once at construction and never
 * reassigned.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the drawer header: the driver's photo, names, email and driver code.
 */
public final class DrawerHeaderLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrawerProfile;

  /**
   * nameView and surnameView are separate views from tvDriverName, each found under its own id.
   */
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView surnameView;

  @NonNull
  public final TextView tvDriverCode;

  @NonNull
  public final TextView tvDriverEmail;

  @NonNull
  public final TextView tvDriverName;

  /**
   * Arguments come in lookup order: image, tvDriverName, nameView, surnameView, email, code.
   */
  private DrawerHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDrawerProfile, @NonNull TextView tvDriverName,
      @NonNull TextView nameView, @NonNull TextView surnameView, @NonNull TextView tvDriverEmail,
      @NonNull TextView tvDriverCode) {
    this.rootView = rootView;
    this.ivDrawerProfile = ivDrawerProfile;
    this.tvDriverName = tvDriverName;
    this.nameView = nameView;
    this.surnameView = surnameView;
    this.tvDriverEmail = tvDriverEmail;
    this.tvDriverCode = tvDriverCode;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static DrawerHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order, and the first null ends the block with id holding that view's id.
    // So a header missing both tvDriverEmail and tvDriverCode reports tvDriverEmail.
    missingId: {
      id = ResourceIds.ivDrawerProfile;
      ImageView ivDrawerProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerProfile == null) {
        break missingId;
      }

      id = ResourceIds.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = ResourceIds.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ResourceIds.surnameView;
      TextView surnameView = ViewBindings.findChildViewById(rootView, id);
      if (surnameView == null) {
        break missingId;
      }

      id = ResourceIds.tvDriverEmail;
      TextView tvDriverEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverEmail == null) {
        break missingId;
      }

      id = ResourceIds.tvDriverCode;
      TextView tvDriverCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCode == null) {
        break missingId;
      }

      return new DrawerHeaderLayoutBinding((ConstraintLayout) rootView, ivDrawerProfile,
          tvDriverName, nameView, surnameView, tvDriverEmail, tvDriverCode);
    }
    // Only reached after a break, since a complete lookup returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
