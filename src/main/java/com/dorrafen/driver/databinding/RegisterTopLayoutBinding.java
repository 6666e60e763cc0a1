/*
 * Binds the register_top_layout layout, a ConstraintLayout root holding ten required ImageViews.
 * inflate builds the tree and passes it to bind. bind looks up register_top_first_image_view
 * through register_top_tenth_image_view in order and hands them positionally to the constructor.
 * The constructor stores them under fields whose names do not all follow that numbering, so
 * callers must go by the mapping the constructor sets rather than by field names alone.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class RegisterTopLayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view bound from register_top_first_image_view.
     */
    @NonNull
    public final ImageView stepOne;

    /**
     * Holds the view bound from register_top_second_image_view.
     */
    @NonNull
    public final ImageView vehicleStep;

    @NonNull
    public final ImageView thirdImageView;

    /**
     * Holds the view bound from register_top_fourth_image_view.
     */
    @NonNull
    public final ImageView stepFour;

    @NonNull
    public final ImageView fifthImageView;

    /**
     * Holds the view bound from register_top_sixth_image_view.
     */
    @NonNull
    public final ImageView stepSix;

    @NonNull
    public final ImageView seventhImageView;

    @NonNull
    public final ImageView eighthImageView;

    @NonNull
    public final ImageView ninthImageView;

    @NonNull
    public final ImageView tenthImageView;

    /**
     * Parameters follow the lookup order in bind. The first, second, fourth and sixth are stored
     * under stepOne, vehicleStep, stepFour and stepSix; the rest go to fields with matching
     * ordinal names.
     */
    private RegisterTopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImageView,
                                     @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
                                     @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView,
                                     @NonNull ImageView sixthImageView, @NonNull ImageView seventhImageView,
                                     @NonNull ImageView eighthImageView, @NonNull ImageView ninthImageView,
                                     @NonNull ImageView tenthImageView) {
        this.rootView = rootView;
        this.stepOne = firstImageView;
        this.vehicleStep = secondImageView;
        this.thirdImageView = thirdImageView;
        this.stepFour = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.stepSix = sixthImageView;
        this.seventhImageView = seventhImageView;
        this.eighthImageView = eighthImageView;
        this.ninthImageView = ninthImageView;
        this.tenthImageView = tenthImageView;
    }

    @NonNull
    public static RegisterTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated detached; the optional addView afterwards requires a non-null parent.
        View root = inflater.inflate(LayoutIds.register_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterTopLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so a break leaves the missing id available for the message.
        int id;
        missingId:
        {
            // Example: if the first five image views exist and register_top_sixth_image_view is
            // missing, the block is left with id set to that sixth id. The message names it, and
            // the last four ids are never searched.
            id = ResourceIds.register_top_first_image_view;
            ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = ResourceIds.register_top_second_image_view;
            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = ResourceIds.register_top_third_image_view;
            ImageView thirdImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = ResourceIds.register_top_fourth_image_view;
            ImageView fourthImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fourthImageView == null) {
                break missingId;
            }

            id = ResourceIds.register_top_fifth_image_view;
            ImageView fifthImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fifthImageView == null) {
                break missingId;
            }

            id = ResourceIds.register_top_sixth_image_view;
            ImageView sixthImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sixthImageView == null) {
                break missingId;
            }

            id = ResourceIds.register_top_seventh_image_view;
            ImageView seventhImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (seventhImageView == null) {
                break missingId;
            }

            id = ResourceIds.register_top_eighth_image_view;
            ImageView eighthImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (eighthImageView == null) {
                break missingId;
            }

            id = ResourceIds.register_top_ninth_image_view;
            ImageView ninthImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ninthImageView == null) {
                break missingId;
            }

            id = ResourceIds.register_top_tenth_image_view;
            ImageView tenthImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tenthImageView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws
            // ClassCastException.
            return new RegisterTopLayoutBinding((ConstraintLayout) rootView, firstImageView, secondImageView,
                    thirdImageView, fourthImageView, fifthImageView, sixthImageView, seventhImageView, eighthImageView,
                    ninthImageView, tenthImageView);
        }
        // getResourceName gives the readable name of the id that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same as inflate(inflater, null, false), which returns a detached root.
     */
    @NonNull
    public static RegisterTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
