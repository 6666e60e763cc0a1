/*
 * Binds the requested_invoice_item layout, a CoordinatorLayout root holding fourteen required
 * children: three ConstraintLayouts, two ImageViews, eight TextViews and a plain View. inflate
 * creates the tree without attaching, optionally adds it to parent and passes it to bind. bind
 * resolves every id in a fixed order, ending with invoice_divider. It either constructs the object
 * with all fourteen references or throws NullPointerException naming the first id it could not
 * find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

public final class RequestedInvoiceItemBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final TextView eighthTextView;

    /**
     * Typed as a plain View because its lookup has no cast, so a widget of any type with
     * invoice_divider is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Arguments are positional and many share a type. bind supplies them in the same order as its
     * lookups, and reordering either side without the other would silently bind the wrong views.
     */
    private RequestedInvoiceItemBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout firstLayout,
                                        @NonNull ConstraintLayout secondLayout, @NonNull ImageView firstImageView,
                                        @NonNull ImageView secondImageView, @NonNull ConstraintLayout thirdLayout,
                                        @NonNull TextView firstTextView, @NonNull TextView secondTextView,
                                        @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
                                        @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
                                        @NonNull TextView seventhTextView, @NonNull TextView eighthTextView,
                                        @NonNull View divider) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdLayout = thirdLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.divider = divider;
    }

    /**
     * The inflater gets parent only for layout params; attachToParent true relies on a non-null
     * parent for the later addView.
     */
    @NonNull
    public static RequestedInvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.requested_invoice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestedInvoiceItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the throw after the block reports the failing id.
        int id;
        missingId:
        {
            // Lookups run top to bottom and stop at the first null. Example: if only
            // invoice_divider is absent, all thirteen earlier lookups succeed and the message
            // names invoice_divider.
            id = ResourceIds.invoice_first_layout;
            ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ResourceIds.invoice_second_layout;
            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ResourceIds.invoice_first_image_view;
            ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = ResourceIds.invoice_second_image_view;
            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = ResourceIds.invoice_third_layout;
            ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = ResourceIds.invoice_first_text_view;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = ResourceIds.invoice_second_text_view;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = ResourceIds.invoice_third_text_view;
            TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = ResourceIds.invoice_fourth_text_view;
            TextView fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = ResourceIds.invoice_fifth_text_view;
            TextView fifthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = ResourceIds.invoice_sixth_text_view;
            TextView sixthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }

            id = ResourceIds.invoice_seventh_text_view;
            TextView seventhTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (seventhTextView == null) {
                break missingId;
            }

            id = ResourceIds.invoice_eighth_text_view;
            TextView eighthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eighthTextView == null) {
                break missingId;
            }

            id = ResourceIds.invoice_divider;
            // Without a cast, this step can fail only by returning null.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a CoordinatorLayout.
            return new RequestedInvoiceItemBinding((CoordinatorLayout) rootView, firstLayout, secondLayout,
                    firstImageView, secondImageView, thirdLayout, firstTextView, secondTextView, thirdTextView,
                    fourthTextView, fifthTextView, sixthTextView, seventhTextView, eighthTextView, divider);
        }
        // Reached only through a break. getResourceName maps the int id to its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Equivalent to inflate(inflater, null, false), giving a detached root with no parent layout
     * params.
     */
    @NonNull
    public static RequestedInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
