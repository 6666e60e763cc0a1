/*
 * Binds a sent-message list item on a ConstraintLayout root, mirroring the received layout with
 * bubble, image, card, progress, message text and time text found by id. contentLayout is taken
 * from the root itself. Here that happens right after the bubble lookup rather than at the end,
 * and the result is passed to the constructor in a different position than in the received
 * binding. bind returns only when all five remaining lookups succeed and throws naming the first
 * missing one otherwise.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ListItemMessageSentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bubble;

  /**
   * Refers to the same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  private ListItemMessageSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bubble, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView image, @NonNull CardView card, @NonNull ProgressBar progress,
      @NonNull TextView messageText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.contentLayout = contentLayout;
    this.image = image;
    this.card = card;
    this.progress = progress;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @NonNull
  public static ListItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the view is attached only if the flag below asks for it.
    View root = inflater.inflate(LayoutIds.list_item_message_sent, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageSentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bubble is checked before the root cast, so a missing bubble is reported even when the
      // root is not a ConstraintLayout.
      id = ResourceIds.sent_bubble;
      ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }
      // The root view also serves as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // The root has already been cast at this point, so a root of another type throws
      // ClassCastException before image, card, progress or the text views are checked.
      id = ResourceIds.sent_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.sent_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.sent_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.sent_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.sent_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as contentLayout.
      return new ListItemMessageSentBinding((ConstraintLayout) rootView, bubble, contentLayout,
          image, card, progress, messageText, timeText);
    }
    // Reached only by a break; id holds the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
