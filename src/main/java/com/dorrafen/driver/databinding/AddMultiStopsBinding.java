/*
 * Inflates or wraps the layout for one added stop, giving typed access to an edit text, a leading
 * and a trailing icon, and a custom text input layout. bind is the single place that resolves
 * these four children, and it fails fast with the name of the first missing ID.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrafen.driver.view.customview.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class AddMultiStopsBinding {

    private final LinearLayout rootView;

    public final AppCompatEditText editText;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final CustomTextInputLayout inputLayout;

    /**
     * The parameter order differs from the field order above, so callers must follow the
     * parameters. The two ImageView arguments could be swapped without a compile error, which
     * would put each icon in the other's field.
     */
    private AddMultiStopsBinding(
            LinearLayout rootView,
            ImageView leadingIcon,
            AppCompatEditText editText,
            ImageView trailingIcon,
            CustomTextInputLayout inputLayout) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.editText = editText;
        this.trailingIcon = trailingIcon;
        this.inputLayout = inputLayout;
    }

    /**
     * The root is inflated against parent but not attached, so the method returns the root itself.
     * When attachToParent is true, the root is added afterwards, and parent must then be non-null.
     */
    public static AddMultiStopsBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.addMultiStops, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup is nested inside the previous null check, so only the first missing view is
     * reported even if several are absent. A root that is not a LinearLayout fails the cast at the
     * return.
     */
    public static AddMultiStopsBinding bind(View view) {
        int id = ResourceIds.multiStopFirstImage;
        ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (leadingIcon != null) {
            id = ResourceIds.multiStopEditText;
            AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = ResourceIds.multiStopSecondImage;
                ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (trailingIcon != null) {
                    id = ResourceIds.multiStopInputLayout;
                    CustomTextInputLayout inputLayout =
                            (CustomTextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (inputLayout != null) {
                        return new AddMultiStopsBinding(
                                (LinearLayout) view, leadingIcon, editText, trailingIcon,
                                inputLayout);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's ID, which
        // getResourceName turns into a readable name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static AddMultiStopsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
