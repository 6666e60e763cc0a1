/*
 * Holds typed references to the views of the login layout, so callers avoid repeated lookups.
 * inflate and inflateAndAttach build the view tree from LayoutIds.fragmentLoginLayout and pass it
 * to bind. bind looks up each required child by resource ID and hands them all to the private
 * constructor. bind fails with a NullPointerException naming the first absent ID, so a returned
 * binding has every field non-null. The root must be a ScrollView because bind casts it to one.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginLayoutBinding {
  /**
   * Top-level view given to bind; every public field is a view looked up beneath it.
   */
  private final ScrollView root;

  public final AppCompatButton loginButton;

  /**
   * Receives the constructor's emailInput argument; cePassword likewise receives passwordInput.
   */
  public final CustomEditText ceEmail;

  public final CustomEditText cePassword;

  public final ConstraintLayout emailLayout;

  public final ConstraintLayout passwordLayout;

  public final ConstraintLayout formLayout;

  public final ImageView logoImage;

  public final LinearLayout buttonBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView forgotPasswordText;

  public final TextView signUpText;

  /**
   * Private, so instances come only from bind, which passes it no null argument.
   */
  private FragmentLoginLayoutBinding(ScrollView root, AppCompatButton loginButton,
      CustomEditText emailInput, CustomEditText passwordInput,
      ConstraintLayout emailLayout, ConstraintLayout passwordLayout,
      ConstraintLayout formLayout, ImageView logoImage,
      LinearLayout buttonBar, TextView titleText, TextView subtitleText,
      TextView forgotPasswordText, TextView signUpText) {
    this.root = root;
    this.loginButton = loginButton;
    this.ceEmail = emailInput;
    this.cePassword = passwordInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.formLayout = formLayout;
    this.logoImage = logoImage;
    this.buttonBar = buttonBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.forgotPasswordText = forgotPasswordText;
    this.signUpText = signUpText;
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand, so bind always gets the layout's
   * own root. The parent still lets the inflater build layout params for the root. parent must be
   * non-null when attachToParent is true, or addView throws.
   */
  public static FragmentLoginLayoutBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentLoginLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order. id is set before each lookup, so when a lookup returns
   * null and breaks out of the labelled block, id still holds the missing ID. A view under the
   * right ID but of another type fails its cast with ClassCastException instead.
   */
  public static FragmentLoginLayoutBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = ResourceIds.login_button;
      AppCompatButton loginButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // If login_button is found but email_input is not, the break leaves id equal to
      // ResourceIds.email_input, and the error message names that resource.
      id = ResourceIds.email_input;
      CustomEditText emailInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.password_input;
      CustomEditText passwordInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ResourceIds.email_layout;
      ConstraintLayout emailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ResourceIds.password_layout;
      ConstraintLayout passwordLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ResourceIds.form_layout;
      ConstraintLayout formLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ResourceIds.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.button_bar;
      LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.forgot_password_text;
      TextView forgotPasswordText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = ResourceIds.sign_up_text;
      TextView signUpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; the root cast throws if rootView is
      // not a ScrollView.
      return new FragmentLoginLayoutBinding((ScrollView) rootView, loginButton, emailInput,
          passwordInput, emailLayout, passwordLayout, formLayout, logoImage, buttonBar, titleText,
          subtitleText, forgotPasswordText, signUpText);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  public static FragmentLoginLayoutBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
