/*
 * Wraps the passenger info layout and gives typed access to its container, list and text child
 * views. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each child by ID and fails at once
 * if any is absent, so a constructed instance holds three non-null children.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Generated class for shared job passenger info view.
 */
public final class SharedJobPassangerInfoViewBinding {

    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;
    public final TextView textView;
    private final ConstraintLayout root;

    private SharedJobPassangerInfoViewBinding(ConstraintLayout root, ConstraintLayout layout, RecyclerView recyclerView, TextView textView) {
        this.root = root;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SharedJobPassangerInfoViewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static SharedJobPassangerInfoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters, and attaching is done
        // separately below. So parent must be non-null whenever attachToParent is true, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.shared_job_passanger_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SharedJobPassangerInfoViewBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still names the
        // missing view for the exception message below.
        int id = ResourceIds.passenger_info_layout;
        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (layout != null) {
            id = ResourceIds.passenger_info_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ResourceIds.passenger_info_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new SharedJobPassangerInfoViewBinding((ConstraintLayout) rootView, layout, recyclerView, textView);
                }
            }
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
