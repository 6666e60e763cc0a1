/*
 * Wraps the compliance OTP screen in typed references to its icon, two texts, the code entry view,
 * the timer row and text, and two buttons. bind searches below the given root in a fixed order and
 * stops at the first view it cannot find, throwing a NullPointerException that names it. Otherwise
 * it returns all eight children with the root cast to ConstraintLayout.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomOtpView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the compliance OTP screen: the channel icon and value, the code entry, the
 * resend timer and the two buttons.
 */
public final class DriverComplianceOtpViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Holds the code entry view; unlike the other fields, its type is an app class rather than a
   * platform widget.
   */
  @NonNull
  public final CustomOtpView otpView;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Button verifyButton;

  private DriverComplianceOtpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView typeIcon, @NonNull TextView messageText, @NonNull TextView valueText,
      @NonNull CustomOtpView otpView, @NonNull LinearLayout timerLayout,
      @NonNull TextView timerText, @NonNull Button resendButton, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.messageText = messageText;
    this.valueText = valueText;
    this.otpView = otpView;
    this.timerLayout = timerLayout;
    this.timerText = timerText;
    this.resendButton = resendButton;
    this.verifyButton = verifyButton;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static DriverComplianceOtpViewBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order, and the first null breaks out with id set to that view. So a
    // screen missing both resendButton and verifyButton reports resendButton.
    missingId: {
      id = ResourceIds.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.otpView;
      // findChildViewById is generic, so the check that the found view is a CustomOtpView happens
      // at this assignment, which throws ClassCastException for any other type.
      CustomOtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = ResourceIds.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = ResourceIds.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = ResourceIds.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = ResourceIds.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      return new DriverComplianceOtpViewBinding((ConstraintLayout) rootView, typeIcon, messageText,
          valueText, otpView, timerLayout, timerText, resendButton, verifyButton);
    }
    // id holds the view whose lookup returned null, since the block exits early only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
