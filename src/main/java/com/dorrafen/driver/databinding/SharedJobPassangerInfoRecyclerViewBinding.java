/*
 * Binds the shared_job_passanger_info_recycler_view layout, a passenger row with name, image,
 * info, status, pickup and drop labels with dividers, fare and time, to an object of final view
 * fields. Callers go through inflate or inflateInto, which inflate the layout and pass its root to
 * bind, or call bind directly on a view already inflated. bind resolves eighteen children in a
 * fixed nested order, and the first null lookup ends the chain with a NullPointerException naming
 * that id. The root is cast to ConstraintLayout only at construction, after every child lookup has
 * succeeded. Unlike the completed-trip binding, this layout has no nested list.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class SharedJobPassangerInfoRecyclerViewBinding {

    /**
     * The root given to bind, kept apart from the children found by id.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout buttonsLayout;
    public final LinearLayout detailsLayout;

    /**
     * Resolved from the arrow_icon id, the third lookup in bind.
     */
    public final ImageView arrowIcon;
    /**
     * primaryInfoLayout and secondaryInfoLayout are found by separate ids, primary_info_layout and
     * secondary_info_layout, looked up fourth and fifth.
     */
    public final LinearLayout primaryInfoLayout;

    public final LinearLayout secondaryInfoLayout;
    public final ImageView passengerImage;
    public final TextView passengerName;

    public final TextView passengerPickupLabel;

    public final TextView passengerPickupText;

    /**
     * Plain View; the layout may use any view class for this id.
     */
    public final View passengerPickupDivider;

    public final TextView passengerInfo;

    public final ImageView passengerActionIcon;
    public final TextView passengerStatus;

    public final TextView passengerDropLabel;

    public final View passengerDropDivider;

    public final TextView passengerDropText;

    public final TextView passengerFare;

    public final TextView passengerTime;

    /**
     * Parameters arrive in lookup order, with the root first, so the nineteen arguments map
     * one-to-one onto the fields below.
     */
    private SharedJobPassangerInfoRecyclerViewBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, LinearLayout linearLayout3, LinearLayout linearLayout4, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, View view, TextView textView4, ImageView imageView3, TextView textView5, TextView textView6, View view2, TextView textView7, TextView textView8, TextView textView9) {
        this.rootView = constraintLayout;
        this.buttonsLayout = linearLayout;
        this.detailsLayout = linearLayout2;
        this.arrowIcon = imageView;
        this.primaryInfoLayout = linearLayout3;
        this.secondaryInfoLayout = linearLayout4;
        this.passengerImage = imageView2;
        this.passengerName = textView;
        this.passengerPickupLabel = textView2;
        this.passengerPickupText = textView3;
        this.passengerPickupDivider = view;
        this.passengerInfo = textView4;
        this.passengerActionIcon = imageView3;
        this.passengerStatus = textView5;
        this.passengerDropLabel = textView6;
        this.passengerDropDivider = view2;
        this.passengerDropText = textView7;
        this.passengerFare = textView8;
        this.passengerTime = textView9;
    }

    /**
     * Inflates against viewGroup for LayoutParams without attaching, then attaches manually when z
     * is true. With z true and a null viewGroup, addView throws.
     */
    public static SharedJobPassangerInfoRecyclerViewBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.shared_job_passanger_info_recycler_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run strictly in order, each nested under the previous non-null check. i is
     * reassigned before every one, so the thrown message names the first child that was not found.
     * For example, a missing primary_info_layout leaves i at primary_info_layout and stops further
     * lookups.
     */
    public static SharedJobPassangerInfoRecyclerViewBinding bind(View view) {
        int i = ResourceIds.buttons_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i = ResourceIds.details_layout);
            if (linearLayout2 != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.arrow_icon);
                if (imageView != null) {
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i = ResourceIds.primary_info_layout);
                    if (linearLayout3 != null) {
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i = ResourceIds.secondary_info_layout);
                        if (linearLayout4 != null) {
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_image);
                            if (imageView2 != null) {
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_name);
                                if (textView != null) {
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_pickup_label);
                                    if (textView2 != null) {
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_pickup_text);
                                        View pickupDivider;
                                        // With passenger_pickup_text null, short-circuiting keeps
                                        // i at passenger_pickup_text. With the text present but
                                        // the divider absent, i has already become
                                        // passenger_pickup_divider, so the exception names the
                                        // divider.
                                        if (textView3 != null && (pickupDivider = ViewBindings.findChildViewById(view, (i = ResourceIds.passenger_pickup_divider))) != null) {
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_info);
                                            if (textView4 != null) {
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_action_icon);
                                                if (imageView3 != null) {
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_status);
                                                    if (textView5 != null) {
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_drop_label);
                                                        View dropDivider;
                                                        // The drop label and drop divider pair follow the
                                                        // same short-circuit rule as the pickup pair above.
                                                        if (textView6 != null && (dropDivider = ViewBindings.findChildViewById(view, (i = ResourceIds.passenger_drop_divider))) != null) {
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_drop_text);
                                                            if (textView7 != null) {
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_fare);
                                                                if (textView8 != null) {
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_time);
                                                                    if (textView9 != null) {
                                                                        // The cast of the root to ConstraintLayout happens
                                                                        // only here; a different root type throws
                                                                        // ClassCastException after all eighteen lookups
                                                                        // succeed.
                                                                        return new SharedJobPassangerInfoRecyclerViewBinding((ConstraintLayout) view, linearLayout, linearLayout2, imageView, linearLayout3, linearLayout4, imageView2, textView, textView2, textView3, pickupDivider, textView4, imageView3, textView5, textView6, dropDivider, textView7, textView8, textView9);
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
        // Shared exit for every failed lookup; the message uses the full resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attachment; the caller adds the returned root to a container
     * itself.
     */
    public static SharedJobPassangerInfoRecyclerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }
}
