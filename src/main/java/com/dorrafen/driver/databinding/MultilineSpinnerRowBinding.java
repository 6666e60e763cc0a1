/*
 * Wraps a layout whose root is itself a TextView and gives typed access to it. inflateAndAttach
 * inflates the layout without attaching it, adds it to the parent only if asked, and then hands
 * the root to bind. inflate is the same path with no parent.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class MultilineSpinnerRowBinding {

    private final TextView textView;

    private MultilineSpinnerRowBinding(TextView textView) {
        this.textView = textView;
    }

    public static MultilineSpinnerRowBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        View view2 = layoutInflater.inflate(LayoutIds.multiline_spinner_row, viewGroup, false);
        if (attach) {
            viewGroup.addView(view2);
        }

        return bind(view2);
    }

    public static MultilineSpinnerRowBinding bind(View view) {
        // bind rejects a null root up front. A root that is not a TextView fails the cast below
        // with a ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new MultilineSpinnerRowBinding((TextView) view);
    }

    public static MultilineSpinnerRowBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
