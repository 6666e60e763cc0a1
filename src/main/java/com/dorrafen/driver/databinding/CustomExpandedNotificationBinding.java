/*
 * Binds the expanded notification layout: a RelativeLayout root with an icon, content and footer
 * layouts, a title, a subtitle, a Button and a label text. It follows the same flow as the
 * collapsed binding, with inflate creating the tree and bind resolving seven ids in order. It
 * fails with a NullPointerException naming the first id it cannot find. It shares
 * notificationIcon, notificationContent and notificationLabel with the collapsed binding, while
 * its title, subtitle, footer and button use expanded-only ids.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Each instance wraps one inflated tree; fields are final and filled only by bind.
 */
public final class CustomExpandedNotificationBinding {
    private final RelativeLayout rootView;

    public final ImageView iconImage;

    public final RelativeLayout contentLayout;

    public final RelativeLayout footerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Unlike the other views, this is a Button, so the view with expandedActionButton must be a
     * Button subclass or bind throws ClassCastException.
     */
    public final Button actionButton;

    /**
     * Bound from ResourceIds.notificationLabel, the same id the collapsed binding stores as
     * timeText, so one id serves two field names across the layouts.
     */
    public final TextView closeText;

    private CustomExpandedNotificationBinding(RelativeLayout rootView,
            ImageView iconImage, RelativeLayout contentLayout,
            RelativeLayout footerLayout, TextView titleText,
            TextView subtitleText, Button actionButton,
            TextView closeText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.closeText = closeText;
    }

    /**
     * Attaches manually after inflating unattached; attachToParent true with a null parent fails
     * at addView.
     */
    public static CustomExpandedNotificationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.customExpandedNotification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order icon, content, footer, title, subtitle, button, label, and that
     * order decides which id is reported when several are missing.
     */
    public static CustomExpandedNotificationBinding bind(View rootView) {
        int id;
        missingId: {
            // findChildViewById returns null when no descendant has the id, and also when the root
            // is not a ViewGroup, so a plain View root fails at this first check.
            id = ResourceIds.notificationIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.notificationContent;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.expandedFooter;
            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.expandedTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.expandedSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.expandedActionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.notificationLabel;
            TextView closeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            // Only reached with all seven views present; the root must be a RelativeLayout for
            // this cast to succeed.
            return new CustomExpandedNotificationBinding((RelativeLayout) rootView, iconImage, contentLayout,
                    footerLayout, titleText, subtitleText, actionButton, closeText);
        }
        // Only reached by a break; id still holds the id of the lookup that returned null, and its
        // resource name forms the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and leaves the root detached.
     */
    public static CustomExpandedNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
