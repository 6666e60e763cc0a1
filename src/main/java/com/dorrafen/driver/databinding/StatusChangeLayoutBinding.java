/*
 * Binds the status change layout: an action button, a status icon, and title and subtitle texts
 * under a ConstraintLayout root. inflate goes through inflateWithAttach to bind. bind finds the
 * four children in that order and builds the binding only when all of them exist.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Generated class for status change layout.
 */
public final class StatusChangeLayoutBinding {

    public final Button actionButton;
    public final ImageView statusIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    private final ConstraintLayout root;

    private StatusChangeLayoutBinding(ConstraintLayout root, Button actionButton, ImageView statusIcon,
                                        TextView titleText, TextView subtitleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static StatusChangeLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static StatusChangeLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind gets the inflated root; the addView below runs only on
        // request and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.status_change_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatusChangeLayoutBinding bind(View rootView) {
        // The order is button, icon, title, subtitle. For example, with the button and icon
        // present but no title, id ends as status_change_title_text, the subtitle is never
        // searched, and the message names the title.
        int id = ResourceIds.status_change_action_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.status_change_icon;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon != null) {
                id = ResourceIds.status_change_title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.status_change_subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        // The root is cast to ConstraintLayout only here, after all four children
                        // were found.
                        return new StatusChangeLayoutBinding((ConstraintLayout) rootView, actionButton, statusIcon, titleText, subtitleText);
                    }
                }
            }
        }
        // Reached only after a null lookup; id then holds the ID of the view that was missing.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
