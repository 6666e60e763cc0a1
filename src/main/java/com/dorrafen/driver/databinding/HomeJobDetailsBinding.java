/*
 * Wraps the LayoutIds.homeJobDetails layout in an object that holds its button, two constraint
 * layouts, a linear layout and an image directly. It holds seven included sections as their own
 * binding objects: a route layout, a short location layout, three payment-type layouts, a profile
 * layout and a booking-partner layout. bind finds each child by resource ID in a fixed order and
 * turns an included section into its binding as soon as its view is found. It throws a
 * NullPointerException naming the first missing ID. inflate and inflateWithParent inflate the
 * layout and pass its root to bind.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are declared in a different order from the constructor parameters and from the lookups in
 * bind. The constructor assigns by name, so field order has no effect, but the parameter order
 * must match the arguments in bind.
 */
public final class HomeJobDetailsBinding {
    public final Button button;
    public final CommonRouteLayoutBinding commonRouteLayout;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout constraintLayout2;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final BookingPartnerLayoutBinding bookingPartnerLayout;
    public final CommonProfileLayoutBinding commonProfileLayout;
    /**
     * The three payment-type fields share one binding type and differ only by the ID they were
     * found under, homeJobPaymentTypeLayout1 to 3 in that order. Swapping two arguments in bind
     * would still compile and wire the wrong section.
     */
    public final NewCommonPaymentTypeLayoutBinding paymentTypeLayout1;
    public final NewCommonPaymentTypeLayoutBinding paymentTypeLayout2;
    public final NewCommonPaymentTypeLayoutBinding paymentTypeLayout3;
    public final ShortLocationLayoutBinding shortLocationLayout;
    private final ConstraintLayout rootView;

    /**
     * The parameter constraintLayout is the root. constraintLayout2 and constraintLayout3 fill the
     * fields constraintLayout and constraintLayout2, mirroring the locals in bind found with
     * homeJobConstraintLayout and homeJobConstraintLayout2.
     */
    private HomeJobDetailsBinding(ConstraintLayout constraintLayout, CommonRouteLayoutBinding commonRouteLayoutBinding, ConstraintLayout constraintLayout2, ShortLocationLayoutBinding shortLocationLayoutBinding, ConstraintLayout constraintLayout3, Button button, NewCommonPaymentTypeLayoutBinding newCommonPaymentTypeLayoutBinding, NewCommonPaymentTypeLayoutBinding newCommonPaymentTypeLayoutBinding2, NewCommonPaymentTypeLayoutBinding newCommonPaymentTypeLayoutBinding3, CommonProfileLayoutBinding commonProfileLayoutBinding, LinearLayout linearLayout, ImageView imageView, BookingPartnerLayoutBinding bookingPartnerLayoutBinding) {
        this.rootView = constraintLayout;
        this.commonRouteLayout = commonRouteLayoutBinding;
        this.constraintLayout = constraintLayout2;
        this.shortLocationLayout = shortLocationLayoutBinding;
        this.constraintLayout2 = constraintLayout3;
        this.button = button;
        this.paymentTypeLayout1 = newCommonPaymentTypeLayoutBinding;
        this.paymentTypeLayout2 = newCommonPaymentTypeLayoutBinding2;
        this.paymentTypeLayout3 = newCommonPaymentTypeLayoutBinding3;
        this.commonProfileLayout = commonProfileLayoutBinding;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.bookingPartnerLayout = bookingPartnerLayoutBinding;
    }

    /**
     * As in the other bindings, the inflater is told not to attach, and addView does it
     * afterwards, which requires a non-null parent when attachToParent is true.
     */
    public static HomeJobDetailsBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.homeJobDetails, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HomeJobDetailsBinding bind(View view) {
        // view2 is used twice: first for the short location view and later for the booking-partner
        // view. This works because the short location view is not used again once it is wrapped.
        View view2;
        int i = ResourceIds.homeJobCommonRouteLayout;
        View commonRouteView = ViewBindings.findChildViewById(view, i);
        if (commonRouteView != null) {
            // Each included section is wrapped right after it is found, so any exception from the
            // nested bind propagates before the remaining lookups of this layout run.
            CommonRouteLayoutBinding commonRouteBinding = CommonRouteLayoutBinding.bind(commonRouteView);
            i = ResourceIds.homeJobConstraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            // The short-circuit keeps i correct: if the first ConstraintLayout is missing, the
            // short-location lookup never runs and i still names homeJobConstraintLayout.
            if (constraintLayout != null && (view2 = ViewBindings.findChildViewById(view, (i = ResourceIds.homeJobShortLocationLayout))) != null) {
                ShortLocationLayoutBinding shortLocationBinding = ShortLocationLayoutBinding.bind(view2);
                i = ResourceIds.homeJobConstraintLayout2;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = ResourceIds.homeJobButton;
                    Button button = (Button) ViewBindings.findChildViewById(view, i);
                    if (button != null) {
                        View paymentTypeView1 = ViewBindings.findChildViewById(view, (i = ResourceIds.homeJobPaymentTypeLayout1));
                        if (paymentTypeView1 != null) {
                            NewCommonPaymentTypeLayoutBinding paymentTypeBinding1 = NewCommonPaymentTypeLayoutBinding.bind(paymentTypeView1);
                            View paymentTypeView2 = ViewBindings.findChildViewById(view, (i = ResourceIds.homeJobPaymentTypeLayout2));
                            if (paymentTypeView2 != null) {
                                NewCommonPaymentTypeLayoutBinding paymentTypeBinding2 = NewCommonPaymentTypeLayoutBinding.bind(paymentTypeView2);
                                View paymentTypeView3 = ViewBindings.findChildViewById(view, (i = ResourceIds.homeJobPaymentTypeLayout3));
                                if (paymentTypeView3 != null) {
                                    NewCommonPaymentTypeLayoutBinding paymentTypeBinding3 = NewCommonPaymentTypeLayoutBinding.bind(paymentTypeView3);
                                    View commonProfileView = ViewBindings.findChildViewById(view, (i = ResourceIds.homeJobCommonProfileLayout));
                                    if (commonProfileView != null) {
                                        CommonProfileLayoutBinding commonProfileBinding = CommonProfileLayoutBinding.bind(commonProfileView);
                                        i = ResourceIds.homeJobLinearLayout;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout != null) {
                                            i = ResourceIds.homeJobImageView;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView != null && (view2 = ViewBindings.findChildViewById(view, (i = ResourceIds.homeJobBookingPartnerLayout))) != null) {
                                                // Arguments are evaluated left to right, so the root
                                                // cast happens before
                                                // BookingPartnerLayoutBinding.bind runs. A root that
                                                // is not a ConstraintLayout fails with
                                                // ClassCastException only after every child lookup
                                                // succeeded.
                                                return new HomeJobDetailsBinding((ConstraintLayout) view, commonRouteBinding, constraintLayout, shortLocationBinding, constraintLayout2, button, paymentTypeBinding1, paymentTypeBinding2, paymentTypeBinding3, commonProfileBinding, linearLayout, imageView, BookingPartnerLayoutBinding.bind(view2));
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
        // For a missing included section, i holds that section's ID. With no
        // homeJobCommonProfileLayout, for example, i was set to it inside the call argument and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The root is inflated with a null parent and left unattached, so the caller must add it to a
     * view tree.
     */
    public static HomeJobDetailsBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
