/*
 * Binds a snippet row whose only named child is one text view under a LinearLayout root, through
 * the inflate, inflateWithAttach and bind chain.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Generated class for snippet item 2.
 */
public final class SnippetItem2Binding {

    /** The text within the layout. */
    public final TextView text;
    private final LinearLayout root;

    private SnippetItem2Binding(LinearLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public static SnippetItem2Binding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static SnippetItem2Binding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the row root for bind; addView then needs
        // a non-null parent.
        View root = inflater.inflate(LayoutIds.snippet_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SnippetItem2Binding bind(View rootView) {
        // With only one required child, id never changes, so any failure message names
        // snippet_item2_text.
        int id = ResourceIds.snippet_item2_text;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            // The root is cast to LinearLayout only after the text is found.
            return new SnippetItem2Binding((LinearLayout) rootView, text);
        }

        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
