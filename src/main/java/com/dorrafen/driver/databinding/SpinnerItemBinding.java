/*
 * Wraps a layout whose root view is a single TextView and makes no child lookups; inflate and
 * inflateWithAttach both hand the inflated root to bind.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Generated class for spinner item.
 */
public final class SpinnerItemBinding {

    /** The root element as well as the text within the layout. */
    private final TextView root;

    private SpinnerItemBinding(TextView root) {
        this.root = root;
    }

    public static SpinnerItemBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static SpinnerItemBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpinnerItemBinding bind(View rootView) {
        // This is the only check bind makes. A null view throws with the message rootView, and a
        // root that is not a TextView throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SpinnerItemBinding((TextView) rootView);
    }
}
