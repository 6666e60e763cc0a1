/*
 * Binds the stop row layout and exposes two icon-and-container pairs and two text views as typed
 * fields. inflate delegates to inflateWithAttach with no parent. inflateWithAttach inflates the
 * layout detached, optionally adds the root to the parent, then hands it to bind. bind resolves
 * the six children in a fixed order and either builds the instance from all of them or throws,
 * naming the first one that is absent.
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
 * Generated class for shared job stop adapter view.
 */
public final class SharedJobStopAdapterViewBinding {

    public final ImageView firstIcon;
    public final LinearLayout firstContainer;
    public final ImageView secondIcon;
    public final LinearLayout secondContainer;
    public final TextView primaryText;
    public final TextView secondaryText;
    private final LinearLayout root;

    private SharedJobStopAdapterViewBinding(LinearLayout root, ImageView firstIcon, LinearLayout firstContainer, ImageView secondIcon,
                                               LinearLayout secondContainer, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.firstContainer = firstContainer;
        this.secondIcon = secondIcon;
        this.secondContainer = secondContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static SharedJobStopAdapterViewBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static SharedJobStopAdapterViewBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps bind working on the
        // inflated root itself. The parent still supplies layout parameters and must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.shared_job_stop_adapter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SharedJobStopAdapterViewBinding bind(View rootView) {
        // The lookups are nested, so each later view is searched for only after every earlier one
        // was found. For example, if firstIcon and firstContainer exist but secondIcon does not,
        // id ends as stop_second_icon and the remaining three are never queried.
        int id = ResourceIds.stop_first_icon;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstIcon != null) {
            id = ResourceIds.stop_first_container;
            LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstContainer != null) {
                id = ResourceIds.stop_second_icon;
                ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondIcon != null) {
                    id = ResourceIds.stop_second_container;
                    LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (secondContainer != null) {
                        id = ResourceIds.stop_primary_text;
                        TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (primaryText != null) {
                            id = ResourceIds.stop_secondary_text;
                            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondaryText != null) {
                                // rootView is cast to LinearLayout, so a layout whose root is
                                // another type throws ClassCastException here even when every
                                // child was found.
                                return new SharedJobStopAdapterViewBinding((LinearLayout) rootView, firstIcon, firstContainer, secondIcon,
                                        secondContainer, primaryText, secondaryText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of that last attempted ID
        // makes up the exception message.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
