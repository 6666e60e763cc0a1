/*
 * Wraps the alert layout, a RelativeLayout root with one required message TextView. Both inflate
 * overloads inflate LayoutIds.alert_layout without attaching it and end in bind, as does a caller
 * that passes an already inflated view. bind finds the text view by id, and if it is absent,
 * throws a NullPointerException that names the resource.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class AlertLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageText;

  private AlertLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, only a missing alertMessageText can reach the throw. The root is cast to
   * RelativeLayout only after that lookup succeeds, so a root of another type gives a
   * ClassCastException, not the missing-view message.
   */
  @NonNull
  public static AlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.alertMessageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new AlertLayoutBinding((RelativeLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
