/*
 * Wraps the LayoutIds.gridLayout layout, a LinearLayout root holding an ImageView and a TextView,
 * in an object with one field per child. inflate or inflateWithParent inflate the layout and call
 * bind, which looks up the image first, then the text, and builds the object only when both exist.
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

public final class GridLayoutBinding {
    public final ImageView imageView;
    private final LinearLayout rootView;
    public final TextView textView;

    private GridLayoutBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    public static GridLayoutBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.gridLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * If gridImageView is missing, the text lookup never runs and the message names gridImageView.
     * If only the text is missing, i was already reassigned to gridTextView, so that ID is
     * reported.
     */
    public static GridLayoutBinding bind(View view) {
        int i = ResourceIds.gridImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResourceIds.gridTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new GridLayoutBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static GridLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
