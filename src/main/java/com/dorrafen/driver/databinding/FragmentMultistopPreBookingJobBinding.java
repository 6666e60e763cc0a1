/*
 * Binds the multistop pre-booking job layout: inflateAndAttach inflates it, and bind collects its
 * children into typed fields. Two children, found under ResourceIds.toolbar and
 * ResourceIds.job_offer_layout, are included layouts. bind wraps these by calling the bind methods
 * of their own binding classes. A missing ID stops bind with a NullPointerException naming it.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentMultistopPreBookingJobBinding {
  /**
   * Same object as contentLayout, because bind passes rootView for both.
   */
  private final ConstraintLayout root;

  public final View dividerView;

  public final ProgressBar progressBar;

  public final NewJobOfferToolbarBinding toolbar;

  public final NewJobOfferLayoutBinding jobOfferLayout;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final CardView cardView;

  private FragmentMultistopPreBookingJobBinding(ConstraintLayout root,
      View dividerView, ProgressBar progressBar,
      NewJobOfferToolbarBinding toolbar, NewJobOfferLayoutBinding jobOfferLayout,
      ConstraintLayout contentLayout, TextView titleText,
      CardView cardView) {
    this.root = root;
    this.dividerView = dividerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.jobOfferLayout = jobOfferLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.cardView = cardView;
  }

  /**
   * Returns the top-level ConstraintLayout. After inflate, which does not attach it, this is the
   * view a caller has to add to a container itself.
   */
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added with
   * parent.addView.
   */
  public static FragmentMultistopPreBookingJobBinding inflateAndAttach(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_multistop_pre_booking_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMultistopPreBookingJobBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = ResourceIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found. Any exception from the nested
      // bind propagates before the remaining lookups here run.
      NewJobOfferToolbarBinding binding_toolbar = NewJobOfferToolbarBinding.bind(toolbar);

      id = ResourceIds.job_offer_layout;
      View jobOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobOfferLayout == null) {
        break missingId;
      }
      NewJobOfferLayoutBinding binding_jobOfferLayout = NewJobOfferLayoutBinding.bind(jobOfferLayout);

      // Not looked up: the root itself serves as contentLayout, so this step cannot report a
      // missing ID. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.pre_booking_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      return new FragmentMultistopPreBookingJobBinding((ConstraintLayout) rootView, dividerView,
          progressBar, binding_toolbar, binding_jobOfferLayout, contentLayout, titleText, cardView);
    }
    // Reached only by a break; id still holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentMultistopPreBookingJobBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
