/*
 * Binds the previous_multistop_adapter layout: a LinearLayout root with six required children (two
 * ImageViews, a RelativeLayout, a nested LinearLayout and two TextViews). inflate creates the tree
 * detached from parent, optionally attaches it and delegates to bind. bind resolves the six ids in
 * declaration order and builds the object in one constructor call. The first null lookup skips the
 * rest and throws with that id's resource name.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class PreviousMultistopAdapterBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView secondImageView;

    /**
     * A nested LinearLayout, separate from the private rootView field even though both have the
     * same type.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Parameters are positional and several share a type, so bind must pass them in the same order
     * it finds them; otherwise fields would point at the wrong views.
     */
    private PreviousMultistopAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
                                            @NonNull RelativeLayout relativeLayout, @NonNull ImageView secondImageView,
                                            @NonNull LinearLayout linearLayout, @NonNull TextView firstTextView,
                                            @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.relativeLayout = relativeLayout;
        this.secondImageView = secondImageView;
        this.linearLayout = linearLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * The inflater uses parent only for layout params. Attaching is a separate addView, which
     * throws NullPointerException for a null parent when attachToParent is true.
     */
    @NonNull
    public static PreviousMultistopAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.previous_multistop_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviousMultistopAdapterBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the throw after the block can name it.
        int id;
        missingId:
        {
            // Example: if multistop_icon_view and multistop_relative_layout are found but
            // multistop_second_image_view is not, id is left at that third id and the remaining
            // three lookups never run.
            id = ResourceIds.multistop_icon_view;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.multistop_relative_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = ResourceIds.multistop_second_image_view;
            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = ResourceIds.multistop_linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ResourceIds.multistop_first_text_view;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = ResourceIds.multistop_second_text_view;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; any other root type ends in
            // ClassCastException rather than the missing-view error.
            return new PreviousMultistopAdapterBinding((LinearLayout) rootView, iconView, relativeLayout,
                    secondImageView, linearLayout, firstTextView, secondTextView);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PreviousMultistopAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
