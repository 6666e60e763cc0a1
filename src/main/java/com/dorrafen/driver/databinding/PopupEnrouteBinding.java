/*
 * Binds the popup_enroute layout, whose LinearLayout root must contain one TextView, and exposes
 * that text view as a final field. Both inflate overloads end in bind, which throws
 * NullPointerException naming enroute_text_view if that view is absent.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class PopupEnrouteBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private PopupEnrouteBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added with parent.addView
     * after inflation rather than by the inflater.
     */
    @NonNull
    public static PopupEnrouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.popup_enroute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupEnrouteBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // There is only one lookup, so a miss always leaves id at enroute_text_view for the
            // message below.
            id = ResourceIds.enroute_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new PopupEnrouteBinding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupEnrouteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
