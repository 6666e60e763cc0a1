/*
 * Inflates or wraps the airport form, a LinearLayout root holding two buttons, four edit texts,
 * four custom text input layouts and three labels, and exposes them as typed fields. bind looks up
 * the thirteen children grouped as buttons, edit texts, input layouts, then labels. It builds the
 * binding only when all are present. The first null lookup ends the chain and is reported by
 * resource name. The second button is found by secondaryButton, the ID the welcome binding also
 * uses, rather than by an airportForm ID.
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

public final class AirportLayoutBinding {

    private final LinearLayout rootView;

    /**
     * firstButton comes from airportFormFirstButton, while secondButton comes from the shared
     * secondaryButton ID.
     */
    public final Button firstButton;
    public final Button secondButton;
    /**
     * Edit texts map to IDs by ordinal, from airportFormFirstEditText for firstInput through
     * airportFormFourthEditText for fourthInput.
     */
    public final AppCompatEditText firstInput;
    public final AppCompatEditText secondInput;
    public final AppCompatEditText thirdInput;
    public final AppCompatEditText fourthInput;
    /**
     * Input layouts map the same way, from airportFormFirstInputLayout through
     * airportFormFourthInputLayout.
     */
    public final CustomTextInputLayout firstInputLayout;
    public final CustomTextInputLayout secondInputLayout;
    public final CustomTextInputLayout thirdInputLayout;
    public final CustomTextInputLayout fourthInputLayout;
    /**
     * Labels come from airportFormFirstText through airportFormThirdText in ordinal order.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    /**
     * The parameters come in same-typed runs: two Button, four AppCompatEditText, four
     * CustomTextInputLayout and three TextView. An argument swapped within a run compiles silently
     * and stores a view in the wrong field, so the call in bind must follow this exact order.
     */
    private AirportLayoutBinding(
            LinearLayout rootView,
            Button firstButton,
            Button secondButton,
            AppCompatEditText firstInput,
            AppCompatEditText secondInput,
            AppCompatEditText thirdInput,
            AppCompatEditText fourthInput,
            CustomTextInputLayout firstInputLayout,
            CustomTextInputLayout secondInputLayout,
            CustomTextInputLayout thirdInputLayout,
            CustomTextInputLayout fourthInputLayout,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    /**
     * Inflating with attachToRoot false makes the call return the form's root rather than parent.
     * The root is added to parent only when attachToParent is true, and parent must then be
     * non-null.
     */
    public static AirportLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.airportLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id is reassigned before each of the thirteen lookups, so whatever fails first is what the
     * message names. For example, with both buttons and all four edit texts present but
     * airportFormSecondInputLayout absent, the seventh lookup succeeds and the eighth ends the
     * chain. The exception then names airportFormSecondInputLayout.
     */
    public static AirportLayoutBinding bind(View view) {
        int id = ResourceIds.airportFormFirstButton;
        Button firstButton = (Button) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            // Uses the same secondaryButton ID as the welcome layout's second button, so each
            // layout must define a view with that ID under its root.
            id = ResourceIds.secondaryButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = ResourceIds.airportFormFirstEditText;
                AppCompatEditText firstInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                if (firstInput != null) {
                    id = ResourceIds.airportFormSecondEditText;
                    AppCompatEditText secondInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                    if (secondInput != null) {
                        id = ResourceIds.airportFormThirdEditText;
                        AppCompatEditText thirdInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                        if (thirdInput != null) {
                            id = ResourceIds.airportFormFourthEditText;
                            AppCompatEditText fourthInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                            if (fourthInput != null) {
                                // Input layouts are checked only after all four edit texts are
                                // found. A missing input layout is therefore never reported while
                                // an edit text is also missing.
                                id = ResourceIds.airportFormFirstInputLayout;
                                CustomTextInputLayout firstInputLayout =
                                        (CustomTextInputLayout) ViewBindings.findChildViewById(view, id);
                                if (firstInputLayout != null) {
                                    id = ResourceIds.airportFormSecondInputLayout;
                                    CustomTextInputLayout secondInputLayout =
                                            (CustomTextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (secondInputLayout != null) {
                                        id = ResourceIds.airportFormThirdInputLayout;
                                        CustomTextInputLayout thirdInputLayout =
                                                (CustomTextInputLayout) ViewBindings.findChildViewById(view, id);
                                        if (thirdInputLayout != null) {
                                            id = ResourceIds.airportFormFourthInputLayout;
                                            CustomTextInputLayout fourthInputLayout =
                                                    (CustomTextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (fourthInputLayout != null) {
                                                // The three labels are the last group checked, so
                                                // their absence is reported only once every button,
                                                // edit text and input layout exists.
                                                id = ResourceIds.airportFormFirstText;
                                                TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (firstLabel != null) {
                                                    id = ResourceIds.airportFormSecondText;
                                                    TextView secondLabel =
                                                            (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (secondLabel != null) {
                                                        id = ResourceIds.airportFormThirdText;
                                                        TextView thirdLabel =
                                                                (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (thirdLabel != null) {
                                                            // All thirteen lookups succeeded. The root is cast
                                                            // to LinearLayout, which throws ClassCastException
                                                            // if the inflated root is another type.
                                                            return new AirportLayoutBinding(
                                                                    (LinearLayout) view,
                                                                    firstButton,
                                                                    secondButton,
                                                                    firstInput,
                                                                    secondInput,
                                                                    thirdInput,
                                                                    fourthInput,
                                                                    firstInputLayout,
                                                                    secondInputLayout,
                                                                    thirdInputLayout,
                                                                    fourthInputLayout,
                                                                    firstLabel,
                                                                    secondLabel,
                                                                    thirdLabel);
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
        // id still holds the ID of the lookup that returned null, and getResourceName turns it
        // into the name placed in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static AirportLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
