/*
 * Inflates the bundle-expand notification layout, looks up sixteen child views by resource id and
 * exposes them as public final fields. inflate calls inflateWithParent, which calls bind; bind can
 * also be called directly on a view inflated elsewhere. bind checks each id in a fixed order. It
 * either builds the binding with every view present or throws for the first one that is absent.
 * Only the private constructor sets the fields, and only bind calls it after all null checks, so
 * every binding holds non-null views taken from the single root passed to bind.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class NotificationBundleExpandViewBinding {
    /**
     * Root of the inflated layout. The cast in bind means it must be a ConstraintLayout; any other
     * root type fails with ClassCastException, but only after all child lookups have succeeded.
     */
    private final ConstraintLayout rootView;

    public final Button button;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final ImageView badgeImage;

    public final ProgressBar progressBar;

    public final ImageView iconImage;

    public final TextView timeText;

    public final TextView messageText;

    public final TextView actionText;

    public final TextView footerText;

    /**
     * Only bind calls this, after every lookup returned non-null, so each argument is a view found
     * beneath rootView.
     */
    private NotificationBundleExpandViewBinding(ConstraintLayout rootView, Button button,
                                                ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                                                ImageView fourthImage, ImageView fifthImage, TextView titleText,
                                                TextView subtitleText, TextView detailText, ImageView badgeImage,
                                                ProgressBar progressBar, ImageView iconImage, TextView timeText,
                                                TextView messageText, TextView actionText, TextView footerText) {
        this.rootView = rootView;
        this.button = button;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.badgeImage = badgeImage;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.timeText = timeText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    /**
     * Inflates with attachToRoot forced to false so the inflater returns the new layout itself
     * rather than the parent, while a non-null root still supplies layout params. When
     * attachToRoot is true the view is added to root by hand, so root must then be non-null or
     * addView throws NullPointerException.
     */
    public static NotificationBundleExpandViewBinding inflateWithParent(LayoutInflater inflater,
                                                                        ViewGroup root,
                                                                        boolean attachToRoot) {
        View rootView = inflater.inflate(LayoutIds.notification_bundle_expand_view, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        // bind runs after the optional addView, so a missing child throws only after the layout
        // has already been attached to root.
        return bind(rootView);
    }

    /**
     * ViewBindings.findChildViewById searches the root's children and their descendants, not the
     * root itself. Before every lookup, id is set to that view's resource id, so a break leaves id
     * naming the missing view. For example, if bundle_title_text is absent, the first six lookups
     * succeed, id ends as bundle_title_text, and the exception message ends with that resource's
     * full name.
     */
    public static NotificationBundleExpandViewBinding bind(View rootView) {
        int id = ResourceIds.bundle_button;
        // Leaving this block means the view with the current id is missing
        missingView:
        {
            // Each cast assumes the layout gives this id a compatible widget type; a mismatched
            // type throws ClassCastException instead of the missing-view exception.
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingView;
            }
            id = ResourceIds.bundle_image_first;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingView;
            }
            id = ResourceIds.bundle_image_second;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingView;
            }
            id = ResourceIds.bundle_image_third;
            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingView;
            }
            id = ResourceIds.bundle_image_fourth;
            ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingView;
            }
            id = ResourceIds.bundle_image_fifth;
            ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingView;
            }
            id = ResourceIds.bundle_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingView;
            }
            id = ResourceIds.bundle_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingView;
            }
            id = ResourceIds.bundle_detail_text;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingView;
            }
            id = ResourceIds.bundle_badge_image;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingView;
            }
            id = ResourceIds.bundle_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingView;
            }
            id = ResourceIds.bundle_icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingView;
            }
            id = ResourceIds.bundle_time_text;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingView;
            }
            id = ResourceIds.bundle_message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingView;
            }
            id = ResourceIds.bundle_action_text;
            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingView;
            }
            id = ResourceIds.bundle_footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingView;
            }
            // The root is cast only here, once all sixteen lookups have succeeded.
            return new NotificationBundleExpandViewBinding((ConstraintLayout) rootView, button, firstImage,
                    secondImage, thirdImage, fourthImage, fifthImage, titleText, subtitleText, detailText,
                    badgeImage, progressBar, iconImage, timeText, messageText, actionText, footerText);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry form and throws Resources.NotFoundException if the id is unknown to
        // these resources.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException with the resource name appended, so
        // callers catching by type see an NPE rather than a resource error.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Entry point with no parent: the layout gets no layout params from a container and stays
     * detached.
     */
    public static NotificationBundleExpandViewBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
