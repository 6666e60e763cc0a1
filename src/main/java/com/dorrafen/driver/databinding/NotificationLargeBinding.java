/*
 * Inflates the large notification layout and binds its title and body text views. inflate
 * delegates to inflateWithParent, which delegates to bind. bind needs both views to be found, or
 * it throws a NullPointerException naming the missing id.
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

public final class NotificationLargeBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final TextView bodyText;

    private NotificationLargeBinding(LinearLayout rootView, TextView titleText, TextView bodyText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public static NotificationLargeBinding inflateWithParent(LayoutInflater inflater, ViewGroup root,
                                                             boolean attachToRoot) {
        // Passing false here makes the inflater return the new layout rather than root; attaching
        // is done separately below and needs a non-null root.
        View rootView = inflater.inflate(LayoutIds.notification_large, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static NotificationLargeBinding bind(View rootView) {
        // Lookups run title first, then body, so if both are missing the exception names
        // notification_title.
        int id = ResourceIds.notification_title;
        // Leaving this block means the view with the current id is missing
        missingView:
        {
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingView;
            }
            id = ResourceIds.notification_text;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingView;
            }
            // This cast requires the layout's root to be a LinearLayout, or it throws
            // ClassCastException.
            return new NotificationLargeBinding((LinearLayout) rootView, titleText, bodyText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached, with no parent supplying layout params.
     */
    public static NotificationLargeBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
