/*
 * Binds the views of one inflated layout to typed fields, so screen code can reach fifteen
 * required child views, one of them the root of an included toolbar layout, without repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or call bind on a view tree they already hold. bind looks up each child in a fixed
 * order and builds the holder only when every lookup succeeds. The first miss aborts with a
 * NullPointerException naming that id. The fields are final, so the holder keeps the references it
 * found at bind time.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references only and never looks views up again. If the layout's views are replaced, a new
 * instance must be obtained through bind.
 */
public final class FragmentForgotBinding {
    /**
     * The layout's top-level view, cast to ConstraintLayout in bind. No method in this class reads
     * it.
     */
    private final ConstraintLayout rootView;
    /**
     * Holds the view found under ResourceIds.back_button, not a view named after this field.
     */
    public final Button btnSave;
    /**
     * Holds the view found under ResourceIds.submit_button.
     */
    public final Button btnReset;
    public final LinearLayout contentLayout;
    /**
     * Sub-binding for the included toolbar layout, built by ToolbarFragmentBinding.bind on the
     * view found under ResourceIds.toolbarLayout.
     */
    public final ToolbarFragmentBinding toolbar;
    /**
     * Holds the LinearLayout found under ResourceIds.email_layout.
     */
    public final LinearLayout layoutResend;
    /**
     * Holds the LinearLayout found under ResourceIds.password_layout.
     */
    public final LinearLayout layoutTimer;
    public final TextView titleText;
    public final ScrollView scrollView;
    public final CustomEditText etEmail;
    public final CustomEditText etPassword;
    public final CustomEditText etConfirmPassword;
    /**
     * Holds the input found under ResourceIds.phone_input.
     */
    public final CustomEditText etOtp;
    /**
     * Holds the TextView found under ResourceIds.messageText.
     */
    public final TextView tvError;
    /**
     * Holds the TextView found under ResourceIds.info_text.
     */
    public final TextView tvTimer;
    /**
     * Typed as a TextView despite its name. It holds the view found under ResourceIds.footer_text.
     */
    public final TextView btnResendOtp;

    /**
     * Private, so bind is the only way to create an instance. Several neighbouring parameters
     * share a type, for example four CustomEditText values in a row. Swapping two arguments in the
     * call from bind would still compile but would wire fields to the wrong views.
     */
    private FragmentForgotBinding(ConstraintLayout rootView,
                                  Button backButton,
                                  Button submitButton,
                                  LinearLayout contentLayout,
                                  ToolbarFragmentBinding toolbar,
                                  LinearLayout emailLayout,
                                  LinearLayout passwordLayout,
                                  TextView titleText,
                                  ScrollView scrollView,
                                  CustomEditText emailInput,
                                  CustomEditText passwordInput,
                                  CustomEditText confirmInput,
                                  CustomEditText phoneInput,
                                  TextView messageText,
                                  TextView hintText,
                                  TextView footerText) {
        this.rootView = rootView;
        this.btnSave = backButton;
        this.btnReset = submitButton;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.layoutResend = emailLayout;
        this.layoutTimer = passwordLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.etEmail = emailInput;
        this.etPassword = passwordInput;
        this.etConfirmPassword = confirmInput;
        this.etOtp = phoneInput;
        this.tvError = messageText;
        this.tvTimer = hintText;
        this.btnResendOtp = footerText;
    }

    /**
     * Inflates without a parent. The layout's root then has no parent to resolve its layout_
     * attributes against, and nothing is attached.
     */
    public static FragmentForgotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly and a null parent throws NullPointerException.
     */
    public static FragmentForgotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches by itself; parent, when given, still
        // supplies the layout params. Attaching happens below only when asked, so the view is
        // never added twice.
        View root = inflater.inflate(LayoutIds.fragmentForgot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a ConstraintLayout holding all fifteen ids.
     * A found view of the wrong class fails at its cast with ClassCastException, not with the
     * NullPointerException below.
     */
    public static FragmentForgotBinding bind(View root) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was missing. For example, if back_button and submit_button are found but content_layout
        // is not, the message names content_layout.
        int id = ResourceIds.back_button;
        Button backButton = (Button) ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = ResourceIds.submit_button;
            Button submitButton = (Button) ViewBindings.findChildViewById(root, id);
            if (submitButton != null) {
                id = ResourceIds.content_layout;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (contentLayout != null) {
                    id = ResourceIds.toolbarLayout;
                    // Fetched as a plain View because it is the root of an included layout. It is
                    // wrapped by that layout's own binding rather than cast here.
                    View toolbarRoot = ViewBindings.findChildViewById(root, id);
                    if (toolbarRoot != null) {
                        // Any exception from ToolbarFragmentBinding.bind propagates out of this
                        // method before the remaining views are looked up.
                        ToolbarFragmentBinding toolbar = ToolbarFragmentBinding.bind(toolbarRoot);
                        id = ResourceIds.email_layout;
                        LinearLayout emailLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (emailLayout != null) {
                            id = ResourceIds.password_layout;
                            LinearLayout passwordLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                            if (passwordLayout != null) {
                                id = ResourceIds.forgot_title;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                                if (titleText != null) {
                                    id = ResourceIds.scrollView;
                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, id);
                                    if (scrollView != null) {
                                        id = ResourceIds.email_input;
                                        CustomEditText emailInput = (CustomEditText) ViewBindings.findChildViewById(root, id);
                                        if (emailInput != null) {
                                            id = ResourceIds.password_input;
                                            CustomEditText passwordInput = (CustomEditText) ViewBindings.findChildViewById(root, id);
                                            if (passwordInput != null) {
                                                id = ResourceIds.secondary_input;
                                                CustomEditText confirmInput = (CustomEditText) ViewBindings.findChildViewById(root, id);
                                                if (confirmInput != null) {
                                                    id = ResourceIds.phone_input;
                                                    CustomEditText phoneInput = (CustomEditText) ViewBindings.findChildViewById(root, id);
                                                    if (phoneInput != null) {
                                                        id = ResourceIds.messageText;
                                                        TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (messageText != null) {
                                                            id = ResourceIds.info_text;
                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(root, id);
                                                            if (hintText != null) {
                                                                id = ResourceIds.footer_text;
                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                if (footerText != null) {
                                                                    // Casting the root here means a root that is not a
                                                                    // ConstraintLayout fails only after every child
                                                                    // lookup has passed.
                                                                    return new FragmentForgotBinding((ConstraintLayout) root,
                                                                            backButton,
                                                                            submitButton,
                                                                            contentLayout,
                                                                            toolbar,
                                                                            emailLayout,
                                                                            passwordLayout,
                                                                            titleText,
                                                                            scrollView,
                                                                            emailInput,
                                                                            passwordInput,
                                                                            confirmInput,
                                                                            phoneInput,
                                                                            messageText,
                                                                            hintText,
                                                                            footerText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into a
        // readable package:type/entry string for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
