/*
 * Binds the views of one inflated fragment layout to typed final fields, so callers reach each
 * view without looking it up again. Either inflate overload inflates the layout referenced by
 * LayoutIds.layoutUpperG2 and passes its root to bind, or a caller passes an already inflated root
 * straight to bind. bind looks up every required child by id in a fixed order and wraps nine of
 * them in their own nested binding classes. It calls the private constructor only when every
 * lookup succeeds; otherwise it throws, naming the first id it could not find.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding is a fixed snapshot of the
 * views found when bind ran.
 */
public final class FragmentUpcomingBinding {
  /**
   * The root of the bound layout, stored after bind casts it to ConstraintLayout; it is the same
   * object as the public rootContainer field.
   */
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind found the included root under ResourceIds.P
   * and passed it to AirportTripDetailsLayoutBinding.bind, so the views inside that include are
   * reached through this object's own fields.
   */
  public final AirportTripDetailsLayoutBinding airportTripDetails;

  public final View tripDetailsDivider;

  public final CommonRouteLayoutBinding routeLayout;

  public final ShortLocationLayoutBinding shortLocationLayout;

  public final ScrollView scrollView;

  public final ConstraintLayout contentLayout;

  public final ImageView mainImage;

  /**
   * squareCardsFirst and squareCardsSecond share one binding class but wrap different included
   * roots, found under ResourceIds.ic and ResourceIds.Ac, so each holds its own copy of that
   * sub-layout's views.
   */
  public final CommonDetailsSqurareCardsBinding squareCardsFirst;

  public final NotesCommonLayoutBinding notesLayout;

  public final CommonDetailsSqurareCardsBinding squareCardsSecond;

  /**
   * Same pattern as the square cards: profileFirst wraps the root found under ResourceIds.Rc and
   * profileSecond the one under ResourceIds.Sc.
   */
  public final CommonProfileLayoutBinding profileFirst;

  public final CommonProfileLayoutBinding profileSecond;

  public final LinearLayout summaryLayoutFirst;

  public final LinearLayout summaryLayoutSecond;

  public final BookingPartnerLayoutBinding bookingPartner;

  public final ConstraintLayout cardLayoutFirst;

  public final ConstraintLayout cardLayoutSecond;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView priceText;

  public final View separatorView;

  public final ConstraintLayout detailsLayout;

  /**
   * Not found by id: bind casts the layout's root itself to ConstraintLayout and stores it here,
   * so this is the same object as rootView.
   */
  public final ConstraintLayout rootContainer;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final LinearLayout optionsLayout;

  public final TextView durationText;

  public final Button actionButtonFirst;

  public final Button actionButtonSecond;

  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView labelThird;

  public final TextView labelFourth;

  public final Button actionButtonThird;

  public final Button actionButtonFourth;

  public final View dividerFirst;

  public final View dividerSecond;

  public final View dividerThird;

  public final View dividerFourth;

  public final View dividerFifth;

