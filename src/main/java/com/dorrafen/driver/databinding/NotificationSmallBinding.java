/*
 * Inflates the small notification layout and binds one message text view, failing with a
 * NullPointerException that names the id when that view is not found below the root.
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

public final class NotificationSmallBinding {
    private final LinearLayout rootView;

    public final TextView messageText;

    private NotificationSmallBinding(LinearLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    public static NotificationSmallBinding inflateWithParent(LayoutInflater inflater, ViewGroup root,
                                                             boolean attachToRoot) {
        // Inflating with false returns the new layout itself; it is added to root afterwards only
        // when attachToRoot is true.
        View rootView = inflater.inflate(LayoutIds.notification_small, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static NotificationSmallBinding bind(View rootView) {
        // The id looked up is notification_text, the same id NotificationLargeBinding binds as its
        // body; here it is exposed as messageText.
        int id = ResourceIds.notification_text;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new NotificationSmallBinding((LinearLayout) rootView, messageText);
    }

    public static NotificationSmallBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
