/*
 * Binds the views of a layout with a LinearLayout root. It holds a close button, a title, a
 * toolbar wrapped in ToolbarFragmentBinding, two content layouts and four label/value text pairs.
 * inflate and inflateAndAttach inflate the layout and pass its root to bind. bind checks each
 * required id in turn, throws NullPointerException naming the first one missing, and hands the
 * views to the private constructor. Several views are exposed under field names that differ from
 * the ids they were found by, as set in the constructor.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPendingStatusBinding {
    /**
     * Root view as passed to bind(), cast to LinearLayout.
     */
    private final LinearLayout rootLayout;
    public final LinearLayout firstContentLayout;
    public final TextView firstLabelText;
    /**
     * The value texts of the four label/value pairs appear as driverCodeText, phoneText, emailText
     * and contactInfoText, in the order of the pairs.
     */
    public final TextView driverCodeText;
    /**
     * Holds the button found under pendingStatusCloseButton.
     */
    public final Button logoutButton;
    public final LinearLayout secondContentLayout;
    public final TextView secondLabelText;
    public final TextView phoneText;
    public final TextView thirdLabelText;
    public final TextView emailText;
    /**
     * Holds the text found under pendingStatusTitleText.
     */
    public final TextView statusText;
    public final TextView fourthLabelText;
    public final TextView contactInfoText;
    /**
     * Binding for the toolbar child, built by ToolbarFragmentBinding.bind from the view at
     * ResourceIds.toolbar.
     */
    public final ToolbarFragmentBinding toolbar;

    /**
     * Private and called positionally from bind(). Most parameters are TextView, so swapping two
     * of them here or at the call would compile and silently change which text a field refers to.
     */
    private FragmentPendingStatusBinding(
            LinearLayout rootLayout,
            Button closeButton,
            TextView titleText,
            ToolbarFragmentBinding toolbar,
            LinearLayout firstContentLayout,
            LinearLayout secondContentLayout,
            TextView firstLabelText,
            TextView firstValueText,
            TextView secondLabelText,
            TextView secondValueText,
            TextView thirdLabelText,
            TextView thirdValueText,
            TextView fourthLabelText,
            TextView fourthValueText
    ) {
        this.rootLayout = rootLayout;
        // Renames begin here: closeButton is exposed as logoutButton, and titleText as statusText.
        this.logoutButton = closeButton;
        this.statusText = titleText;
        this.toolbar = toolbar;
        this.firstContentLayout = firstContentLayout;
        this.secondContentLayout = secondContentLayout;
        this.firstLabelText = firstLabelText;
        // Each value text gets a descriptive field name, while its label keeps the numbered name.
        this.driverCodeText = firstValueText;
        this.secondLabelText = secondLabelText;
        this.phoneText = secondValueText;
        this.thirdLabelText = thirdLabelText;
        this.emailText = thirdValueText;
        this.fourthLabelText = fourthLabelText;
        this.contactInfoText = fourthValueText;
    }

    /**
     * Passes a null parent, so the root is inflated without container layout params and is not
     * attached.
     */
    public static FragmentPendingStatusBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, because addView is then called
     * on it.
     */
    public static FragmentPendingStatusBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the layout root that bind() expects.
        View root = inflater.inflate(LayoutIds.fragmentPendingStatus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in the order below and throws at the first absent one, so fixing one missing view
     * can expose the next.
     */
    public static FragmentPendingStatusBinding bind(View rootView) {
        int viewId = ResourceIds.pendingStatusCloseButton;
        Button closeButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (closeButton == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.pendingStatusTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Only the toolbar's existence is checked here; its inner views are resolved by
        // ToolbarFragmentBinding.bind.
        viewId = ResourceIds.toolbar;
        View toolbarView = ViewBindings.findChildViewById(rootView, viewId);
        if (toolbarView == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ToolbarFragmentBinding toolbar = ToolbarFragmentBinding.bind(toolbarView);

        // Both content layouts are looked up after the toolbar binding is built, so a toolbar
        // problem surfaces first.
        viewId = ResourceIds.pendingStatusFirstContentLayout;
        LinearLayout firstContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (firstContentLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.pendingStatusSecondContentLayout;
        LinearLayout secondContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (secondContentLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.pendingStatusFirstLabelText;
        TextView firstLabelText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (firstLabelText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.pendingStatusFirstValueText;
        TextView firstValueText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (firstValueText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.pendingStatusSecondLabelText;
        TextView secondLabelText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (secondLabelText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.pendingStatusSecondValueText;
        TextView secondValueText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (secondValueText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.pendingStatusThirdLabelText;
        TextView thirdLabelText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (thirdLabelText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.pendingStatusThirdValueText;
        TextView thirdValueText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (thirdValueText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.pendingStatusFourthLabelText;
        TextView fourthLabelText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (fourthLabelText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.pendingStatusFourthValueText;
        TextView fourthValueText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (fourthValueText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast last, after every child is confirmed present.
        return new FragmentPendingStatusBinding(
                (LinearLayout) rootView,
                closeButton,
                titleText,
                toolbar,
                firstContentLayout,
                secondContentLayout,
                firstLabelText,
                firstValueText,
                secondLabelText,
                secondValueText,
                thirdLabelText,
                thirdValueText,
                fourthLabelText,
                fourthValueText
        );
    }
}
