/*
 * Binds the OTP confirm bottom view to a holder with one typed button field. An inflate overload
 * inflates LayoutIds.confirmOtpBottomView and hands the tree to bind, which finds the button or
 * throws with the missing ID's name.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the OTP confirm bottom view. confirmButton is its only required child.
 */
public final class ConfirmOtpBottomViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  private ConfirmOtpBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm) {
    this.rootView = rootView;
    // The field name differs from the parameter and ID name buttonConfirm.
    this.confirmButton = buttonConfirm;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOtpBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOtpBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching with attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.confirmOtpBottomView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOtpBottomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one ID checked, so this is the only name a failing bind can report.
      id = ResourceIds.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds.
      return new ConfirmOtpBottomViewBinding((ConstraintLayout) rootView, buttonConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
