/*
 * Binds the payment-type row, a ConstraintLayout root with one ImageView and two TextViews found
 * by id. bind fails fast with a NullPointerException naming the first missing child.
 * NewJobOfferLayoutBinding calls it once for each of its three payment-type includes. inflate
 * builds the row without a parent.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class NewCommonPaymentTypeLayoutBinding {

    /**
     * Root view of the row, exposed publicly; rootLayout refers to the same object.
     */
    public final ConstraintLayout constraintLayout2;

    private final ConstraintLayout rootLayout;

    public final ImageView paymentIcon;

    public final TextView paymentText;

    public final TextView textView190;

    private NewCommonPaymentTypeLayoutBinding(ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout2;
        this.constraintLayout2 = constraintLayout3;
        this.paymentIcon = imageView;
        this.paymentText = textView;
        this.textView190 = textView2;
    }

    public static NewCommonPaymentTypeLayoutBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        View view = layoutInflater.inflate(LayoutIds.new_common_payment_type_layout, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    public static NewCommonPaymentTypeLayoutBinding bind(View view) {
        int id = ResourceIds.paymentTypeImage;
        // Casting before the lookups means a wrong root type throws a ClassCastException rather
        // than the missing-view error below.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.paymentTypeText1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ResourceIds.paymentTypeText2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new NewCommonPaymentTypeLayoutBinding(constraintLayout, constraintLayout, imageView, textView, textView2);
                }
            }
        }
        // getResourceName turns the int id into its resource name for the message. For example, it
        // gives the paymentTypeText1 entry if only the image was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NewCommonPaymentTypeLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
