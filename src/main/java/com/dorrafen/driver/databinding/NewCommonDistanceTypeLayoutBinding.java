/*
 * Binds the distance-type row, a ConstraintLayout root holding one image and two text views. bind
 * casts the root first, then looks up the three children by id in turn. It throws a
 * NullPointerException naming the first child not found. inflate and inflateAndAttach inflate the
 * layout and pass the root to bind.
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

public final class NewCommonDistanceTypeLayoutBinding {

    /**
     * constraintLayout2 is the root itself, because bind passes the same instance for it and for
     * rootLayout.
     */
    public final ConstraintLayout constraintLayout2;

    private final ConstraintLayout rootLayout;

    public final ImageView imageView28;

    public final TextView textView103;

    public final TextView textView141;

    private NewCommonDistanceTypeLayoutBinding(ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout2;
        this.constraintLayout2 = constraintLayout3;
        this.imageView28 = imageView;
        this.textView103 = textView;
        this.textView141 = textView2;
    }

    public static NewCommonDistanceTypeLayoutBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        View view = layoutInflater.inflate(LayoutIds.new_common_distance_type_layout, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    public static NewCommonDistanceTypeLayoutBinding bind(View view) {
        int id = ResourceIds.distanceTypeImage;
        // The cast comes before every lookup, so a root that is not a ConstraintLayout fails with
        // a ClassCastException even if all the children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.distanceTypeText1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ResourceIds.distanceTypeText2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new NewCommonDistanceTypeLayoutBinding(constraintLayout, constraintLayout, imageView, textView, textView2);
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that lookup's id. For
        // example, it is distanceTypeText2 when the image and the first text were found but the
        // second text was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NewCommonDistanceTypeLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
