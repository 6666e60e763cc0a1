/*
 * Binds the shared_job_enroute_view layout, a header, details and content area with pickup and
 * drop labels, dividers, a passenger list, a route title and a summary, to an object of final view
 * fields. inflate and inflateInto produce the view tree and delegate to bind. bind resolves eleven
 * children in order and throws a NullPointerException naming the first id that is missing. The
 * root is cast to ConstraintLayout only when the binding is built. The resulting fields are read
 * by the caller to fill in the en-route screen, and the list's adapter is attached outside this
 * class.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class SharedJobEnrouteViewBinding {

    /**
     * The root passed to bind. It is a different view from contentLayout, which is a child found
     * by id.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;
    public final LinearLayout detailsLayout;

    public final ConstraintLayout headerLayout;
    public final TextView passengerPickupLabel;

    public final TextView passengerPickupText;
    public final View passengerPickupDivider;
    /**
     * Only located here; no adapter or layout manager is set, so the caller must supply both.
     */
    public final RecyclerView passengerList;

    public final TextView passengerDropLabel;

    /**
     * Plain View type, so any view with this id satisfies bind.
     */
    public final View passengerDropDivider;

    public final TextView routeTitle;

    public final TextView summaryText;

    private SharedJobEnrouteViewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout, ConstraintLayout constraintLayout3, TextView textView, TextView textView2, View view, RecyclerView recyclerView, TextView textView3, View view2, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.detailsLayout = linearLayout;
        this.headerLayout = constraintLayout3;
        this.passengerPickupLabel = textView;
        this.passengerPickupText = textView2;
        this.passengerPickupDivider = view;
        this.passengerList = recyclerView;
        this.passengerDropLabel = textView3;
        this.passengerDropDivider = view2;
        this.routeTitle = textView4;
        this.summaryText = textView5;
    }

    /**
     * The parent informs LayoutParams only; attachment is manual and happens when z is true. That
     * case needs a non-null viewGroup.
     */
    public static SharedJobEnrouteViewBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.shared_job_enroute_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup assigns its id to i first, and a null result drops straight to the throw. i
     * therefore always names the first missing child.
     */
    public static SharedJobEnrouteViewBinding bind(View view) {
        int i = ResourceIds.content_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i = ResourceIds.details_layout);
            if (linearLayout != null) {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i = ResourceIds.header_layout);
                if (constraintLayout2 != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_pickup_label);
                    if (textView != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_pickup_text);
                        if (textView2 != null) {
                            // The pickup divider is looked up on its own line, unlike the drop
                            // divider, which is looked up inside the label's condition. Both forms
                            // leave i at the divider's id if the divider is missing.
                            View pickupDivider = ViewBindings.findChildViewById(view, (i = ResourceIds.passenger_pickup_divider));
                            if (pickupDivider != null) {
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_list);
                                if (recyclerView != null) {
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_drop_label);
                                    View dropDivider;
                                    // If passenger_drop_label is null, short-circuiting skips the
                                    // divider lookup and i stays at passenger_drop_label.
                                    // Otherwise i moves to passenger_drop_divider before that
                                    // lookup.
                                    if (textView3 != null && (dropDivider = ViewBindings.findChildViewById(view, (i = ResourceIds.passenger_drop_divider))) != null) {
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.route_title);
                                        if (textView4 != null) {
                                            // The id here is summaryText in camel case, unlike the
                                            // snake-case ids around it.
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.summaryText);
                                            if (textView5 != null) {
                                                // The cast of the root to ConstraintLayout happens
                                                // only after all eleven children were found.
                                                return new SharedJobEnrouteViewBinding((ConstraintLayout) view, constraintLayout, linearLayout, constraintLayout2, textView, textView2, pickupDivider, recyclerView, textView3, dropDivider, textView4, textView5);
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
        // getResourceName converts i into the full resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with a null parent and no attachment, so the root is returned detached.
     */
    public static SharedJobEnrouteViewBinding inflate(LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }
}
