/*
 * Binds the preview_recyclerview_item layout, a RelativeLayout root holding an ImageView and a
 * ProgressBar, both required. inflate creates the tree detached, optionally adds it to a parent
 * and passes it to bind. bind resolves both ids, or throws NullPointerException naming the one
 * that is missing.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class PreviewRecyclerviewItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    private PreviewRecyclerviewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
                                           @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    /**
     * With attachToParent false, parent still supplies layout params to the inflater while the
     * root stays unattached. Passing true with a null parent throws at addView.
     */
    @NonNull
    public static PreviewRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.preview_recyclerview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewRecyclerviewItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ResourceIds.preview_image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This lookup runs only if the image view was found, so a message naming
            // preview_progress_bar means the image view lookup succeeded.
            id = ResourceIds.preview_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new PreviewRecyclerviewItemBinding((RelativeLayout) rootView, imageView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PreviewRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
