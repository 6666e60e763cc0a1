/*
 * Builds a typed holder for the views of one inflated suggestion details layout, so callers reach
 * each child through a final field instead of repeated id lookups. Both inflate methods produce
 * the layout's root view and pass it to bind. bind looks up each required child in a fixed order
 * and hands each included sub-layout to that sub-layout's own binding. It throws as soon as a
 * lookup returns null, so only a complete set of views reaches the private constructor. Every view
 * that bind looks up itself is therefore non-null once an instance exists, and the root is read
 * through getRoot.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class SuggestionDetailsViewBinding {
    /**
     * Binding for the included layout found under the airportTripDetails id; the included root was
     * passed to that binding's own bind, so its children are reached through this object rather
     * than through fields here.
     */
    public final AirportTripDetailsLayoutBinding airportTripDetails;

    public final Button actionButton;

    /**
     * Holds the view found under the left_icon id; the field name and the id differ, so search for
     * left_icon when tracing this view in the layout.
     */
    public final ImageView routePathImage;

    public final LinearLayout detailsContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final LinearLayout extrasContainer;

    public final ConstraintLayout contentLayout;

    public final ImageView rightIcon;

    public final ImageView trailingIcon;

    public final ImageView statusIcon;

    public final ImageView partnerLogo;

    public final LinearLayout summaryContainer;

    public final CommonRouteLayoutBinding commonRouteDetails;

    /**
     * Three separate bindings of the same included payment type layout, one per include id
     * (payment_type_first, payment_type_second, payment_type_third), so each copy keeps its own
     * set of children.
     */
    public final NewCommonPaymentTypeLayoutBinding paymentTypeFirst;

    public final NewCommonPaymentTypeLayoutBinding paymentTypeSecond;

    public final NewCommonPaymentTypeLayoutBinding paymentTypeThird;

    public final NotesCommonLayoutBinding notesLayout;

    /**
     * bind passes the root layout itself into this slot, so this field and getRoot return the same
     * object, and changes made through it apply to the whole layout.
     */
    public final ConstraintLayout footerLayout;

    public final BookingPartnerLayoutBinding bookingPartner;

    public final View dividerTop;

    public final View dividerBottom;

    /**
     * Root of the inflated layout, read through getRoot; the cast in bind requires the layout's
     * top element to be a ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Only bind calls this, after every lookup has succeeded, and it stores the references without
     * further checks. The parameter order follows bind's lookup order, not the field order, so a
     * new view needs a parameter and a matching position in the call in bind.
     */
    private SuggestionDetailsViewBinding(ConstraintLayout rootLayout, AirportTripDetailsLayoutBinding airportTripDetails,
            ConstraintLayout contentLayout, Button actionButton, CommonRouteLayoutBinding commonRouteDetails,
            ImageView leftIcon, ImageView rightIcon, ImageView trailingIcon,
            NewCommonPaymentTypeLayoutBinding paymentTypeFirst, NotesCommonLayoutBinding notesLayout,
            NewCommonPaymentTypeLayoutBinding paymentTypeSecond,
            NewCommonPaymentTypeLayoutBinding paymentTypeThird, ImageView statusIcon, LinearLayout detailsContainer,
            ConstraintLayout footerLayout,
            BookingPartnerLayoutBinding bookingPartner, ImageView partnerLogo, LinearLayout summaryContainer,
            TextView titleText, TextView subtitleText, TextView priceText,
            LinearLayout extrasContainer, View dividerTop, View dividerBottom) {
        this.rootLayout = rootLayout;
        this.airportTripDetails = airportTripDetails;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.commonRouteDetails = commonRouteDetails;
        // The left_icon view is stored under the routePathImage name.
        this.routePathImage = leftIcon;
        this.rightIcon = rightIcon;
        this.trailingIcon = trailingIcon;
        this.paymentTypeFirst = paymentTypeFirst;
        this.notesLayout = notesLayout;
        this.paymentTypeSecond = paymentTypeSecond;
        this.paymentTypeThird = paymentTypeThird;
        this.statusIcon = statusIcon;
        this.detailsContainer = detailsContainer;
        this.footerLayout = footerLayout;
        this.bookingPartner = bookingPartner;
        this.partnerLogo = partnerLogo;
        this.summaryContainer = summaryContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.extrasContainer = extrasContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Use
     * three-argument inflate when the root's own width and height attributes must take effect.
     */
    public static SuggestionDetailsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root afterwards, so LayoutInflater returns the
     * layout's own root rather than parent, which is what bind needs. A non-null parent still
     * supplies layout params. Passing true with a null parent fails at addView with a
     * NullPointerException.
     */
    public static SuggestionDetailsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.suggestion_details_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required children one at a time, and each found view lets the next lookup run;
     * the innermost branch builds the binding. If any lookup returns null, control falls out of
     * the nesting to the throw below.
     */
    public static SuggestionDetailsViewBinding bind(View rootView) {
        // id always holds the id of the most recent lookup, so after a fall-through it names the
        // first missing view. Example: if content_layout is absent, the airportTripDetails check
        // passed, id was then set to content_layout, and the error message names that view.
        int id;
        id = ResourceIds.airportTripDetails;
        View airportTripDetailsViewId = ViewBindings.findChildViewById(rootView, id);
        if (airportTripDetailsViewId != null) {
            // The included root is bound immediately, so anything thrown by the nested binding
            // surfaces before any later id here is checked.
            AirportTripDetailsLayoutBinding airportTripDetails = AirportTripDetailsLayoutBinding.bind(airportTripDetailsViewId);
            id = ResourceIds.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ResourceIds.action_button;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = ResourceIds.common_route_details;
                    View commonRouteDetailsViewId = ViewBindings.findChildViewById(rootView, id);
                    if (commonRouteDetailsViewId != null) {
                        CommonRouteLayoutBinding commonRouteDetails = CommonRouteLayoutBinding.bind(commonRouteDetailsViewId);
                        id = ResourceIds.left_icon;
                        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                        if (leftIcon != null) {
                            id = ResourceIds.right_icon;
                            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                            if (rightIcon != null) {
                                id = ResourceIds.trailing_icon;
                                ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
                                if (trailingIcon != null) {
                                    id = ResourceIds.payment_type_first;
                                    View paymentTypeFirstViewId = ViewBindings.findChildViewById(rootView, id);
                                    if (paymentTypeFirstViewId != null) {
                                        NewCommonPaymentTypeLayoutBinding paymentTypeFirst = NewCommonPaymentTypeLayoutBinding.bind(paymentTypeFirstViewId);
                                        id = ResourceIds.notes_layout;
                                        View notesLayoutViewId = ViewBindings.findChildViewById(rootView, id);
                                        if (notesLayoutViewId != null) {
                                            NotesCommonLayoutBinding notesLayout = NotesCommonLayoutBinding.bind(notesLayoutViewId);
                                            id = ResourceIds.payment_type_second;
                                            View paymentTypeSecondViewId = ViewBindings.findChildViewById(rootView, id);
                                            if (paymentTypeSecondViewId != null) {
                                                NewCommonPaymentTypeLayoutBinding paymentTypeSecond = NewCommonPaymentTypeLayoutBinding.bind(paymentTypeSecondViewId);
                                                id = ResourceIds.payment_type_third;
                                                View paymentTypeThirdViewId = ViewBindings.findChildViewById(rootView, id);
                                                if (paymentTypeThirdViewId != null) {
                                                    NewCommonPaymentTypeLayoutBinding paymentTypeThird = NewCommonPaymentTypeLayoutBinding.bind(paymentTypeThirdViewId);
                                                    id = ResourceIds.status_icon;
                                                    ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (statusIcon != null) {
                                                        id = ResourceIds.details_container;
                                                        LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (detailsContainer != null) {
                                                            // The cast runs only after the earlier lookups pass;
                                                            // a root that is not a ConstraintLayout raises
                                                            // ClassCastException here instead of the
                                                            // missing-view error.
                                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                            id = ResourceIds.bookingPartner;
                                                            View bookingPartnerViewId = ViewBindings.findChildViewById(rootView, id);
                                                            if (bookingPartnerViewId != null) {
                                                                BookingPartnerLayoutBinding bookingPartner = BookingPartnerLayoutBinding.bind(bookingPartnerViewId);
                                                                id = ResourceIds.partner_logo;
                                                                ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
                                                                if (partnerLogo != null) {
                                                                    id = ResourceIds.summary_container;
                                                                    LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
                                                                    if (summaryContainer != null) {
                                                                        id = ResourceIds.title_text;
                                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (titleText != null) {
                                                                            id = ResourceIds.subtitle_text;
                                                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (subtitleText != null) {
                                                                                id = ResourceIds.price_text;
                                                                                TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (priceText != null) {
                                                                                    id = ResourceIds.extras_container;
                                                                                    LinearLayout extrasContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (extrasContainer != null) {
                                                                                        id = ResourceIds.divider_top;
                                                                                        View dividerTop = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (dividerTop != null) {
                                                                                            id = ResourceIds.divider_bottom;
                                                                                            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (dividerBottom != null) {
                                                                                                // rootLayout is passed twice, once as the root and
                                                                                                // once in the footerLayout position.
                                                                                                return new SuggestionDetailsViewBinding(rootLayout,
                                                                                                        airportTripDetails, contentLayout, actionButton, commonRouteDetails, leftIcon, rightIcon, trailingIcon, paymentTypeFirst, notesLayout, paymentTypeSecond, paymentTypeThird, statusIcon, detailsContainer, rootLayout, bookingPartner, partnerLogo, summaryContainer, titleText, subtitleText, priceText, extrasContainer, dividerTop, dividerBottom);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing int id into
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than null being returned, so callers never
        // receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view object that bind received as rootView.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
