/*
 * Wraps the booking partner layout: two text views, a LinearLayout of content and a text view used
 * as the terms control, under a ConstraintLayout root. Both inflate overloads inflate
 * LayoutIds.booking_partner_layout, attach it to a parent only on request, and end in bind. bind
 * looks up the children in a fixed order and builds the binding. If a child is absent it throws a
 * NullPointerException naming that resource.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the booking partner layout. partnerContainer and the private root are the same
 * ConstraintLayout.
 */
public final class BookingPartnerLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view found under bookingPartnerNameText.
   */
  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final LinearLayout partnerContent;

  /**
   * Set from the view found under bookingPartnerPhoneText. termsButton likewise comes from
   * bookingPartnerStatusText, so field names and ids do not match.
   */
  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final ConstraintLayout partnerContainer;

  @NonNull
  public final TextView termsButton;

  /**
   * Stores arguments by position. The three TextView parameters map to companyNameText,
   * companyLabel and termsButton in that order.
   */
  private BookingPartnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText, @NonNull LinearLayout contentLayout, @NonNull TextView phoneText,
      @NonNull ConstraintLayout actionLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.companyNameText = nameText;
    this.partnerContent = contentLayout;
    this.companyLabel = phoneText;
    this.partnerContainer = actionLayout;
    this.termsButton = statusText;
  }

  @NonNull
  public static BookingPartnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand when attachToParent is true.
   * That path needs a non-null parent.
   */
  @NonNull
  public static BookingPartnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.booking_partner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id before its lookup, so a null result breaks out with the missing view's id still
   * held for the error message.
   */
  @NonNull
  public static BookingPartnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.bookingPartnerNameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.bookingPartnerContentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.bookingPartnerPhoneText;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root cast comes after three lookups succeed. A root of another type then throws
      // ClassCastException, and the last lookup is never reached.
      ConstraintLayout actionLayout = (ConstraintLayout) rootView;

      id = ResourceIds.bookingPartnerStatusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new BookingPartnerLayoutBinding(actionLayout, nameText, contentLayout,
          phoneText, actionLayout, statusText);
    }
    // Reached only by a break. It turns the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
