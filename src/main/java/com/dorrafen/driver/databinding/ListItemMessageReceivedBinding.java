/*
 * Binds a received-message list item on a ConstraintLayout root: a bubble and a content
 * ConstraintLayout, an ImageView inside a CardView-typed field, a ProgressBar, and message and
 * time TextViews. bind finds six children by id in a fixed order and throws on the first one
 * missing. It does not look contentLayout up by id; it takes it from the root, so contentLayout
 * and rootView refer to the same object.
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

public final class ListItemMessageReceivedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bubble;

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

  @NonNull
  public final ConstraintLayout contentLayout;

  private ListItemMessageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bubble, @NonNull ImageView image, @NonNull CardView card,
      @NonNull ProgressBar progress, @NonNull TextView messageText, @NonNull TextView timeText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.image = image;
    this.card = card;
    this.progress = progress;
    this.messageText = messageText;
    this.timeText = timeText;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ListItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so matching layout params are produced, but left unattached until
    // the check below.
    View root = inflater.inflate(LayoutIds.list_item_message_received, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageReceivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups run bubble, image, card, progress, message text, time text; the first null
      // ends the block and leaves id on that child.
      id = ResourceIds.received_bubble;
      ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = ResourceIds.received_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.received_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.received_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.received_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.received_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root view also serves as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // The root cast runs only after all six lookups succeed, so a missing child is reported
      // before a wrong root type would surface as ClassCastException.
      return new ListItemMessageReceivedBinding((ConstraintLayout) rootView, bubble, image, card,
          progress, messageText, timeText, contentLayout);
    }
    // The exception message carries the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no generated layout params and no attachment.
    return inflate(inflater, null, false);
  }
}
