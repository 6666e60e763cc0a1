/*
 * Inflates or wraps the airport location adapter row, whose only required child is a check box.
 * bind throws naming the check box ID if it is absent, and otherwise pairs it with the
 * ConstraintLayout root.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class AirportLocationAdapterLayoutBinding {

    private final ConstraintLayout rootView;

    public final CheckBox checkBox;

    private AirportLocationAdapterLayoutBinding(ConstraintLayout rootView, CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    /**
     * Returns the row's root rather than parent, because inflation never attaches. The root is
     * added to parent only when attachToParent is true, and parent must then be non-null.
     */
    public static AirportLocationAdapterLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.airportLocationAdapterLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * With a single required child, the check is one guard instead of a nested chain. The root
     * must be a ConstraintLayout for the cast at the return.
     */
    public static AirportLocationAdapterLayoutBinding bind(View view) {
        int id = ResourceIds.airportLocationCheckBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        return new AirportLocationAdapterLayoutBinding((ConstraintLayout) view, checkBox);
    }

    public static AirportLocationAdapterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
