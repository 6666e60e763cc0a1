/*
 * Binds a layout made of one TextView by reusing the inflated root for both fields. No child IDs
 * are searched, so bind can fail only on a null or wrongly typed root.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Generated class for spinner text.
 */
public final class SpinnerTextBinding {

    /** The root element as well as the text within the layout. */
    public final TextView text;
    private final TextView root;

    private SpinnerTextBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public static SpinnerTextBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static SpinnerTextBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.spinner_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpinnerTextBinding bind(View rootView) {
        // Without this check, the cast below would accept null and produce a binding whose fields
        // are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView view = (TextView) rootView;
        return new SpinnerTextBinding(view, view);
    }
}
