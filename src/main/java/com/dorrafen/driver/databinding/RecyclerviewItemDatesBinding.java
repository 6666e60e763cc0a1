/*
 * Binds the recyclerview_item_dates layout, a LinearLayout root holding an ImageView, a nested
 * RecyclerView and a TextView, all required. inflate hands the new tree to bind. bind resolves the
 * three ids in order and either builds the object or throws NullPointerException naming the first
 * id it could not find.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerviewItemDatesBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Nested list inside the bound tree; this class only finds it and sets no adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    private RecyclerviewItemDatesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
                                         @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * Detached inflation followed by an optional addView; with attachToParent true the parent must
     * be non-null.
     */
    @NonNull
    public static RecyclerviewItemDatesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerview_item_dates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewItemDatesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out on null, so the code after this block runs only when some view
        // was not found.
        missingId:
        {
            id = ResourceIds.dates_image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // If a view with dates_recycler_view exists but is not a RecyclerView, this cast
            // throws ClassCastException before the null check is reached.
            id = ResourceIds.dates_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.dates_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new RecyclerviewItemDatesBinding((LinearLayout) rootView, imageView, recyclerView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerviewItemDatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
