/*
 * Binds the views of a feedback form layout with a ConstraintLayout root to typed final fields:
 * title and subtitle texts, a close icon, two buttons in a container, a nested rating-tab binding,
 * three more texts and a comment input. inflate inflates LayoutIds.layoutUpperI2 without attaching
 * it, adds it to the parent only when asked, and hands the root to bind. bind checks each id in a
 * fixed order and calls the private constructor only when all are found. Otherwise it throws,
 * naming the first missing id, and getRoot gives callers the root view to attach or show.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentUserFeedbackBottomSheetBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView closeIcon;

  public final LinearLayout buttonsLayout;

  public final Button positiveButton;

  public final Button negativeButton;

  public final FeedbackRatingTabBinding ratingTab;

  public final TextView ratingLabel;

  public final TextView commentLabel;

  public final TextView footerText;

  public final EditText commentInput;

  /**
   * Private, and called only from bind after every lookup succeeded, so no public field is ever
   * null.
   */
  private FragmentUserFeedbackBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView closeIcon,
      @NonNull LinearLayout buttonsLayout, @NonNull Button positiveButton,
      @NonNull Button negativeButton, @NonNull FeedbackRatingTabBinding ratingTab,
      @NonNull TextView ratingLabel, @NonNull TextView commentLabel, @NonNull TextView footerText,
      @NonNull EditText commentInput) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
    this.buttonsLayout = buttonsLayout;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.ratingTab = ratingTab;
    this.ratingLabel = ratingLabel;
    this.commentLabel = commentLabel;
    this.footerText = footerText;
    this.commentInput = commentInput;
  }

  /**
   * The only accessor for the private root; a caller uses it to attach the bound layout or hand it
   * to the host that shows it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back; parent may be null only
    // while attachToParent is false, since the true branch calls parent.addView.
    View root = inflater.inflate(LayoutIds.layoutUpperI2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFeedbackBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, leaving id set to the id that failed, so control
    // skips the return and reaches the throw.
    missingId: {
      id = ResourceIds.G5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.v9;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.oa;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ResourceIds.ig;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ResourceIds.dn;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ResourceIds.Hp;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ResourceIds.Np;
      View ratingTab = ViewBindings.findChildViewById(rootView, id);
      if (ratingTab == null) {
        break missingId;
      }
      // The included rating layout is wrapped at once in FeedbackRatingTabBinding, so its inner
      // views are reached through ratingTab's own fields.
      FeedbackRatingTabBinding binding_ratingTab = FeedbackRatingTabBinding.bind(ratingTab);

      id = ResourceIds.Rq;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = ResourceIds.Tq;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = ResourceIds.Uq;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.Qx;
      // The declared EditText type is applied here, so a view under ResourceIds.Qx of another type
      // throws ClassCastException rather than giving null.
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException only after all eleven lookups succeeded.
      return new FragmentUserFeedbackBottomSheetBinding((ConstraintLayout) rootView, titleText,
          subtitleText, closeIcon, buttonsLayout, positiveButton, negativeButton, binding_ratingTab,
          ratingLabel, commentLabel, footerText, commentInput);
    }
    // id is the first failing id in lookup order; for example, if every view up to ResourceIds.dn
    // is found but ResourceIds.Hp is not, the message names Hp's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
