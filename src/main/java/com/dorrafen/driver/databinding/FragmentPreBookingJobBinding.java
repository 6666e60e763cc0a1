/*
 * Binds the views of a layout whose RelativeLayout root is exposed twice: as the private
 * rootLayout and as the public secondPanelLayout. inflate and inflateAndAttach inflate the layout
 * and pass its root to bind. bind finds a toolbar (wrapped in ToolbarBinding), a header image,
 * eight row layouts, one panel layout and eight texts by id. It throws NullPointerException naming
 * the first one missing. Here the root cast happens midway through bind, before the text views are
 * checked.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPreBookingJobBinding {
    /**
     * Same object as secondPanelLayout; both are the root passed to bind().
     */
    private final RelativeLayout rootLayout;
    /**
     * Found by id below the root, whereas secondPanelLayout is the root itself.
     */
    public final RelativeLayout firstPanelLayout;
    public final RelativeLayout secondPanelLayout;
    /**
     * The eight row layouts are filled from preBookingFirstRowLayout through
     * preBookingEighthRowLayout, in order.
     */
    public final LinearLayout firstRowLayout;
    public final LinearLayout secondRowLayout;
    public final LinearLayout thirdRowLayout;
    public final LinearLayout fourthRowLayout;
    public final LinearLayout fifthRowLayout;
    public final LinearLayout sixthRowLayout;
    public final LinearLayout seventhRowLayout;
    public final LinearLayout eighthRowLayout;
    /**
     * The eight numbered texts each come from the preBooking id of the same ordinal.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final ImageView headerImage;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    /**
     * Nested binding built from the view at preBookingToolbar, which is a different id from the
     * ResourceIds.toolbar used elsewhere.
     */
    public final ToolbarBinding toolbar;

    /**
     * Private and called only from bind(). There, rootLayout and secondPanelLayout receive the
     * same argument, so changes made through either field act on one view.
     */
    private FragmentPreBookingJobBinding(
            RelativeLayout rootLayout,
            ToolbarBinding toolbar,
            ImageView headerImage,
            LinearLayout firstRowLayout,
            LinearLayout secondRowLayout,
            LinearLayout thirdRowLayout,
            LinearLayout fourthRowLayout,
            LinearLayout fifthRowLayout,
            LinearLayout sixthRowLayout,
            LinearLayout seventhRowLayout,
            LinearLayout eighthRowLayout,
            RelativeLayout firstPanelLayout,
            RelativeLayout secondPanelLayout,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText,
            TextView fifthText,
            TextView sixthText,
            TextView seventhText,
            TextView eighthText
    ) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.headerImage = headerImage;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.fifthRowLayout = fifthRowLayout;
        this.sixthRowLayout = sixthRowLayout;
        this.seventhRowLayout = seventhRowLayout;
        this.eighthRowLayout = eighthRowLayout;
        this.firstPanelLayout = firstPanelLayout;
        this.secondPanelLayout = secondPanelLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }

    /**
     * With a null parent, the root's own layout attributes have no container to build params from,
     * and the view is not attached.
     */
    public static FragmentPreBookingJobBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * parent must not be null when attachToParent is true, since addView is then called on it.
     */
    public static FragmentPreBookingJobBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the method gets the layout root, which bind() needs; attaching
        // through inflate would return the parent instead.
        View root = inflater.inflate(LayoutIds.fragmentPreBookingJob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPreBookingJobBinding bind(View rootView) {
        // The toolbar is checked first, so a layout without it fails before any other view is
        // looked for.
        int viewId = ResourceIds.preBookingToolbar;
        View toolbarView = ViewBindings.findChildViewById(rootView, viewId);
        if (toolbarView == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // ToolbarBinding.bind receives the toolbar child, not this layout's root.
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

        viewId = ResourceIds.preBookingHeaderImage;
        ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (headerImage == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingFirstRowLayout;
        LinearLayout firstRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (firstRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingSecondRowLayout;
        LinearLayout secondRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (secondRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingThirdRowLayout;
        LinearLayout thirdRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (thirdRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingFourthRowLayout;
        LinearLayout fourthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (fourthRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingFifthRowLayout;
        LinearLayout fifthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (fifthRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingSixthRowLayout;
        LinearLayout sixthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (sixthRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingSeventhRowLayout;
        LinearLayout seventhRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (seventhRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingEighthRowLayout;
        LinearLayout eighthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (eighthRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This panel lookup is the last one before the root is cast.
        viewId = ResourceIds.preBookingFirstPanelLayout;
        RelativeLayout firstPanelLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (firstPanelLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root view itself serves as the second panel.
        RelativeLayout secondPanelLayout = (RelativeLayout) rootView;

        // Because the root cast above runs before this point, a root that is not a RelativeLayout
        // throws ClassCastException before any of the eight texts is checked, even if some of them
        // are missing.
        viewId = ResourceIds.preBookingFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (firstText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingSecondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (secondText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingThirdText;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (thirdText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingFourthText;
        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (fourthText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingFifthText;
        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (fifthText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingSixthText;
        TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (sixthText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingSeventhText;
        TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (seventhText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.preBookingEighthText;
        TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (eighthText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // secondPanelLayout is passed as both the first and the thirteenth argument, filling
        // rootLayout and secondPanelLayout. The arguments are positional, so both slots must hold
        // the same value for the two fields to stay one view.
        return new FragmentPreBookingJobBinding(
                secondPanelLayout,
                toolbar,
                headerImage,
                firstRowLayout,
                secondRowLayout,
                thirdRowLayout,
                fourthRowLayout,
                fifthRowLayout,
                sixthRowLayout,
                seventhRowLayout,
                eighthRowLayout,
                firstPanelLayout,
                secondPanelLayout,
                firstText,
                secondText,
                thirdText,
                fourthText,
                fifthText,
                sixthText,
                seventhText,
                eighthText
        );
    }
}
