/*
 * Wraps the LayoutIds.googleLogoFooter layout, a LinearLayout root with one required ImageView, in
 * an object exposing that image. The inflate methods build the tree and then call bind, which
 * finds the image by ID and throws a NullPointerException naming googleLogoImageView's resource if
 * it is absent.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

public final class GoogleLogoFooterBinding {
    public final ImageView imageView;
    private final LinearLayout rootView;

    private GoogleLogoFooterBinding(LinearLayout linearLayout, ImageView imageView) {
        this.rootView = linearLayout;
        this.imageView = imageView;
    }

    public static GoogleLogoFooterBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.googleLogoFooter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The image is searched among the descendants of view, not on view itself, so view must be the
     * LinearLayout root, which is cast on success.
     */
    public static GoogleLogoFooterBinding bind(View view) {
        int i = ResourceIds.googleLogoImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            return new GoogleLogoFooterBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static GoogleLogoFooterBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
