/*
 * Binds the fare-type row, a ConstraintLayout root with an image and two text views. bind casts
 * the root, then checks fareTypeImage, fareTypeText1 and fareTypeText2 in that order, and throws
 * on the first one absent. The two inflate entry points only inflate the layout and defer to bind.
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

public final class NewCommonFareTypeLayoutBinding {

    /**
     * Holds the root, the same object as rootLayout, since bind passes the cast root for both.
     */
    public final ConstraintLayout constraintLayout2;

    private final ConstraintLayout rootLayout;

    public final ImageView imageView29;

    public final TextView textView151;

    public final TextView textView152;

    private NewCommonFareTypeLayoutBinding(ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout2;
        this.constraintLayout2 = constraintLayout3;
        this.imageView29 = imageView;
        this.textView151 = textView;
        this.textView152 = textView2;
    }

    public static NewCommonFareTypeLayoutBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        // Inflated with attachToRoot false, so inflate returns the row itself. When attach is set,
        // the row is then added to the parent, and a null parent with attach true fails at that
        // step.
        View view = layoutInflater.inflate(LayoutIds.new_common_fare_type_layout, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    public static NewCommonFareTypeLayoutBinding bind(View view) {
        int id = ResourceIds.fareTypeImage;
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.fareTypeText1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ResourceIds.fareTypeText2;
                // This is the last required child. If it is missing, id already equals
                // fareTypeText2 and the thrown message names it.
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new NewCommonFareTypeLayoutBinding(constraintLayout, constraintLayout, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NewCommonFareTypeLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
