/*
 * Binds the recyclerview_item_locations layout, whose CoordinatorLayout root must contain fourteen
 * required children: four ImageViews, two ConstraintLayouts, a LinearLayout, a plain View and six
 * TextViews. Callers reach bind through either inflate overload, or call it on an existing tree.
 * bind resolves the ids one at a time in a fixed order and passes all fourteen to the constructor
 * in that same order. Any miss ends the lookups and throws a NullPointerException whose message
 * carries the missing id's resource name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

public final class RecyclerviewItemLocationsBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ConstraintLayout firstLayout;

    /**
     * Held as a plain View because its lookup has no cast, so a widget of any type with this id is
     * accepted.
     */
    @NonNull
    public final View spacerView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final ConstraintLayout secondLayout;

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

    /**
     * Parameters are positional and several share a type, so swapping two ImageView or TextView
     * arguments would compile yet bind the wrong views. bind passes them in the same order it
     * finds them.
     */
    private RecyclerviewItemLocationsBinding(@NonNull CoordinatorLayout rootView,
                                             @NonNull ImageView firstImageView,
                                             @NonNull ConstraintLayout firstLayout, @NonNull View spacerView,
                                             @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
                                             @NonNull LinearLayout linearLayout, @NonNull ImageView fourthImageView,
                                             @NonNull ConstraintLayout secondLayout, @NonNull TextView firstTextView,
                                             @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
                                             @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
                                             @NonNull TextView sixthTextView) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.firstLayout = firstLayout;
        this.spacerView = spacerView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.linearLayout = linearLayout;
        this.fourthImageView = fourthImageView;
        this.secondLayout = secondLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }

    /**
     * The inflater receives parent only for layout params and never attaches. attachToParent true
     * then calls parent.addView, so a null parent throws NullPointerException there.
     */
    @NonNull
    public static RecyclerviewItemLocationsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerview_item_locations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewItemLocationsBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so once the block is left by a break it names the view
        // that was not found.
        int id;
        missingId:
        {
            // Lookups stop at the first miss. Example: with the first eight views present and
            // locations_first_text_view absent, id holds that id and the five remaining text view
            // lookups are skipped.
            id = ResourceIds.locations_first_image_view;
            ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = ResourceIds.locations_first_layout;
            ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            // No cast here, so this lookup can fail only by returning null, never with
            // ClassCastException.
            id = ResourceIds.locations_spacer_view;
            View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }

            id = ResourceIds.locations_second_image_view;
            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = ResourceIds.locations_third_image_view;
            ImageView thirdImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = ResourceIds.locations_linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ResourceIds.locations_fourth_image_view;
            ImageView fourthImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fourthImageView == null) {
                break missingId;
            }

            id = ResourceIds.locations_second_layout;
            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ResourceIds.locations_first_text_view;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = ResourceIds.locations_second_text_view;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = ResourceIds.locations_third_text_view;
            TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = ResourceIds.locations_fourth_text_view;
            TextView fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = ResourceIds.locations_fifth_text_view;
            TextView fifthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = ResourceIds.locations_sixth_text_view;
            TextView sixthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout or this cast throws ClassCastException.
            return new RecyclerviewItemLocationsBinding((CoordinatorLayout) rootView, firstImageView, firstLayout,
                    spacerView, secondImageView, thirdImageView, linearLayout, fourthImageView, secondLayout,
                    firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView);
        }
        // Runs only after a break. getResourceName converts the int id to its package:type/entry
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same as inflate(inflater, null, false): the root has no parent and no parent-derived layout
     * params.
     */
    @NonNull
    public static RecyclerviewItemLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
