/*
 * Binds a two-view snippet row: an icon and a text under a LinearLayout root. Both inflate paths
 * pass through inflateWithAttach to bind. bind requires the icon and then the text, and throws
 * naming whichever is missing first.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Generated class for snippet item 1.
 */
public final class SnippetItem1Binding {

    public final ImageView icon;
    public final TextView text;
    private final LinearLayout root;

    private SnippetItem1Binding(LinearLayout root, ImageView icon, TextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    public static SnippetItem1Binding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static SnippetItem1Binding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when asked; parent must be non-null in that
        // case.
        View root = inflater.inflate(LayoutIds.snippet_item1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SnippetItem1Binding bind(View rootView) {
        int id = ResourceIds.snippet_item1_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ResourceIds.snippet_item1_text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // Both children were found. The root cast requires the layout's top element to be
                // a LinearLayout, or a ClassCastException occurs.
                return new SnippetItem1Binding((LinearLayout) rootView, icon, text);
            }
        }
        // id is snippet_item1_icon if the icon was missing, or snippet_item1_text if only the text
        // was.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
