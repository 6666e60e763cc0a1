/*
 * Binds a log list item whose root is a RelativeLayout: one action Button and four TextViews for
 * time, title, detail and status. inflate builds the view tree and passes it to bind. bind
 * resolves each child by id in a fixed order and either returns all five or throws naming the
 * first that is absent.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ItemLogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  private ItemLogBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView detailText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.timeText = timeText;
    this.titleText = titleText;
    this.detailText = detailText;
    this.statusText = statusText;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; false defers attachment to the check below.
    View root = inflater.inflate(LayoutIds.item_log, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block and skips the constructor, so control drops to the error
    // path below with id still set to the failing lookup.
    missingId: {
      id = ResourceIds.log_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.log_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.log_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.log_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.log_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException at
      // this point.
      return new ItemLogBinding((RelativeLayout) rootView, actionButton, timeText, titleText,
          detailText, statusText);
    }
    // The numeric id is turned into its resource name so the NullPointerException identifies which
    // child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller adds the view itself.
    return inflate(inflater, null, false);
  }
}
