/*
 * Binds the job confirm view, a ConstraintLayout root with a button, a LinearLayout and four text
 * views, to typed fields. An inflate overload inflates LayoutIds.connectingJobConfirmView and
 * passes the tree to bind. bind resolves each child in a fixed order, and the private constructor
 * then stores several of them under names that differ from their IDs. The first absent ID makes
 * bind throw with that ID's resource name.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the job confirm view. Two fields, confirmButton and layoutParent, are
 * bound from IDs with different names.
 */
public final class ConnectingJobConfirmViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView statusText;

  /**
   * Beyond the two renames noted above, textPersonInfo is stored as nameText, textPersonInfoValue
   * as addressText, and textPickupPersonStatus as statusText.
   */
  private ConnectingJobConfirmViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button jobStatusBtn, @NonNull TextView labelTitle,
      @NonNull LinearLayout layoutParent, @NonNull TextView textPersonInfo,
      @NonNull TextView textPersonInfoValue, @NonNull TextView textPickupPersonStatus) {
    this.rootView = rootView;
    this.confirmButton = jobStatusBtn;
    this.labelTitle = labelTitle;
    this.layoutParent = layoutParent;
    this.nameText = textPersonInfo;
    this.addressText = textPersonInfoValue;
    this.statusText = textPickupPersonStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectingJobConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectingJobConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.connectingJobConfirmView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectingJobConfirmViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The local is named jobStatusBtn, but the ID read is confirmJobStatusBtn, so the layout
      // must declare that ID.
      id = ResourceIds.confirmJobStatusBtn;
      Button jobStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusBtn == null) {
        break missingId;
      }

      id = ResourceIds.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Likewise read from confirmLayoutParent, not from a layoutParent ID.
      id = ResourceIds.confirmLayoutParent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = ResourceIds.textPersonInfo;
      TextView textPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPersonInfo == null) {
        break missingId;
      }

      id = ResourceIds.textPersonInfoValue;
      TextView textPersonInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (textPersonInfoValue == null) {
        break missingId;
      }

      id = ResourceIds.textPickupPersonStatus;
      TextView textPickupPersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPickupPersonStatus == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed.
      return new ConnectingJobConfirmViewBinding((ConstraintLayout) rootView, jobStatusBtn,
          labelTitle, layoutParent, textPersonInfo, textPersonInfoValue, textPickupPersonStatus);
    }
    // Example: if textPersonInfoValue is absent, id holds ResourceIds.textPersonInfoValue and the
    // message names it, even though the field it would fill is addressText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
