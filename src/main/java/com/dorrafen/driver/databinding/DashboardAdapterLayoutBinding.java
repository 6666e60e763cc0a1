/*
 * Binds a dashboard item whose root is a ConstraintLayout holding five included sections, each
 * wrapped in its own binding class. bind finds the root view of each section by id, hands it to
 * that section's bind, and keeps the returned binding as a field. A section is bound as soon as
 * its view is found, so a missing child inside an early section throws from that section's bind
 * before later sections are even looked up. contentLayout is the root itself, not a looked-up
 * view.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Composite binding: callers reach a section's inner views through its field, for example
 * countSection.valueText.
 */
public final class DashboardAdapterLayoutBinding {
    private final ConstraintLayout rootView;

    public final DashboardCountLayoutBinding countSection;

    public final DashboardEarningsLayoutBinding earningsSection;

    /**
     * Same object as the root; it is not found by id, so it can never be the cause of a
     * missing-view error.
     */
    public final ConstraintLayout contentLayout;

    public final BottomDashboardLayoutBinding bottomSection;

    public final DashboardNoticeLayoutBinding noticeSection;

    public final DashboardOfferLayoutBinding offerSection;

    private DashboardAdapterLayoutBinding(ConstraintLayout rootView,
            DashboardCountLayoutBinding countSection,
            DashboardEarningsLayoutBinding earningsSection,
            ConstraintLayout contentLayout,
            BottomDashboardLayoutBinding bottomSection,
            DashboardNoticeLayoutBinding noticeSection,
            DashboardOfferLayoutBinding offerSection) {
        this.rootView = rootView;
        this.countSection = countSection;
        this.earningsSection = earningsSection;
        this.contentLayout = contentLayout;
        this.bottomSection = bottomSection;
        this.noticeSection = noticeSection;
        this.offerSection = offerSection;
    }

    /**
     * Inflates unattached and then calls addView when asked; parent must then be non-null.
     */
    public static DashboardAdapterLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dashboardAdapterLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Sections are resolved in the order count, earnings, bottom, notice, offer, and each one is
     * bound before the next lookup.
     */
    public static DashboardAdapterLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.dashboardCountSection;
            // The result is kept as a plain View because only the section's own bind knows its
            // concrete root type.
            View countSectionView = ViewBindings.findChildViewById(rootView, id);
            if (countSectionView == null) {
                break missingId;
            }
            // If the count section lacks one of its own ids, its bind throws a
            // NullPointerException naming that inner id, and this method never reaches the
            // earnings lookup.
            DashboardCountLayoutBinding countSection = DashboardCountLayoutBinding.bind(countSectionView);

            id = ResourceIds.dashboardEarningsSection;
            View earningsSectionView = ViewBindings.findChildViewById(rootView, id);
            if (earningsSectionView == null) {
                break missingId;
            }
            // DashboardEarningsLayoutBinding.bind casts its argument to ConstraintLayout, so the
            // view found here must be one.
            DashboardEarningsLayoutBinding earningsSection = DashboardEarningsLayoutBinding.bind(earningsSectionView);

            // Cast without a lookup; a root that is not a ConstraintLayout throws
            // ClassCastException here, before the bottom section is searched.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ResourceIds.dashboardBottomSection;
            View bottomSectionView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSectionView == null) {
                break missingId;
            }
            BottomDashboardLayoutBinding bottomSection = BottomDashboardLayoutBinding.bind(bottomSectionView);

            id = ResourceIds.dashboardNoticeSection;
            View noticeSectionView = ViewBindings.findChildViewById(rootView, id);
            if (noticeSectionView == null) {
                break missingId;
            }
            // DashboardNoticeLayoutBinding.bind also casts the view it receives to
            // ConstraintLayout and then checks four inner ids.
            DashboardNoticeLayoutBinding noticeSection = DashboardNoticeLayoutBinding.bind(noticeSectionView);

            id = ResourceIds.dashboardOfferSection;
            View offerSectionView = ViewBindings.findChildViewById(rootView, id);
            if (offerSectionView == null) {
                break missingId;
            }
            DashboardOfferLayoutBinding offerSection = DashboardOfferLayoutBinding.bind(offerSectionView);

            // Reached only after all five section views were found and each section bind returned
            // normally.
            return new DashboardAdapterLayoutBinding((ConstraintLayout) rootView, countSection, earningsSection,
                    contentLayout, bottomSection, noticeSection, offerSection);
        }
        // Only reports ids checked directly here; failures inside a section's bind carry that
        // section's own message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parentless inflate; the root is returned detached.
     */
    public static DashboardAdapterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
