/*
 * Binds the dashboard notice section: a ConstraintLayout root with a leading icon, a title, an
 * action icon and a message text. bind uses the root directly as containerLayout, then resolves
 * four ids in order and builds the binding only if each is present. A missing id ends the search
 * at once and is named in a NullPointerException. DashboardAdapterLayoutBinding calls bind with
 * the view under dashboardNoticeSection.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and filled only by bind; containerLayout duplicates the private rootView.
 */
public final class DashboardNoticeLayoutBinding {
    private final ConstraintLayout rootView;

    /**
     * The root itself, so layout changes made through this field affect the whole notice section.
     */
    public final ConstraintLayout containerLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final ImageView actionIcon;

    public final TextView messageText;

    private DashboardNoticeLayoutBinding(ConstraintLayout rootView,
            ConstraintLayout containerLayout, ImageView iconImage,
            TextView titleText, ImageView actionIcon,
            TextView messageText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.actionIcon = actionIcon;
        this.messageText = messageText;
    }

    /**
     * The parent is passed only for layout params; addView attaches it, and a null parent there
     * throws NullPointerException.
     */
    public static DashboardNoticeLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dashboardNoticeLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast comes first, so a root that is not a ConstraintLayout fails before any child
     * is searched.
     */
    public static DashboardNoticeLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            // findChildViewById returns null when no descendant matches, and that null breaks to
            // the throw below.
            id = ResourceIds.noticeIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.noticeTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The action icon is a second ImageView, distinct from iconImage; swapping the two ids
            // would bind each field to the other view.
            id = ResourceIds.noticeActionIcon;
            ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = ResourceIds.noticeMessage;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Only reached with all four child views found.
            return new DashboardNoticeLayoutBinding((ConstraintLayout) rootView, containerLayout, iconImage, titleText,
                    actionIcon, messageText);
        }
        // The resource name of the failing id builds the message, for example one naming
        // noticeTitle when the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static DashboardNoticeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
