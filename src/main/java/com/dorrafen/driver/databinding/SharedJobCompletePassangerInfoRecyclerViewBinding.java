/*
 * Binds the shared_job_complete_passanger_info_recycler_view layout, a passenger row with pickup
 * and drop labels, dividers, fare, time, status and a nested list, to an object of final view
 * fields. inflate and inflateInto create the view tree, and bind resolves sixteen children in a
 * fixed order. bind stops at the first null lookup and throws a NullPointerException carrying that
 * child's resource name. The root is cast to ConstraintLayout only after every child is found, so
 * an unexpected root type shows up as ClassCastException rather than a missing-view error. Callers
 * populate the row through the public fields after binding.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class SharedJobCompletePassangerInfoRecyclerViewBinding {

    /**
     * The root view that was passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final View topDivider;
    public final LinearLayout detailsLayout;

    /**
     * Resolved from the arrow_icon id, the third lookup bind performs.
     */
    public final ImageView arrowIcon;
    public final ImageView detailsIcon;

    /**
     * bind only finds this nested list; adapter and layout manager are left to the caller.
     */
    public final RecyclerView itemsList;
    /**
     * Found as a child by the passenger_container id; it is a separate view from the root held in
     * rootView.
     */
    public final ConstraintLayout passengerContainer;
    public final TextView passengerPickupLabel;

    public final TextView passengerPickupText;

    /**
     * Plain View, so any view type with this id passes the lookup.
     */
    public final View passengerPickupDivider;

    public final TextView passengerStatus;

    public final TextView passengerDropLabel;

    public final View passengerDropDivider;
    public final TextView passengerDropText;

    public final TextView passengerFare;

    public final TextView passengerTime;

    public final ImageView statusImage;

    private SharedJobCompletePassangerInfoRecyclerViewBinding(ConstraintLayout constraintLayout, View view, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, View view2, TextView textView3, TextView textView4, View view3, TextView textView5, TextView textView6, TextView textView7, ImageView imageView3) {
        this.rootView = constraintLayout;
        this.topDivider = view;
        this.detailsLayout = linearLayout;
        this.arrowIcon = imageView;
        this.detailsIcon = imageView2;
        this.itemsList = recyclerView;
        this.passengerContainer = constraintLayout2;
        this.passengerPickupLabel = textView;
        this.passengerPickupText = textView2;
        this.passengerPickupDivider = view2;
        this.passengerStatus = textView3;
        this.passengerDropLabel = textView4;
        this.passengerDropDivider = view3;
        this.passengerDropText = textView5;
        this.passengerFare = textView6;
        this.passengerTime = textView7;
        this.statusImage = imageView3;
    }

    /**
     * Inflates against the parent for LayoutParams but with attachToRoot false, then adds the view
     * manually when z is true. With z true, a null viewGroup throws at addView.
     */
    public static SharedJobCompletePassangerInfoRecyclerViewBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.shared_job_complete_passanger_info_recycler_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * bind performs a depth-first chain of lookups, where each level runs only if the previous
     * view was found. i is reassigned before every lookup so that, on failure, it still names the
     * view that was missing.
     */
    public static SharedJobCompletePassangerInfoRecyclerViewBinding bind(View view) {
        // The first lookup, top_divider, is typed as plain View; the two passenger dividers later
        // use the same untyped form.
        int i = ResourceIds.top_divider;
        View divider = ViewBindings.findChildViewById(view, i);
        if (divider != null) {
            i = ResourceIds.details_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.arrow_icon);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.details_icon);
                    if (imageView2 != null) {
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i = ResourceIds.items_list);
                        if (recyclerView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_container);
                            if (constraintLayout != null) {
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_pickup_label);
                                if (textView != null) {
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_pickup_text);
                                    View pickupDivider;
                                    // The divider lookup sits inside the condition. If
                                    // passenger_pickup_text is null, short-circuiting skips the
                                    // divider and i stays at passenger_pickup_text. If the text is
                                    // found but the divider is not, i has already moved to
                                    // passenger_pickup_divider, so the exception names the
                                    // divider.
                                    if (textView2 != null && (pickupDivider = ViewBindings.findChildViewById(view, (i = ResourceIds.passenger_pickup_divider))) != null) {
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_status);
                                        if (textView3 != null) {
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_drop_label);
                                            View dropDivider;
                                            // Same pattern as the pickup pair: i names
                                            // passenger_drop_label when the label is missing, or
                                            // passenger_drop_divider when only the divider is
                                            // missing.
                                            if (textView4 != null && (dropDivider = ViewBindings.findChildViewById(view, (i = ResourceIds.passenger_drop_divider))) != null) {
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_drop_text);
                                                if (textView5 != null) {
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_fare);
                                                    if (textView6 != null) {
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_time);
                                                        if (textView7 != null) {
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.status_image);
                                                            if (imageView3 != null) {
                                                                // The root cast happens here, after all sixteen
                                                                // lookups succeed.
                                                                return new SharedJobCompletePassangerInfoRecyclerViewBinding((ConstraintLayout) view, divider, linearLayout, imageView, imageView2, recyclerView, constraintLayout, textView, textView2, pickupDivider, textView3, textView4, dropDivider, textView5, textView6, textView7, imageView3);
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
        // Reached whenever any lookup in the chain returned null. getResourceName turns i into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attachment, so the root comes back detached.
     */
    public static SharedJobCompletePassangerInfoRecyclerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }
}
