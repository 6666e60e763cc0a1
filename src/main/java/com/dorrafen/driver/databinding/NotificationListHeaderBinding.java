/*
 * Inflates the list-header layout and binds its single header text view, throwing a
 * NullPointerException that names the id if that view is absent below the root.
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

public final class NotificationListHeaderBinding {
    private final LinearLayout rootView;

    public final TextView headerText;

    private NotificationListHeaderBinding(LinearLayout rootView, TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    public static NotificationListHeaderBinding inflateWithParent(LayoutInflater inflater, ViewGroup root,
                                                                  boolean attachToRoot) {
        // attachToRoot is held back from inflate so that bind receives the inflated layout, not
        // root; root must be non-null when attachToRoot is true.
        View rootView = inflater.inflate(LayoutIds.notification_list_header, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static NotificationListHeaderBinding bind(View rootView) {
        int id = ResourceIds.header_text;
        // findChildViewById searches only below the root, so a root that itself carries
        // header_text still counts as missing.
        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new NotificationListHeaderBinding((LinearLayout) rootView, headerText);
    }

    public static NotificationListHeaderBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
