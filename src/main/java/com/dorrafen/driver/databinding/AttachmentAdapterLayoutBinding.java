/*
 * Wraps the attachment adapter layout: two images, a content layout and a details layout under a
 * ConstraintLayout root. The inflate overloads inflate LayoutIds.attachment_adapter_layout, attach
 * it when asked, and pass it to bind. bind finds the four children in a fixed order and throws a
 * NullPointerException naming the first missing id. getRoot exposes the root the binding was built
 * on.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class AttachmentAdapterLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view found under attachmentIcon. The field named icon holds the view found under
   * attachmentCloseIcon.
   */
  @NonNull
  public final ImageView imgProof;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Stores arguments by position. Swapping the two ImageView arguments would compile and silently
   * exchange imgProof and icon.
   */
  private AttachmentAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView closeIcon, @NonNull LinearLayout detailsLayout) {
    this.rootView = rootView;
    this.imgProof = icon;
    this.contentLayout = contentLayout;
    this.icon = closeIcon;
    this.detailsLayout = detailsLayout;
  }

  /**
   * Returns the same view that was passed to bind, which is the view either inflate overload
   * inflated.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false. It then adds the root to the parent itself when
   * attachToParent is true, so a true flag needs a non-null parent.
   */
  @NonNull
  public static AttachmentAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.attachment_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order, storing each id before its lookup so a null result
   * breaks out with that id still set. The root cast to ConstraintLayout happens only after all
   * four are found.
   */
  @NonNull
  public static AttachmentAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.attachmentIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.attachmentContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.attachmentCloseIcon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ResourceIds.attachmentDetailsLayout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      return new AttachmentAdapterLayoutBinding((ConstraintLayout) rootView, icon, contentLayout,
          closeIcon, detailsLayout);
    }
    // Reached only by a break. The message carries the resource name of the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
