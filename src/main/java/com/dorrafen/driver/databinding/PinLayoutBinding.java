/*
 * Inflates the PIN layout and binds three buttons, a PIN edit field, a custom text input layout,
 * and title, subtitle and footer texts. inflate goes through inflateWithParent to bind. bind finds
 * each child by id and either builds the binding with all eight views or throws a
 * NullPointerException naming the first one missing.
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

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrafen.driver.view.customview.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class PinLayoutBinding {
    /**
     * Narrowed to LinearLayout by bind's cast, so the layout root must be of that type.
     */
    private final LinearLayout rootView;

    public final Button buttonOne;

    public final Button buttonTwo;

    public final Button buttonThree;

    /**
     * Cast to AppCompatEditText, so the view under pin_input must be an AppCompatEditText or a
     * subclass, or bind throws ClassCastException.
     */
    public final AppCompatEditText pinInput;

    /**
     * bind's cast requires the view under pin_input_layout to be a CustomTextInputLayout.
     */
    public final CustomTextInputLayout inputLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    private PinLayoutBinding(LinearLayout rootView, Button buttonOne, Button buttonTwo,
                             Button buttonThree, AppCompatEditText pinInput,
                             CustomTextInputLayout inputLayout, TextView titleText, TextView subtitleText,
                             TextView footerText) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.pinInput = pinInput;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Inflating with false returns the new layout rather than root. The separate addView attaches
     * it when asked, and root must then be non-null.
     */
    public static PinLayoutBinding inflateWithParent(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        View rootView = inflater.inflate(LayoutIds.pin_layout, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The buttons are looked up first, then the input, the input layout and the three texts. id
     * tracks the current lookup, so a null result leaves it naming the missing view. For example,
     * with the buttons present and pin_input absent, three lookups pass and the exception names
     * pin_input.
     */
    public static PinLayoutBinding bind(View rootView) {
        int id = ResourceIds.pin_button_one;
        // Leaving this block means the view with the current id is missing
        missingView:
        {
            Button buttonOne = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingView;
            }
            id = ResourceIds.pin_button_two;
            Button buttonTwo = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingView;
            }
            id = ResourceIds.pin_button_three;
            Button buttonThree = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonThree == null) {
                break missingView;
            }
            id = ResourceIds.pin_input;
            AppCompatEditText pinInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingView;
            }
            id = ResourceIds.pin_input_layout;
            CustomTextInputLayout inputLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingView;
            }
            id = ResourceIds.pin_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingView;
            }
            id = ResourceIds.pin_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingView;
            }
            id = ResourceIds.pin_footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingView;
            }
            // Reached only when all eight views were found; the root is cast here, last.
            return new PinLayoutBinding((LinearLayout) rootView, buttonOne, buttonTwo, buttonThree, pinInput,
                    inputLayout, titleText, subtitleText, footerText);
        }
        // getResourceName renders the failing id as package:type/entry and throws
        // Resources.NotFoundException if the id is not known.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, leaving the view detached and without container layout params.
     */
    public static PinLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
