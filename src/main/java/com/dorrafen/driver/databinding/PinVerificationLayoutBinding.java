/*
 * Wraps the pin_verification_layout tree, which has a ConstraintLayout root, and holds typed
 * references to its nine required child views. Both inflate overloads end in bind, and bind can
 * also be called directly on a tree the caller already has. bind looks up each child id in a fixed
 * order and builds the object only when every id is found. Otherwise it throws, naming the first
 * id it could not find. All fields are final and set once, so an instance always reflects the tree
 * it was bound to.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class PinVerificationLayoutBinding {
    /**
     * Root of the bound tree: bind casts the view it was given to ConstraintLayout, so this is the
     * same object the caller inflated or supplied.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final EditText pinInput;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    private PinVerificationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
                                         @NonNull Button firstButton, @NonNull Button secondButton,
                                         @NonNull EditText pinInput, @NonNull LinearLayout firstLayout,
                                         @NonNull LinearLayout secondLayout, @NonNull TextView firstTextView,
                                         @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.textView = textView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.pinInput = pinInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * Inflates with attachToParent false, so the inflater uses parent only for layout params, then
     * adds the root itself when asked. A true flag with a null parent reaches parent.addView and
     * throws NullPointerException.
     */
    @NonNull
    public static PinVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pin_verification_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinVerificationLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // whose lookup failed; the message after the block reports that id.
        int id;
        // Each lookup breaks out of this block on null, and only the return at the end of the
        // block avoids the throw below.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss. Example: if the text
            // view and both buttons are found but pin_input is not, id equals
            // ResourceIds.pin_input when the break fires, and no later ids are checked.
            id = ResourceIds.pin_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ResourceIds.pin_first_button;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ResourceIds.pin_second_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ResourceIds.pin_input;
            EditText pinInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingId;
            }

            id = ResourceIds.pin_first_layout;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ResourceIds.pin_second_layout;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ResourceIds.pin_first_text_view;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = ResourceIds.pin_second_text_view;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = ResourceIds.pin_third_text_view;
            TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the supplied root is not a
            // ConstraintLayout. The child casts above throw the same way if a view with the right
            // id has another type.
            return new PinVerificationLayoutBinding((ConstraintLayout) rootView, textView, firstButton, secondButton,
                    pinInput, firstLayout, secondLayout, firstTextView, secondTextView, thirdTextView);
        }
        // Reached only after a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message reads "Missing required view with ID:" followed
        // by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same as inflate(inflater, null, false): the returned root has no parent and is inflated
     * without parent layout params.
     */
    @NonNull
    public static PinVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
