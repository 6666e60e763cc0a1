/*
 * Binds the layout LayoutIds.driver_compliance_profile_preview. inflate builds the tree and passes
 * its root to bind, which looks up nine required children in a fixed order and hands them to the
 * private constructor. The first absent child stops the lookups and raises a NullPointerException
 * naming its id. A root that is not a ConstraintLayout fails at the cast. The constructor receives
 * views in lookup order and assigns them to fields declared in a different order, and previewImage
 * is filled from the avatar_image lookup.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class DriverComplianceProfilePreviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ImageView found under ResourceIds.avatar_image, passed to the constructor as
   * avatarImage.
   */
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final LinearLayout detailRowOne;

  @NonNull
  public final LinearLayout detailRowTwo;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TextView nameText;

  /**
   * Found under ResourceIds.progressBar. The assignment in bind throws ClassCastException if that
   * view is not a ProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  /**
   * Parameters follow the lookup order in bind, not the field order. Adjacent parameters share
   * types such as LinearLayout, so a reordered call would compile and bind the wrong view.
   */
  private DriverComplianceProfilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText, @NonNull LinearLayout headerRow,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout contentRow,
      @NonNull ImageView avatarImage, @NonNull TextView statusText,
      @NonNull LinearLayout detailRowOne, @NonNull LinearLayout detailRowTwo,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.previewImage = avatarImage;
    this.contentRow = contentRow;
    this.detailRowOne = detailRowOne;
    this.detailRowTwo = detailRowTwo;
    this.footerText = footerText;
    this.headerRow = headerRow;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @NonNull
  public static DriverComplianceProfilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no LayoutParams until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverComplianceProfilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.driver_compliance_profile_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverComplianceProfilePreviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and breaks out, id still names
    // that view.
    int id;
    // Breaking out of this block means the view with the current id is missing.
    missingId: {
      // For example, if nameText and header_row are found but progressBar is not, the break leaves
      // id at ResourceIds.progressBar. contentRow and later views are never searched, and the
      // message reports progressBar's resource name.
      id = ResourceIds.nameText;
      TextView nameText = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.header_row;
      LinearLayout headerRow = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.<ProgressBar>findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.content_row;
      LinearLayout contentRow = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = ResourceIds.avatar_image;
      ImageView avatarImage = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // status_text, detail_row_one and footer_text are also looked up by the personal-info
      // binding. Each lookup searches only beneath the rootView passed in, so the shared ids do
      // not clash.
      id = ResourceIds.status_text;
      TextView statusText = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.detail_row_one;
      LinearLayout detailRowOne = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (detailRowOne == null) {
        break missingId;
      }

      id = ResourceIds.detail_row_two;
      LinearLayout detailRowTwo = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (detailRowTwo == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView footerText = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order, with avatarImage fifth.
      return new DriverComplianceProfilePreviewBinding((ConstraintLayout) rootView, nameText,
          headerRow, progressBar, contentRow, avatarImage, statusText, detailRowOne, detailRowTwo,
          footerText);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
