/*
 * Binds the fragment_delete_account layout, a ConstraintLayout root with a confirm button, a close
 * icon, several texts and two input fields. inflate and inflateAttached inflate the layout and
 * pass its root to bind. bind checks ten child ids in a fixed order and throws a
 * NullPointerException naming the first one missing. Only after all ten are found is the root cast
 * and the constructor called.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentDeleteAccountBinding {
    private final ConstraintLayout rootLayout;
    /**
     * Looked up first, under ResourceIds.confirmButton, so its absence is reported ahead of any
     * other missing view.
     */
    public final Button confirmButton;
    /**
     * Comes from delete_close_icon.
     */
    public final ImageView closeIcon;
    /**
     * Looked up under details_layout; any LinearLayout subclass passes the cast.
     */
    public final LinearLayout detailsLayout;
    public final TextView headingText;
    public final TextView subheadingText;
    public final TextView bodyText;
    public final TextView noteText;
    /**
     * Comes from amount_text, the last plain TextView checked before the two inputs.
     */
    public final TextView amountText;
    /**
     * bind casts this to CustomEditText, so a plain EditText under password_input fails with
     * ClassCastException, while txtReason accepts any EditText.
     */
    public final CustomEditText txtPassword;
    /**
     * Looked up under confirm_input and passed as confirmInput, so field, parameter and id names
     * all differ.
     */
    public final EditText txtReason;

    /**
     * Parameter order matches the argument order in bind. headingText through amountText are five
     * TextViews in a row, so swapping any two compiles and binds the wrong view.
     */
    private FragmentDeleteAccountBinding(ConstraintLayout rootLayout,
            Button confirmButton,
            ImageView closeIcon,
            LinearLayout detailsLayout,
            TextView headingText,
            TextView subheadingText,
            TextView bodyText,
            TextView noteText,
            TextView amountText,
            CustomEditText passwordInput,
            EditText confirmInput) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.detailsLayout = detailsLayout;
        this.headingText = headingText;
        this.subheadingText = subheadingText;
        this.bodyText = bodyText;
        this.noteText = noteText;
        this.amountText = amountText;
        this.txtPassword = passwordInput;
        this.txtReason = confirmInput;
    }

    public static FragmentDeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Adds the view to parent itself only when attachToParent is true, which then needs a non-null
     * parent. Passing parent to inflate still lets it supply layout params.
     */
    public static FragmentDeleteAccountBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root rather than parent, which is
        // what bind expects.
        View root = inflater.inflate(LayoutIds.fragment_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeleteAccountBinding bind(View rootView) {
        int id;
        id = ResourceIds.confirmButton;
        Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = ResourceIds.delete_close_icon;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon != null) {
                id = ResourceIds.details_layout;
                LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (detailsLayout != null) {
                    // heading_text, subheading_text, body_text, note_text and amount_text follow
                    // in this order, and the first absent one is the one named in the exception.
                    id = ResourceIds.heading_text;
                    TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (headingText != null) {
                        id = ResourceIds.subheading_text;
                        TextView subheadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subheadingText != null) {
                            id = ResourceIds.body_text;
                            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (bodyText != null) {
                                id = ResourceIds.note_text;
                                TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (noteText != null) {
                                    id = ResourceIds.amount_text;
                                    TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (amountText != null) {
                                        id = ResourceIds.password_input;
                                        // Reached only when the eight views before it were found,
                                        // so a missing password_input is reported only if those
                                        // are present.
                                        CustomEditText passwordInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (passwordInput != null) {
                                            id = ResourceIds.confirm_input;
                                            // Any EditText or subclass of it passes this cast.
                                            EditText confirmInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                            if (confirmInput != null) {
                                                // The root is cast here, after all ten lookups. A
                                                // root that is not a ConstraintLayout raises
                                                // ClassCastException only when every child was
                                                // found; missing children are reported first.
                                                return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, confirmButton, closeIcon, detailsLayout, headingText, subheadingText, bodyText, noteText, amountText, passwordInput, confirmInput);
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
        // id still holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
