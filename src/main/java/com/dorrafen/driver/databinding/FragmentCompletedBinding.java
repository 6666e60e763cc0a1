/*
 * Gives typed, non-null access to the views of one inflated layout, including nested binding
 * objects for included sub-layouts. Both inflate overloads inflate the layout resource and pass
 * its root to bind. bind looks up every required id in a fixed order, wraps each included layout
 * in its own binding class, and then calls the private constructor with all the results. A single
 * missing id stops the process with a NullPointerException naming that id, so a returned instance
 * never holds a null view. The root view is stored twice, as rootView and as constraintLayoutFour.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * so callers can only obtain one through inflate or bind.
 */
public final class FragmentCompletedBinding {
  /**
   * This is the same object as constraintLayoutFour. bind casts the root to ConstraintLayout, so a
   * root of another type throws ClassCastException there, before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of an included sub-layout, not the included view itself. bind finds the
   * include's root by id and wraps it, so inner views are reached through this object.
   */
  @NonNull
  public final AirportTripDetailsLayoutBinding airportTripDetails;

  /**
   * This field and commonDetailsCardsTwo share one binding type but are bound from two different
   * ids. Each wraps a separate copy of the same sub-layout, and the same holds for the two
   * commonProfile fields.
   */
  @NonNull
  public final CommonDetailsSqurareCardsBinding commonDetailsCardsOne;

  @NonNull
  public final CommonDetailsSqurareCardsBinding commonDetailsCardsTwo;

  @NonNull
  public final CommonProfileLayoutBinding commonProfileOne;

  @NonNull
  public final CommonProfileLayoutBinding commonProfileTwo;

  @NonNull
  public final CommonRouteLayoutBinding commonRoute;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutThree;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo;

  /**
   * This view is not looked up by id. bind assigns the root view itself here, so no missing-id
   * error can come from this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFour;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final BookingPartnerLayoutBinding bookingPartner;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final NotesCommonLayoutBinding notesCommon;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final LinearLayout linearLayoutThree;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewSix;

  @NonNull
  public final TextView textViewSeven;

  @NonNull
  public final TextView textViewEight;

  @NonNull
  public final TextView textViewNine;

  @NonNull
  public final TextView textViewTen;

  @NonNull
  public final TextView titleText;

  /**
   * Shares its binding type with totalFareShortTwo. The two are filled from the ids totalFareShort
   * and totalFareShortTwo respectively.
   */
  @NonNull
  public final TotalFareShortLayoutBinding totalFareShort;

  @NonNull
  public final TotalFareShortLayoutBinding totalFareShortTwo;

  @NonNull
  public final ShortLocationLayoutBinding shortLocation;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewFive;

