/*
 * Binds the change-password layout to typed fields: a save button, three project CustomEditText
 * inputs for the current password, the new password and its repetition, a form container and a
 * title. inflate builds the tree and passes it to bind. bind resolves the six views in order and
 * constructs the binding only if all are present. A missing view makes bind throw a
 * NullPointerException that names its resource.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentChangePasswordBinding {
    private final ConstraintLayout root;

    public final Button saveButton;

    /**
     * Fed by the constructor parameter currentPasswordInput. The two other password fields are
     * likewise stored under et-prefixed names that differ from their parameter names.
     */
    public final CustomEditText etCurrentPassword;

    public final CustomEditText etNewPassword;

    public final CustomEditText etNewPasswordAgain;

    public final LinearLayout formContainer;

    public final TextView titleView;

    private FragmentChangePasswordBinding(ConstraintLayout root, Button saveButton,
                                          CustomEditText currentPasswordInput, CustomEditText newPasswordInput,
                                          CustomEditText confirmPasswordInput, LinearLayout formContainer,
                                          TextView titleView) {
        this.root = root;
        this.saveButton = saveButton;
        this.etCurrentPassword = currentPasswordInput;
        this.etNewPassword = newPasswordInput;
        this.etNewPasswordAgain = confirmPasswordInput;
        this.formContainer = formContainer;
        this.titleView = titleView;
    }

    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        int root = LayoutIds.fragmentChangePassword;
        // Inflates with attach set to false so the returned view is this layout's root and not the
        // parent. The parent, if any, only contributes layout params.
        View rootView = inflater.inflate(root, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static FragmentChangePasswordBinding bind(View rootView) {
        int id;
        // The save button is looked up under ResourceIds.password_save_button and is the first
        // check. If it is missing, id keeps that value and the message names it.
        id = ResourceIds.password_save_button;
        Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (saveButton != null) {
            id = ResourceIds.current_password_input;
            CustomEditText currentPasswordInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordInput != null) {
                id = ResourceIds.new_password_input;
                CustomEditText newPasswordInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
                if (newPasswordInput != null) {
                    id = ResourceIds.confirm_password_input;
                    CustomEditText confirmPasswordInput = (CustomEditText) ViewBindings.findChildViewById(rootView,
                            id);
                    if (confirmPasswordInput != null) {
                        id = ResourceIds.form_container;
                        LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (formContainer != null) {
                            // The title is resolved from ResourceIds.heading_text, an ID also used
                            // in other bindings of this package. In this layout it must belong to
                            // a TextView, or the cast throws.
                            id = ResourceIds.heading_text;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                // Reached only after all six lookups succeed. The rootView cast
                                // requires the layout's top element to be a ConstraintLayout.
                                return new FragmentChangePasswordBinding((ConstraintLayout) rootView,
                                        saveButton, currentPasswordInput, newPasswordInput, confirmPasswordInput,
                                        formContainer, titleView);
                            }
                        }
                    }
                }
            }
        }
        // Example: the buttons and the first two inputs resolve but confirm_password_input does
        // not. Then id is ResourceIds.confirm_password_input, and its full resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater) {
        // Overload with no parent and no attaching. The caller receives a detached tree and must
        // add its root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

}
