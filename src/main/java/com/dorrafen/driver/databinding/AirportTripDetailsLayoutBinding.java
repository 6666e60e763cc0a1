/*
 * Holds typed references to the views of the airport trip details layout, so callers reach them
 * without repeated id lookups. Both inflate overloads inflate
 * LayoutIds.airport_trip_details_layout and hand the root to bind, which also serves callers that
 * already hold an inflated view. bind finds nine required children by id, casts each to its widget
 * type and passes them with the root to the private constructor. A missing child ends the lookup
 * with a NullPointerException naming its resource. Every field is final, so a binding keeps
 * referring to the same views for its whole life.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class AirportTripDetailsLayoutBinding {
  /**
   * Same object as airportDetailsContainer, because bind casts the root once and passes that one
   * reference for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout airportDetailsContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Set from the view found under airportTripFirstText. flightDateTimeText, passengerCountText and
   * luggageCountText take the second, third and fourth text ids, in that order.
   */
  @NonNull
  public final TextView flightNumberText;

  @NonNull
  public final TextView flightDateTimeText;

  @NonNull
  public final TextView passengerCountText;

  @NonNull
  public final TextView luggageCountText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field is set and
   * non-null. Arguments are stored by position, so the order of the call in bind decides which
   * view lands in which field.
   */
  private AirportTripDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull View divider) {
    this.rootView = rootView;
    this.airportDetailsContainer = container;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.flightNumberText = firstText;
    this.flightDateTimeText = secondText;
    this.passengerCountText = thirdText;
    this.luggageCountText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.divider = divider;
  }

  /**
   * Passes a null parent, so the root is inflated without a container's layout params and is left
   * detached.
   */
  @NonNull
  public static AirportTripDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand when
   * attachToParent is true. The binding therefore wraps the inflated root, not the parent.
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static AirportTripDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.airport_trip_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so when a lookup returns null the break leaves id
   * holding exactly that view's id. Lookups stop at the first missing view, and a view of the
   * wrong type fails its cast with a ClassCastException.
   */
  @NonNull
  public static AirportTripDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so a root that is not a ConstraintLayout fails here,
      // before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.airportTripFirstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.airportTripSecondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.airportTripFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.airportTripSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.airportTripThirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.airportTripFourthText;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.airportTripFifthText;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ResourceIds.airportTripSixthText;
      TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ResourceIds.airportTripDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new AirportTripDetailsLayoutBinding((ConstraintLayout) rootView, container, firstImage,
          secondImage, firstText, secondText, thirdText, fourthText, fifthText, sixthText, divider);
    }
    // Reached only by a break. getResourceName turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
