/*
 * Binds the passenger list row layout and exposes its name text and avatar image. Both inflate
 * paths run through inflateWithAttach to bind, which requires both children to be present and the
 * root to be a ConstraintLayout.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Generated class for shared job travel passenger info recycler view.
 */
public final class SharedJobTravelPassengerInfoRecyclerViewBinding {

    public final TextView nameText;
    public final ImageView avatarImage;
    private final ConstraintLayout root;

    private SharedJobTravelPassengerInfoRecyclerViewBinding(ConstraintLayout root, TextView nameText, ImageView avatarImage) {
        this.root = root;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
    }

    public static SharedJobTravelPassengerInfoRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static SharedJobTravelPassengerInfoRecyclerViewBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent,
                                                                                     boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the row root rather than the parent, which
        // is what bind expects. The addView below runs only when attachToParent is true and needs
        // a non-null parent.
        View root = inflater.inflate(LayoutIds.shared_job_travel_passenger_info_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SharedJobTravelPassengerInfoRecyclerViewBinding bind(View rootView) {
        // The name text is checked first. If it is missing, id still holds passenger_name_text and
        // the avatar is never looked up. If only the avatar is missing, id holds
        // passenger_avatar_image.
        int id = ResourceIds.passenger_name_text;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            id = ResourceIds.passenger_avatar_image;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                return new SharedJobTravelPassengerInfoRecyclerViewBinding((ConstraintLayout) rootView, nameText, avatarImage);
            }
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