  /**
   * The parameter order differs from the field declaration order and must match the positional
   * call at the end of bind. Many neighbouring parameters share a type (the numbered text views,
   * layouts, image views and views), so swapping two of them still compiles and silently puts a
   * view in the wrong field.
   */
  private FragmentCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull AirportTripDetailsLayoutBinding airportTripDetails, @NonNull TextView titleText,
      @NonNull CommonRouteLayoutBinding commonRoute,
      @NonNull ShortLocationLayoutBinding shortLocation, @NonNull ScrollView scrollView,
      @NonNull TotalFareShortLayoutBinding totalFareShort,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull CommonDetailsSqurareCardsBinding commonDetailsCardsOne,
      @NonNull NotesCommonLayoutBinding notesCommon,
      @NonNull CommonDetailsSqurareCardsBinding commonDetailsCardsTwo,
      @NonNull CommonProfileLayoutBinding commonProfileOne,
      @NonNull CommonProfileLayoutBinding commonProfileTwo,
      @NonNull LinearLayout linearLayoutOne, @NonNull LinearLayout linearLayoutTwo,
      @NonNull BookingPartnerLayoutBinding bookingPartner,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull ConstraintLayout constraintLayoutTwo,
      @NonNull TextView textViewOne, @NonNull TextView textViewTwo,
      @NonNull TextView textViewThree, @NonNull TextView textViewFour,
      @NonNull View dividerView, @NonNull ConstraintLayout constraintLayoutThree,
      @NonNull ConstraintLayout constraintLayoutFour, @NonNull ImageView imageViewTwo,
      @NonNull ImageView imageViewThree, @NonNull ImageView imageViewFour,
      @NonNull TotalFareShortLayoutBinding totalFareShortTwo,
      @NonNull LinearLayout linearLayoutThree, @NonNull TextView textViewFive,
      @NonNull TextView textViewSix, @NonNull TextView textViewSeven,
      @NonNull TextView textViewEight, @NonNull TextView textViewNine,
      @NonNull TextView textViewTen, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull View viewThree, @NonNull View viewFour, @NonNull View viewFive) {
    // These are plain assignments with no null checks, because bind has already rejected every
    // lookup that returned null before calling this constructor.
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.airportTripDetails = airportTripDetails;
    this.titleText = titleText;
    this.commonRoute = commonRoute;
    this.shortLocation = shortLocation;
    this.scrollView = scrollView;
    this.totalFareShort = totalFareShort;
    this.contentLayout = contentLayout;
    this.imageOne = imageView;
    this.commonDetailsCardsOne = commonDetailsCardsOne;
    this.notesCommon = notesCommon;
    this.commonDetailsCardsTwo = commonDetailsCardsTwo;
    this.commonProfileOne = commonProfileOne;
    this.commonProfileTwo = commonProfileTwo;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
    this.bookingPartner = bookingPartner;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
    this.dividerView = dividerView;
    this.constraintLayoutThree = constraintLayoutThree;
    this.constraintLayoutFour = constraintLayoutFour;
    this.imageTwo = imageViewTwo;
    this.imageThree = imageViewThree;
    this.imageFour = imageViewFour;
    this.totalFareShortTwo = totalFareShortTwo;
    this.linearLayoutThree = linearLayoutThree;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
    this.textViewSeven = textViewSeven;
    this.textViewEight = textViewEight;
    this.textViewNine = textViewNine;
    this.textViewTen = textViewTen;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container from which to build LayoutParams
   * for the root. The root's own layout size and margin attributes are therefore not turned into
   * LayoutParams, and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. Passing parent still lets that container generate LayoutParams for the root.
    View root = inflater.inflate(LayoutIds.fragment_completed, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws
    // NullPointerException. The attach happens before binding, so if bind later fails, the root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as a fragment's existing view. Each step writes
   * the id into id before the lookup, so when a lookup returns null, break missingId skips the
   * return and the code below still knows which id failed.
   */
  @NonNull
  public static FragmentCompletedBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can be used for
    // the error message.
    int id;
    // A labelled block serves as one shared exit for every failed lookup instead of repeating the
    // throw. Because lookups run in this order, when several views are missing only the first one
    // in this order is reported.
    missingId: {
      id = ResourceIds.primaryButton;
      // The cast throws ClassCastException if the view found under this id is not a Button. A type
      // mismatch therefore never reaches the missing-id message; the same applies to every cast
      // lookup below.
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.airportTripDetails;
      // Included layouts are fetched as a plain View and then passed to the sub-layout's own bind.
      // Only the resulting binding object, not the raw view, goes to the constructor.
      View airportTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (airportTripDetails == null) {
        break missingId;
      }
      AirportTripDetailsLayoutBinding binding_airportTripDetails = AirportTripDetailsLayoutBinding.bind(airportTripDetails);

      // The view is looked up under the id completedTitleText but is stored in the field
      // titleText.
      id = ResourceIds.completedTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.commonRoute;
      View commonRoute = ViewBindings.findChildViewById(rootView, id);
      if (commonRoute == null) {
        break missingId;
      }
      CommonRouteLayoutBinding binding_commonRoute = CommonRouteLayoutBinding.bind(commonRoute);

      id = ResourceIds.shortLocation;
      View shortLocation = ViewBindings.findChildViewById(rootView, id);
      if (shortLocation == null) {
        break missingId;
      }
      ShortLocationLayoutBinding binding_shortLocation = ShortLocationLayoutBinding.bind(shortLocation);

      id = ResourceIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.totalFareShort;
      View totalFareShort = ViewBindings.findChildViewById(rootView, id);
      if (totalFareShort == null) {
        break missingId;
      }
      TotalFareShortLayoutBinding binding_totalFareShort = TotalFareShortLayoutBinding.bind(totalFareShort);

      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This local is named imageView but is assigned to the field imageOne by the constructor.
      // The other three images use imageTwo to imageFour for both the id and the field.
      id = ResourceIds.imageOne;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.commonDetailsCardsOne;
      View commonDetailsCardsOne = ViewBindings.findChildViewById(rootView, id);
      if (commonDetailsCardsOne == null) {
        break missingId;
      }
      CommonDetailsSqurareCardsBinding binding_commonDetailsCardsOne = CommonDetailsSqurareCardsBinding.bind(commonDetailsCardsOne);

      id = ResourceIds.notesCommon;
      View notesCommon = ViewBindings.findChildViewById(rootView, id);
      if (notesCommon == null) {
        break missingId;
      }
      NotesCommonLayoutBinding binding_notesCommon = NotesCommonLayoutBinding.bind(notesCommon);

      // This is a second include of the same layout as commonDetailsCardsOne. It is bound
      // separately, so the two binding objects refer to different view subtrees.
      id = ResourceIds.commonDetailsCardsTwo;
      View commonDetailsCardsTwo = ViewBindings.findChildViewById(rootView, id);
      if (commonDetailsCardsTwo == null) {
        break missingId;
      }
      CommonDetailsSqurareCardsBinding binding_commonDetailsCardsTwo = CommonDetailsSqurareCardsBinding.bind(commonDetailsCardsTwo);

      id = ResourceIds.commonProfileOne;
      View commonProfileOne = ViewBindings.findChildViewById(rootView, id);
      if (commonProfileOne == null) {
        break missingId;
      }
      CommonProfileLayoutBinding binding_commonProfileOne = CommonProfileLayoutBinding.bind(commonProfileOne);

      id = ResourceIds.commonProfileTwo;
      View commonProfileTwo = ViewBindings.findChildViewById(rootView, id);
      if (commonProfileTwo == null) {
        break missingId;
      }
      CommonProfileLayoutBinding binding_commonProfileTwo = CommonProfileLayoutBinding.bind(commonProfileTwo);

      id = ResourceIds.linearLayoutOne;
      LinearLayout linearLayoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = ResourceIds.linearLayoutTwo;
      LinearLayout linearLayoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = ResourceIds.bookingPartner;
      View bookingPartner = ViewBindings.findChildViewById(rootView, id);
      if (bookingPartner == null) {
        break missingId;
      }
      BookingPartnerLayoutBinding binding_bookingPartner = BookingPartnerLayoutBinding.bind(bookingPartner);

      id = ResourceIds.constraintLayoutOne;
      ConstraintLayout constraintLayoutOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutTwo;
      ConstraintLayout constraintLayoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = ResourceIds.textViewOne;
      TextView textViewOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = ResourceIds.textViewTwo;
      TextView textViewTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = ResourceIds.textViewThree;
      TextView textViewThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = ResourceIds.textViewFour;
      TextView textViewFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = ResourceIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutThree;
      ConstraintLayout constraintLayoutThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutThree == null) {
        break missingId;
      }

      // The root view itself also serves as this layout.
      ConstraintLayout constraintLayoutFour = (ConstraintLayout) rootView;

      // constraintLayoutFour was taken from the root without a lookup, so if the root is not a
      // ConstraintLayout, that cast throws ClassCastException. This happens only if every lookup
      // above succeeded, because an earlier missing id breaks out of the block first.
      id = ResourceIds.imageTwo;
      ImageView imageViewTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = ResourceIds.imageThree;
      ImageView imageViewThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = ResourceIds.imageFour;
      ImageView imageViewFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      // This is the second TotalFareShortLayoutBinding. It is bound from its own id, independently
      // of totalFareShort.
      id = ResourceIds.totalFareShortTwo;
      View totalFareShortTwo = ViewBindings.findChildViewById(rootView, id);
      if (totalFareShortTwo == null) {
        break missingId;
      }
      TotalFareShortLayoutBinding binding_totalFareShortTwo = TotalFareShortLayoutBinding.bind(totalFareShortTwo);

      id = ResourceIds.linearLayoutThree;
      LinearLayout linearLayoutThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThree == null) {
        break missingId;
      }

      id = ResourceIds.textViewFive;
      TextView textViewFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFive == null) {
        break missingId;
      }

      id = ResourceIds.textViewSix;
      TextView textViewSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSix == null) {
        break missingId;
      }

      id = ResourceIds.textViewSeven;
      TextView textViewSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSeven == null) {
        break missingId;
      }

      id = ResourceIds.textViewEight;
      TextView textViewEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEight == null) {
        break missingId;
      }

      id = ResourceIds.textViewNine;
      TextView textViewNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNine == null) {
        break missingId;
      }

      id = ResourceIds.textViewTen;
      TextView textViewTen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTen == null) {
        break missingId;
      }

      id = ResourceIds.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = ResourceIds.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = ResourceIds.viewThree;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = ResourceIds.viewFour;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = ResourceIds.viewFive;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      // The root appears twice in this call, first as rootView and again as constraintLayoutFour,
      // so both fields refer to one object.
      return new FragmentCompletedBinding(constraintLayoutFour, primaryButton, secondaryButton,
          binding_airportTripDetails, titleText, binding_commonRoute, binding_shortLocation,
          scrollView, binding_totalFareShort, contentLayout, imageView,
          binding_commonDetailsCardsOne, binding_notesCommon, binding_commonDetailsCardsTwo,
          binding_commonProfileOne, binding_commonProfileTwo, linearLayoutOne, linearLayoutTwo,
          binding_bookingPartner, constraintLayoutOne, constraintLayoutTwo, textViewOne, textViewTwo,
          textViewThree, textViewFour, dividerView, constraintLayoutThree, constraintLayoutFour,
          imageViewTwo, imageViewThree, imageViewFour, binding_totalFareShortTwo, linearLayoutThree,
          textViewFive, textViewSix, textViewSeven, textViewEight, textViewNine, textViewTen, viewOne,
          viewTwo, viewThree, viewFour, viewFive);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form.
    // If the id is unknown to these resources, this call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view ends here, so the method either returns a fully populated
    // binding or throws and never returns a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
