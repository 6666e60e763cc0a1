/*
 * Binds a ConstraintLayout holding two TextViews, two Buttons, an ImageView and a LinearLayout to
 * typed public fields. inflate and inflateAttached inflate the layout and pass the root to bind.
 * bind looks up the six children in turn and throws with the resource name of the first one
 * missing. Nothing else is computed, and the fields are fixed once the constructor runs.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class LocationSettingAlertLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final TextView titleText;

  private LocationSettingAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull Button cancelButton, @NonNull Button settingsButton,
      @NonNull ImageView iconView, @NonNull LinearLayout buttonRow,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.settingsButton = settingsButton;
    this.iconView = iconView;
    this.buttonRow = buttonRow;
    this.messageText = messageText;
  }

  public static LocationSettingAlertLayoutBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with parent so layout params resolve, but not attached. Attachment is a separate
    // addView, done only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.locationSettingAlertLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is title, cancel, settings, icon, row, message. If several are missing, the
   * earliest in that order is named. A view of the wrong class under one of these ids throws
   * ClassCastException at its assignment instead of breaking out.
   */
  public static LocationSettingAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eleventh text id is looked up before the tenth, so titleText comes from textElevenId
      // and messageText from textTenId.
      id = ResourceIds.textElevenId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.buttonFourId;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonFiveId;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = ResourceIds.iconFiveId;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.layoutOneId;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = ResourceIds.textTenId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LocationSettingAlertLayoutBinding((ConstraintLayout) rootView, titleText,
          cancelButton, settingsButton, iconView, buttonRow, messageText);
    }
    // id is still the value set just before the failing lookup, so the message points at that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LocationSettingAlertLayoutBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
