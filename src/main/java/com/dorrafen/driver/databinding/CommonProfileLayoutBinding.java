/*
 * Wraps an inflated profile layout whose root is a ConstraintLayout and exposes seven required
 * child views as typed public final fields. Callers go through one of the inflate overloads, which
 * build the view tree and hand it to bind, or they call bind directly on a tree that already
 * exists. bind looks each child up in a fixed order and then either builds the holder or throws,
 * naming the first ID it could not find. A constructed instance therefore never holds a null view.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.SquaredImageView;

import androidx.viewbinding.ViewBindings;

public final class CommonProfileLayoutBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * The lookup result is assigned to this custom type, so a view with this ID of any other class
   * fails the implicit cast with ClassCastException rather than reaching the missing-ID path.
   */
  @NonNull
  public final SquaredImageView imgProfile;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  private CommonProfileLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull ImageButton edit, @NonNull ImageView imgAvatar,
      @NonNull SquaredImageView imgProfile, @NonNull RatingBar ratingbar,
      @NonNull TextView textName, @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.back = back;
    this.edit = edit;
    this.imgAvatar = imgAvatar;
    this.imgProfile = imgProfile;
    this.ratingbar = ratingbar;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to derive layout params from, and the new
    // tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size layout params for parent
    // without adding the view; the explicit addView below does the attaching. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.commonProfileLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProfileLayoutBinding bind(@NonNull View rootView) {
    // Written before every lookup so that, after a break, it still holds the ID whose lookup came
    // back null.
    int id;
    // Every break leaves this labeled block, skipping the return and landing on the throw below.
    missingId: {
      id = ResourceIds.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ResourceIds.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = ResourceIds.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = ResourceIds.imgProfile;
      SquaredImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = ResourceIds.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = ResourceIds.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = ResourceIds.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      return new CommonProfileLayoutBinding((ConstraintLayout) rootView, back, edit, imgAvatar,
          imgProfile, ratingbar, textName, textPhone);
    }
    // Example: if only textName is absent, the first five lookups succeed, id still holds
    // ResourceIds.textName, and the message ends with that ID's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
