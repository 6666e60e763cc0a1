/*
 * Binds the views of the collapsed notification layout to typed fields so callers reach them
 * without repeated id lookups. A caller either calls inflate, which builds the view tree and hands
 * its root to bind, or calls bind on a root it already has. bind looks up six child views by
 * resource id in a fixed order and builds the binding only when every one is found. The first id
 * that finds nothing is named in a NullPointerException, so no half-filled binding is ever
 * returned.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the root and six child views; every field is final and set once by the private
 * constructor, which only bind calls.
 */
public final class CustomCollapseNotificationBinding {
    private final RelativeLayout rootView;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final RelativeLayout contentLayout;

    public final RelativeLayout footerLayout;

    public final TextView timeText;

    private CustomCollapseNotificationBinding(RelativeLayout rootView, ImageView iconImage,
                TextView titleText, TextView subtitleText,
                RelativeLayout contentLayout, RelativeLayout footerLayout,
                TextView timeText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.timeText = timeText;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then attaches by
     * hand; a null parent with attachToParent true throws NullPointerException at addView.
     */
    public static CustomCollapseNotificationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.customCollapseNotification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id before searching, so when a check breaks out of the labelled
     * block, id still names the view that was not found.
     */
    public static CustomCollapseNotificationBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.notificationIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.collapsedTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.collapsedSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.notificationContent;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.collapsedFooter;
            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.notificationLabel;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The root cast comes only after all six lookups succeed; a root that is not a
            // RelativeLayout throws ClassCastException here, not the missing-view error.
            return new CustomCollapseNotificationBinding((RelativeLayout) rootView, iconImage, titleText,
                    subtitleText, contentLayout, footerLayout, timeText);
        }
        // Only reached through a break; for example, if collapsedTitle is absent, id equals
        // ResourceIds.collapsedTitle and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout params and is never
     * attached.
     */
    public static CustomCollapseNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
