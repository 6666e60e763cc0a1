/*
 * Gives typed references to the title, subtitle, icon and action button of the
 * fragment_appearance_bottom layout, so callers avoid repeated ID lookups. Either inflate overload
 * builds the view tree and hands it to bind, which resolves each child by ID and then builds the
 * instance. bind can also be called on its own with a tree that is already inflated. All four
 * views must exist, or bind throws before any instance is built.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentAppearanceBottomBinding {
    /**
     * The outermost view of the layout. bind gets it by casting rootView, so the layout's top
     * element must be a ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final TextView titleView;

    public final Button actionButton;

    public final ImageView iconView;

    public final TextView subtitleView;

    private FragmentAppearanceBottomBinding(ConstraintLayout root, TextView titleView, Button
            actionButton, ImageView iconView, TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    public static FragmentAppearanceBottomBinding inflate(LayoutInflater inflater, ViewGroup
            parent, boolean attachToParent) {
        int root = LayoutIds.fragment_appearance_bottom;
        // Inflating with attach set to false still lets the parent supply layout params, and it
        // makes inflate return the layout's own root rather than the parent. Attaching is then
        // done by addView, which is why parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(root, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static FragmentAppearanceBottomBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so when a lookup returns null the code
        // at the end names that view. For example, if action_button is absent, id still equals
        // ResourceIds.action_button.
        int id;
        id = ResourceIds.title_view;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ResourceIds.action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ResourceIds.icon_view;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = ResourceIds.subtitle_view;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        return new FragmentAppearanceBottomBinding((ConstraintLayout) rootView,
                                titleView, actionButton, iconView, subtitleView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentAppearanceBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
