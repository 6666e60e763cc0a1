/*
 * Binds the fragment_otp_edit layout, exposing a button, an OtpEditText, an image view, a
 * LinearLayout, a CustomOtpView and five text views. inflate builds the tree and hands it to bind,
 * which looks the ten children up in order and throws with the first missing id's resource name.
 * Several fields are filled from ids whose names differ from the field names, so the field-to-id
 * mapping in bind, not the names, says which view each field holds.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomOtpView;
import com.dorrafen.driver.view.customview.OtpEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentOtpEditBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Filled from ResourceIds.editText, the same id constant FragmentOtpBinding uses for its
   * AppCompatEditText.
   */
  @NonNull
  public final OtpEditText otpEditText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CustomOtpView otpView;

  @NonNull
  public final TextView textViewFirst;

  /**
   * Holds the view with id textViewFirst; the field named textViewFirst holds otpEditTextViewFirst
   * instead.
   */
  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView textViewFourth;

  /**
   * Holds the view with id textViewSecond, the last id looked up.
   */
  @NonNull
  public final TextView textViewFifth;

  private FragmentOtpEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull OtpEditText otpEditText, @NonNull ImageView imageView, @NonNull LinearLayout layout,
      @NonNull CustomOtpView otpView, @NonNull TextView textViewFirst,
      @NonNull TextView textViewSecond, @NonNull TextView textViewThird,
      @NonNull TextView textViewFourth, @NonNull TextView textViewFifth) {
    this.rootView = rootView;
    this.button = button;
    this.otpEditText = otpEditText;
    this.imageView = imageView;
    this.layout = layout;
    this.otpView = otpView;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
  }

  @NonNull
  public static FragmentOtpEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_otp_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.editText;
      OtpEditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      // The image view uses otpImageView rather than an id named after the field.
      id = ResourceIds.otpImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.otpView;
      CustomOtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // The five text views are looked up with otpEditTextViewFirst, textViewFirst, textViewThird,
      // textViewFourth and textViewSecond, in that order, into textViewFirst through
      // textViewFifth. For example, if textViewSecond is missing from the layout, the first nine
      // lookups succeed and the error names textViewSecond, even though that view fills the field
      // textViewFifth.
      id = ResourceIds.otpEditTextViewFirst;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = ResourceIds.textViewFirst;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = ResourceIds.textViewThird;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = ResourceIds.textViewFourth;
      TextView textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = ResourceIds.textViewSecond;
      TextView textViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifth == null) {
        break missingId;
      }

      // The cast root goes to the private field; a non-ConstraintLayout root throws
      // ClassCastException before the instance exists.
      return new FragmentOtpEditBinding((ConstraintLayout) rootView, button, otpEditText, imageView,
          layout, otpView, textViewFirst, textViewSecond, textViewThird, textViewFourth,
          textViewFifth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
