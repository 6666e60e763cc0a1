/*
 * Binds the popup_my_profile layout, a LinearLayout root holding three required TextViews. inflate
 * produces the tree and hands it to bind. bind resolves the three ids in order and either builds
 * the object or throws NullPointerException naming the first id it could not find.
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

public final class PopupMyProfileBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    private PopupMyProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTextView,
                                  @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * Inflation is always done detached. The root joins parent only through the explicit addView,
     * which throws on a null parent when attachToParent is true.
     */
    @NonNull
    public static PopupMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.popup_my_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMyProfileBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break the throw reports exactly that id.
        int id;
        missingId:
        {
            // The order decides which id gets reported. Example: if both the first and third views
            // are absent, the message names profile_first_text_view, because the block is left at
            // the first miss.
            id = ResourceIds.profile_first_text_view;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = ResourceIds.profile_second_text_view;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = ResourceIds.profile_third_text_view;
            TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new PopupMyProfileBinding((LinearLayout) rootView, firstTextView, secondTextView, thirdTextView);
        }
        // getResourceName converts the int id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
