/*
 * Wraps an inflated document upload tile in typed view references. bind searches below the given
 * root for ten children in a fixed order, breaks out at the first one not found and throws a
 * NullPointerException that names it. When all ten are present, it casts the root to
 * ConstraintLayout for rootView and again for layout, so both fields refer to the tile. Because
 * each lookup covers only this root, several tiles inflated from the same layout each bind to
 * their own children.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one document upload tile: the document images, the upload button, the progress views and
 * the done marks. The tile is the root.
 */
public final class DocumentUploadSingleLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final View doneView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivDoc1Img2;

  @NonNull
  public final ImageView ivDocument;

  /**
   * Same object as rootView; it is taken from the root rather than looked up.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Found by the progress id, while progressBar is found by the progressBar id; bind fills the two
   * fields independently.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageButton uploadButton;

  /**
   * Parameters follow the order in which bind searches for the views, not the order of the fields.
   */
  private DocumentUploadSingleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView image, @NonNull ImageView ivDocument,
      @NonNull ImageView ivDoc1Img2, @NonNull TextView textView, @NonNull ImageButton uploadButton,
      @NonNull View progressView, @NonNull ProgressBar progress, @NonNull ProgressBar progressBar,
      @NonNull View doneView, @NonNull ImageView doneIcon) {
    this.rootView = rootView;
    this.layout = layout;
    this.image = image;
    this.ivDocument = ivDocument;
    this.ivDoc1Img2 = ivDoc1Img2;
    this.textView = textView;
    this.uploadButton = uploadButton;
    this.progressView = progressView;
    this.progress = progress;
    this.progressBar = progressBar;
    this.doneView = doneView;
    this.doneIcon = doneIcon;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static DocumentUploadSingleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before searching, so a break leaves the missing view's id behind for
    // the message. With ten steps, a tile lacking both uploadButton and doneIcon reports
    // uploadButton, the earlier of the two.
    missingId: {
      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = ResourceIds.ivDoc1Img2;
      ImageView ivDoc1Img2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDoc1Img2 == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.uploadButton;
      ImageButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = ResourceIds.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.doneView;
      View doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      id = ResourceIds.doneIcon;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      // layout is the root itself; an include that overrides the root's id gives it that id.
      return new DocumentUploadSingleLayoutBinding((ConstraintLayout) rootView,
          (ConstraintLayout) rootView, image, ivDocument, ivDoc1Img2, textView, uploadButton,
          progressView, progress, progressBar, doneView, doneIcon);
    }
    // Reached only through a break, so id is never unset here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
