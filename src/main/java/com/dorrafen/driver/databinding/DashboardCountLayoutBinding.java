/*
 * Binds the dashboard count section, whose root is a ConstraintLayout with an icon, a nested
 * container, a title, a detail row, a badge icon and text, a summary layout, and value and
 * subtitle texts. bind resolves nine ids in statement order and fills one field, badgeLayout, with
 * the root itself rather than a lookup. DashboardAdapterLayoutBinding calls bind with the view it
 * found under dashboardCountSection, and this section can also be inflated on its own.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final; badgeLayout and the private rootView refer to the same view object.
 */
public final class DashboardCountLayoutBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconImage;

    /**
     * A nested ConstraintLayout found by countContainer, separate from the root.
     */
    public final ConstraintLayout containerLayout;

    public final TextView titleText;

    public final LinearLayout detailLayout;

    /**
     * Holds the root view, so changes made through badgeLayout, such as padding or visibility,
     * apply to the whole section.
     */
    public final ConstraintLayout badgeLayout;

    public final ImageView badgeIcon;

    public final TextView badgeText;

    /**
     * A third ConstraintLayout, looked up by countSummary, distinct from both the root and
     * containerLayout.
     */
    public final ConstraintLayout summaryLayout;

    public final TextView valueText;

    public final TextView subtitleText;

    private DashboardCountLayoutBinding(ConstraintLayout rootView,
            ImageView iconImage, ConstraintLayout containerLayout,
            TextView titleText, LinearLayout detailLayout,
            ConstraintLayout badgeLayout, ImageView badgeIcon,
            TextView badgeText, ConstraintLayout summaryLayout,
            TextView valueText, TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.detailLayout = detailLayout;
        this.badgeLayout = badgeLayout;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.summaryLayout = summaryLayout;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it; the
     * parent is passed to inflate only for layout params.
     */
    public static DashboardCountLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dashboardCountLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup writes id first, so a break leaves the missing view's id ready for the error
     * message.
     */
    public static DashboardCountLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.countIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.countContainer;
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = ResourceIds.countTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The detail row must be a LinearLayout; any other view type under countDetail fails
            // the cast.
            id = ResourceIds.countDetail;
            LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            // No lookup and no null check: the root is reused, and a non-ConstraintLayout root
            // throws ClassCastException at this point, after four lookups have already passed.
            ConstraintLayout badgeLayout = (ConstraintLayout) rootView;

            id = ResourceIds.countBadgeIcon;
            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = ResourceIds.countBadgeText;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // If both countSummary and countValue were absent, the message names countSummary,
            // because the search stops at the first null.
            id = ResourceIds.countSummary;
            ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = ResourceIds.countValue;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.countSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Only reached when all nine looked-up views exist; the root is cast again for the
            // constructor's first argument.
            return new DashboardCountLayoutBinding((ConstraintLayout) rootView, iconImage, containerLayout, titleText,
                    detailLayout, badgeLayout, badgeIcon, badgeText, summaryLayout, valueText, subtitleText);
        }
        // Failure path only: the numeric id becomes its full resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached, with no parent layout params.
     */
    public static DashboardCountLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