  /**
   * Private, and bind calls it only after every lookup has returned a non-null view, so each
   * public field is non-null for the binding's whole lifetime.
   */
  private FragmentUpcomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AirportTripDetailsLayoutBinding airportTripDetails,
      @NonNull View tripDetailsDivider, @NonNull CommonRouteLayoutBinding routeLayout,
      @NonNull ShortLocationLayoutBinding shortLocationLayout, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView mainImage,
      @NonNull CommonDetailsSqurareCardsBinding squareCardsFirst,
      @NonNull NotesCommonLayoutBinding notesLayout,
      @NonNull CommonDetailsSqurareCardsBinding squareCardsSecond,
      @NonNull CommonProfileLayoutBinding profileFirst,
      @NonNull CommonProfileLayoutBinding profileSecond,
      @NonNull LinearLayout summaryLayoutFirst, @NonNull LinearLayout summaryLayoutSecond,
      @NonNull BookingPartnerLayoutBinding bookingPartner,
      @NonNull ConstraintLayout cardLayoutFirst, @NonNull ConstraintLayout cardLayoutSecond,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull TextView priceText, @NonNull View separatorView, @NonNull ConstraintLayout detailsLayout,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull LinearLayout optionsLayout, @NonNull TextView durationText,
      @NonNull Button actionButtonFirst, @NonNull Button actionButtonSecond,
      @NonNull TextView labelFirst, @NonNull TextView labelSecond,
      @NonNull TextView labelThird, @NonNull TextView labelFourth,
      @NonNull Button actionButtonThird, @NonNull Button actionButtonFourth,
      @NonNull View dividerFirst, @NonNull View dividerSecond, @NonNull View dividerThird,
      @NonNull View dividerFourth, @NonNull View dividerFifth) {
    this.rootView = rootView;
    this.airportTripDetails = airportTripDetails;
    this.tripDetailsDivider = tripDetailsDivider;
    this.routeLayout = routeLayout;
    this.shortLocationLayout = shortLocationLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.mainImage = mainImage;
    this.squareCardsFirst = squareCardsFirst;
    this.notesLayout = notesLayout;
    this.squareCardsSecond = squareCardsSecond;
    this.profileFirst = profileFirst;
    this.profileSecond = profileSecond;
    this.summaryLayoutFirst = summaryLayoutFirst;
    this.summaryLayoutSecond = summaryLayoutSecond;
    this.bookingPartner = bookingPartner;
    this.cardLayoutFirst = cardLayoutFirst;
    this.cardLayoutSecond = cardLayoutSecond;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.separatorView = separatorView;
    this.detailsLayout = detailsLayout;
    this.rootContainer = rootContainer;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.optionsLayout = optionsLayout;
    this.durationText = durationText;
    this.actionButtonFirst = actionButtonFirst;
    this.actionButtonSecond = actionButtonSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.actionButtonThird = actionButtonThird;
    this.actionButtonFourth = actionButtonFourth;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
    this.dividerFifth = dividerFifth;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent; the caller attaches it later, for example through rootContainer.
   */
  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root rather than parent;
    // parent is still used to build the root's layout params, and bind needs that root, not the
    // parent.
    View root = inflater.inflate(LayoutIds.layoutUpperG2, parent, false);
    // The root is added to parent by hand, and only when asked, which keeps the value passed to
    // bind the inflated root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry all the required ids; the root must be a
   * ConstraintLayout because bind casts it. The lookups run in the order written, which decides
   * which id is reported when several are missing.
   */
  @NonNull
  public static FragmentUpcomingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, for the error message at the end.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return and reaching the
    // throw below; there is no other way to leave the block except the return.
    missingId: {
      id = ResourceIds.P;
      View airportTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (airportTripDetails == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, so its own bind runs before any
      // later id in this method is checked.
      AirportTripDetailsLayoutBinding binding_airportTripDetails = AirportTripDetailsLayoutBinding.bind(airportTripDetails);

      id = ResourceIds.z0;
      View tripDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsDivider == null) {
        break missingId;
      }

      id = ResourceIds.M2;
      View routeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLayout == null) {
        break missingId;
      }
      CommonRouteLayoutBinding binding_routeLayout = CommonRouteLayoutBinding.bind(routeLayout);

      id = ResourceIds.N2;
      View shortLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortLocationLayout == null) {
        break missingId;
      }
      ShortLocationLayoutBinding binding_shortLocationLayout = ShortLocationLayoutBinding.bind(shortLocationLayout);

      id = ResourceIds.T2;
      // findChildViewById is generic, so the declared type is applied at this assignment: a view
      // under ResourceIds.T2 that is not a ScrollView throws ClassCastException here instead of
      // giving null.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.Y3;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.Mb;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = ResourceIds.ic;
      View squareCardsFirst = ViewBindings.findChildViewById(rootView, id);
      if (squareCardsFirst == null) {
        break missingId;
      }
      CommonDetailsSqurareCardsBinding binding_squareCardsFirst = CommonDetailsSqurareCardsBinding.bind(squareCardsFirst);

      id = ResourceIds.wc;
      View notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }
      NotesCommonLayoutBinding binding_notesLayout = NotesCommonLayoutBinding.bind(notesLayout);

      id = ResourceIds.Ac;
      View squareCardsSecond = ViewBindings.findChildViewById(rootView, id);
      if (squareCardsSecond == null) {
        break missingId;
      }
      CommonDetailsSqurareCardsBinding binding_squareCardsSecond = CommonDetailsSqurareCardsBinding.bind(squareCardsSecond);

      id = ResourceIds.Rc;
      View profileFirst = ViewBindings.findChildViewById(rootView, id);
      if (profileFirst == null) {
        break missingId;
      }
      CommonProfileLayoutBinding binding_profileFirst = CommonProfileLayoutBinding.bind(profileFirst);

      id = ResourceIds.Sc;
      View profileSecond = ViewBindings.findChildViewById(rootView, id);
      if (profileSecond == null) {
        break missingId;
      }
      CommonProfileLayoutBinding binding_profileSecond = CommonProfileLayoutBinding.bind(profileSecond);

      // The two summary containers are plain LinearLayouts, kept as views rather than nested
      // bindings, so their children are not exposed through this class.
      id = ResourceIds.Vg;
      LinearLayout summaryLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayoutFirst == null) {
        break missingId;
      }

      id = ResourceIds.eh;
      LinearLayout summaryLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayoutSecond == null) {
        break missingId;
      }

      // Another included layout: the view under ResourceIds.Vk is only checked for null here and
      // then wrapped by BookingPartnerLayoutBinding.bind.
      id = ResourceIds.Vk;
      View bookingPartner = ViewBindings.findChildViewById(rootView, id);
      if (bookingPartner == null) {
        break missingId;
      }
      BookingPartnerLayoutBinding binding_bookingPartner = BookingPartnerLayoutBinding.bind(bookingPartner);

      id = ResourceIds.Zk;
      ConstraintLayout cardLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutFirst == null) {
        break missingId;
      }

      id = ResourceIds.al;
      ConstraintLayout cardLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutSecond == null) {
        break missingId;
      }

      id = ResourceIds.el;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.fl;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.kl;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.ll;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.ul;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.En;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the 23 lookups up to ResourceIds.En succeeded and before
      // the ids after it are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = ResourceIds.Oo;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ResourceIds.To;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ResourceIds.Uo;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = ResourceIds.Mp;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ResourceIds.ir;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ResourceIds.jt;
      Button actionButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonFirst == null) {
        break missingId;
      }

      id = ResourceIds.Kt;
      Button actionButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonSecond == null) {
        break missingId;
      }

      id = ResourceIds.du;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = ResourceIds.fu;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = ResourceIds.eu;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = ResourceIds.px;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = ResourceIds.ux;
      Button actionButtonThird = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonThird == null) {
        break missingId;
      }

      id = ResourceIds.vx;
      Button actionButtonFourth = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonFourth == null) {
        break missingId;
      }

      // Five plain View dividers end the lookup sequence; like the other plain views they are only
      // null-checked and stored as found.
      id = ResourceIds.bz;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = ResourceIds.Ny;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = ResourceIds.Ry;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = ResourceIds.hz;
      View dividerFourth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFourth == null) {
        break missingId;
      }

      // The last lookup; control reaches the constructor only when this one also finds a view.
      id = ResourceIds.wz;
      View dividerFifth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFifth == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootContainer, so both fields refer
      // to the same view.
      return new FragmentUpcomingBinding((ConstraintLayout) rootView, binding_airportTripDetails,
          tripDetailsDivider, binding_routeLayout, binding_shortLocationLayout, scrollView,
          contentLayout, mainImage, binding_squareCardsFirst, binding_notesLayout,
          binding_squareCardsSecond, binding_profileFirst, binding_profileSecond,
          summaryLayoutFirst, summaryLayoutSecond, binding_bookingPartner, cardLayoutFirst,
          cardLayoutSecond, titleText, subtitleText, dateText, priceText, separatorView,
          detailsLayout, rootContainer, imageFirst, imageSecond, imageThird, optionsLayout,
          durationText, actionButtonFirst, actionButtonSecond, labelFirst, labelSecond, labelThird,
          labelFourth, actionButtonThird, actionButtonFourth, dividerFirst, dividerSecond,
          dividerThird, dividerFourth, dividerFifth);
    }
    // Reached only through a break. id then holds the first failing id in lookup order: if P, z0
    // and M2 are found but N2 is not, id equals ResourceIds.N2 and getResourceName turns it into
    // that resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message is "Missing required view with
    // ID: " followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
