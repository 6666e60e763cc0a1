/*
 * Binds the dashboard earnings section: a ConstraintLayout root with an icon and two text views.
 * bind takes the root itself as containerLayout, then checks three ids in order and throws a
 * NullPointerException naming the first one absent. DashboardAdapterLayoutBinding passes it the
 * view found under dashboardEarningsSection.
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

/**
 * Immutable holder; containerLayout and rootView are the same object.
 */
public final class DashboardEarningsLayoutBinding {
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id; it is the view passed to bind, so it cannot trigger the missing-view
     * error.
     */
    public final ConstraintLayout containerLayout;

    public final ImageView iconImage;

    public final TextView amountText;

    public final TextView labelText;

    private DashboardEarningsLayoutBinding(ConstraintLayout rootView,
            ConstraintLayout containerLayout, ImageView iconImage,
            TextView amountText, TextView labelText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.amountText = amountText;
        this.labelText = labelText;
    }

    /**
     * Attaches by hand after inflating unattached; parent must be non-null when attachToParent is
     * true.
     */
    public static DashboardEarningsLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dashboardEarningsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DashboardEarningsLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of the wrong type fails with ClassCastException
            // before any id is checked.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = ResourceIds.earningsIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Lookup order is icon, amount, label; with the amount and label both missing, only
            // earningsAmount is reported.
            id = ResourceIds.earningsAmount;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ResourceIds.earningsLabel;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded.
            return new DashboardEarningsLayoutBinding((ConstraintLayout) rootView, containerLayout, iconImage,
                    amountText, labelText);
        }
        // Only reached through a break, with id holding the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parentless inflate; the root is returned detached.
     */
    public static DashboardEarningsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
