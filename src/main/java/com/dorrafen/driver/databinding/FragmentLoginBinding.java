/*
 * Binds a login layout with a RelativeLayout root to eleven typed views: a login button, two
 * AppCompatEditText fields, two LinearLayouts, two CustomTextInputLayout wrappers and four
 * TextViews. The inflate overloads inflate the layout, attach it only when asked, and pass the
 * tree to bind. bind looks up each id in a fixed order, keeping the current id so that a miss can
 * be reported. The holder is built only when all eleven lookups succeed. Once built, its fields
 * are fixed references into that one view tree.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrafen.driver.view.customview.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references only. The instance becomes stale if the layout is inflated again, and a fresh
 * bind is needed for the new tree.
 */
public final class FragmentLoginBinding {
    private final RelativeLayout rootView;
    public final Button loginButton;
    /**
     * The raw edit fields are bound separately from their CustomTextInputLayout wrappers, so text
     * and wrapper state are reached through different fields.
     */
    public final AppCompatEditText emailInput;
    public final AppCompatEditText passwordInput;
    public final LinearLayout formLayout;
    public final LinearLayout buttonsLayout;
    /**
     * Found under ResourceIds.email_input_layout.
     */
    public final CustomTextInputLayout emailLayout;
    /**
     * Found under ResourceIds.secondary_input, not under an id carrying the word password.
     */
    public final CustomTextInputLayout passwordLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView forgotText;
    public final TextView signUpText;

    /**
     * Private, called only from bind. Many neighbouring parameters share a type, such as the four
     * trailing TextViews, so argument order in the call from bind decides which field holds which
     * view.
     */
    private FragmentLoginBinding(RelativeLayout rootView,
                                 Button loginButton,
                                 AppCompatEditText emailInput,
                                 AppCompatEditText passwordInput,
                                 LinearLayout formLayout,
                                 LinearLayout buttonsLayout,
                                 CustomTextInputLayout emailLayout,
                                 CustomTextInputLayout passwordLayout,
                                 TextView titleText,
                                 TextView subtitleText,
                                 TextView forgotText,
                                 TextView signUpText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.formLayout = formLayout;
        this.buttonsLayout = buttonsLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.forgotText = forgotText;
        this.signUpText = signUpText;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or parent.addView throws
     * NullPointerException.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies layout params, and the
        // explicit addView below does the single attachment.
        View root = inflater.inflate(LayoutIds.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A found view of the wrong class fails its cast with ClassCastException, not with the
     * NullPointerException at the end. For example, if login_email_input held a plain EditText,
     * the cast to AppCompatEditText would fail.
     */
    public static FragmentLoginBinding bind(View root) {
        int id = ResourceIds.login_button;
        Button loginButton = (Button) ViewBindings.findChildViewById(root, id);
        if (loginButton != null) {
            id = ResourceIds.login_email_input;
            AppCompatEditText emailInput = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
            if (emailInput != null) {
                id = ResourceIds.login_password_input;
                AppCompatEditText passwordInput = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
                if (passwordInput != null) {
                    id = ResourceIds.form_layout;
                    LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (formLayout != null) {
                        id = ResourceIds.buttons_layout;
                        LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (buttonsLayout != null) {
                            id = ResourceIds.email_input_layout;
                            CustomTextInputLayout emailLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(root, id);
                            if (emailLayout != null) {
                                // The lookup is limited to descendants of this root, so the same
                                // id used in other layouts does not affect what is found here.
                                id = ResourceIds.secondary_input;
                                CustomTextInputLayout passwordLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(root, id);
                                if (passwordLayout != null) {
                                    id = ResourceIds.login_title;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (titleText != null) {
                                        id = ResourceIds.login_subtitle;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (subtitleText != null) {
                                            id = ResourceIds.forgot_text;
                                            TextView forgotText = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (forgotText != null) {
                                                id = ResourceIds.sign_up_text;
                                                TextView signUpText = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (signUpText != null) {
                                                    // Root is cast to RelativeLayout only after all
                                                    // eleven views are found, so a wrong root class
                                                    // surfaces last.
                                                    return new FragmentLoginBinding((RelativeLayout) root,
                                                            loginButton,
                                                            emailInput,
                                                            passwordInput,
                                                            formLayout,
                                                            buttonsLayout,
                                                            emailLayout,
                                                            passwordLayout,
                                                            titleText,
                                                            subtitleText,
                                                            forgotText,
                                                            signUpText);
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
        // id still holds the id of the first failed lookup. For example, if only sign_up_text is
        // missing, the message names sign_up_text.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
