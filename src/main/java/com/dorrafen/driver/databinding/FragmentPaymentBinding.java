/*
 * Holds final, typed references to the views of one inflated layout, so callers can reach them
 * without repeated id lookups. inflate passes no parent to inflateAndAttach. inflateAndAttach
 * inflates the layout, adds it to the parent if asked, and hands the root to bind. bind looks up
 * each required child by resource id and throws NullPointerException naming the first one it
 * cannot find. It wraps the toolbar child in its own ToolbarBinding and passes everything to the
 * private constructor. Outside code cannot call that constructor, so a binding is created only
 * through these static methods.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.dorrafen.driver.view.customview.CustomTextInputLayout;

public final class FragmentPaymentBinding {
    /**
     * Top-level view of the layout. It is the same object that was passed to bind(), cast to
     * LinearLayout, so every other view held here sits beneath it.
     */
    private final LinearLayout rootLayout;
    /**
     * The public fields are final and assigned once by the constructor, so a binding keeps the
     * views it was built from; to pick up a new hierarchy, call bind() again.
     */
    public final RelativeLayout contentLayout;
    public final ScrollView scrollView;
    public final Button submitButton;
    public final TextView headerText;
    public final AppCompatEditText cardNumberInput;
    public final AppCompatEditText expiryInput;
    public final AppCompatEditText cvvInput;
    public final Spinner monthSpinner;
    public final Spinner yearSpinner;
    public final CustomTextInputLayout cardNumberLayout;
    public final CustomTextInputLayout expiryLayout;
    public final CustomTextInputLayout cvvLayout;
    /**
     * Nested binding for the toolbar child; the toolbar's inner views are resolved by
     * ToolbarBinding.bind, not by this class.
     */
    public final ToolbarBinding toolbar;
    public final ImageView cardIconImage;
    public final ImageView secondIconImage;
    public final TextView amountText;
    public final TextView feeText;
    public final TextView totalText;
    public final TextView noteText;
    public final TextView errorText;
    public final LinearLayout firstRowLayout;
    public final LinearLayout secondRowLayout;
    public final LinearLayout thirdRowLayout;
    public final LinearLayout fourthRowLayout;

    /**
     * Private, so only bind() can create an instance, and bind() first checks every looked-up view
     * for null. The parameters are not in field-declaration order, and bind() passes its arguments
     * by position. Adding a view therefore means extending the parameter list and the call
     * together, in matching order.
     */
    private FragmentPaymentBinding(
            LinearLayout rootLayout,
            Button submitButton,
            TextView headerText,
            AppCompatEditText cardNumberInput,
            AppCompatEditText expiryInput,
            AppCompatEditText cvvInput,
            ToolbarBinding toolbar,
            ImageView cardIconImage,
            ImageView secondIconImage,
            LinearLayout firstRowLayout,
            LinearLayout secondRowLayout,
            LinearLayout thirdRowLayout,
            LinearLayout fourthRowLayout,
            RelativeLayout contentLayout,
            ScrollView scrollView,
            Spinner monthSpinner,
            Spinner yearSpinner,
            CustomTextInputLayout cardNumberLayout,
            CustomTextInputLayout expiryLayout,
            CustomTextInputLayout cvvLayout,
            TextView amountText,
            TextView feeText,
            TextView totalText,
            TextView noteText,
            TextView errorText
    ) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.headerText = headerText;
        this.cardNumberInput = cardNumberInput;
        this.expiryInput = expiryInput;
        this.cvvInput = cvvInput;
        this.toolbar = toolbar;
        this.cardIconImage = cardIconImage;
        this.secondIconImage = secondIconImage;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.monthSpinner = monthSpinner;
        this.yearSpinner = yearSpinner;
        this.cardNumberLayout = cardNumberLayout;
        this.expiryLayout = expiryLayout;
        this.cvvLayout = cvvLayout;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.errorText = errorText;
    }

    /**
     * With a null parent, LayoutInflater has no container to build layout params from, so the
     * root's own layout attributes are not turned into params.
     */
    public static FragmentPaymentBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because
     * parent.addView is then called on it directly.
     */
    public static FragmentPaymentBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from
        // parent without adding the view. The call then returns the layout's own root rather than
        // the parent, which is what bind() needs. Attaching is done by hand below.
        View root = inflater.inflate(LayoutIds.fragmentPayment, parent, false);
        if (attachToParent) {
            // The view is added before bind() runs, so if a view is missing, the root is already
            // in parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required view in a fixed order and stops at the first one that is absent. For
     * example, if both the card number input and the cvv input are missing, the message names only
     * the card number input, because it is checked first. A view of the wrong class at a known id
     * fails the cast with ClassCastException instead.
     */
    public static FragmentPaymentBinding bind(View rootView) {
        // viewId is reassigned before every lookup so that the error branch reports the id that
        // actually failed; a lookup added without this assignment would report the previous id.
        int viewId = ResourceIds.paymentSubmitButton;
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
        // returns null when rootView is not a ViewGroup; in that case this first check throws.
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (submitButton == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            // getResourceName turns the int id into its resource name to make the message
            // readable. The exception type is NullPointerException, so a caller that wants to
            // handle a missing view must catch that type.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentHeaderText;
        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (headerText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentCardNumberInput;
        AppCompatEditText cardNumberInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (cardNumberInput == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentExpiryInput;
        AppCompatEditText expiryInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (expiryInput == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentCvvInput;
        AppCompatEditText cvvInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (cvvInput == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.toolbar;
        // Fetched as a plain View because it is handed to ToolbarBinding.bind rather than stored
        // directly; only its presence is checked here.
        View toolbarView = ViewBindings.findChildViewById(rootView, viewId);
        if (toolbarView == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Runs before the remaining lookups, so if ToolbarBinding.bind throws, it does so ahead of
        // any missing view checked further down.
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

        viewId = ResourceIds.paymentCardIconImage;
        ImageView cardIconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardIconImage == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentSecondIconImage;
        ImageView secondIconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (secondIconImage == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentFirstRowLayout;
        LinearLayout firstRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (firstRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentSecondRowLayout;
        LinearLayout secondRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (secondRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentThirdRowLayout;
        LinearLayout thirdRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (thirdRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentFourthRowLayout;
        LinearLayout fourthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (fourthRowLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentContentLayout;
        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (contentLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentScrollView;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, viewId);
        if (scrollView == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Both spinners are required like every other view here. No lookup is optional, so
        // removing any of these ids from the layout makes bind() throw.
        viewId = ResourceIds.paymentMonthSpinner;
        Spinner monthSpinner = (Spinner) ViewBindings.findChildViewById(rootView, viewId);
        if (monthSpinner == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentYearSpinner;
        Spinner yearSpinner = (Spinner) ViewBindings.findChildViewById(rootView, viewId);
        if (yearSpinner == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentCardNumberLayout;
        CustomTextInputLayout cardNumberLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (cardNumberLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentExpiryLayout;
        CustomTextInputLayout expiryLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (expiryLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentCvvLayout;
        CustomTextInputLayout cvvLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (cvvLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentAmountText;
        TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (amountText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentFeeText;
        TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (feeText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentTotalText;
        TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (totalText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentNoteText;
        TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (noteText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.paymentErrorText;
        TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (errorText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after all child lookups pass, so a missing child is reported
        // before a wrong root type. Arguments follow the constructor's parameter order, not the
        // field order.
        return new FragmentPaymentBinding(
                (LinearLayout) rootView,
                submitButton,
                headerText,
                cardNumberInput,
                expiryInput,
                cvvInput,
                toolbar,
                cardIconImage,
                secondIconImage,
                firstRowLayout,
                secondRowLayout,
                thirdRowLayout,
                fourthRowLayout,
                contentLayout,
                scrollView,
                monthSpinner,
                yearSpinner,
                cardNumberLayout,
                expiryLayout,
                cvvLayout,
                amountText,
                feeText,
                totalText,
                noteText,
                errorText
        );
    }
}
