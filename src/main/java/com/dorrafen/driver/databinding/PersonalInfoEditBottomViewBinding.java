/*
 * Inflates the personal-info edit bottom view and binds twenty of its children: sections, buttons,
 * compliance and plain edit fields, labels, an icon and a divider. Every entry path ends in bind,
 * which walks the ids in a fixed order. It builds the binding only when every view is found, and
 * otherwise throws a NullPointerException for the first missing id. getRoot exposes the
 * ConstraintLayout root so callers can place the whole view.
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

import com.dorrafen.driver.view.customview.ComplianceEditText;

import androidx.viewbinding.ViewBindings;

public final class PersonalInfoEditBottomViewBinding {
    /**
     * Returned by getRoot. bind's cast requires the layout root to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout sectionOne;

    public final Button saveButton;

    public final ComplianceEditText firstInput;

    /**
     * A ConstraintLayout found among the descendants. Because lookups never match the root itself,
     * it is always a different view from rootView even though both share the type.
     */
    public final ConstraintLayout contentLayout;

    public final ComplianceEditText secondInput;

    /**
     * Held as a plain View because bind does no cast for it, so any widget type under edit_divider
     * is accepted.
     */
    public final View divider;

    public final Button cancelButton;

    public final LinearLayout sectionTwo;

    public final ComplianceEditText thirdInput;

    /**
     * Typed as a plain EditText, unlike the ComplianceEditText inputs, so the view under
     * edit_plain_input only needs to be an EditText or a subclass.
     */
    public final EditText plainInput;

    public final ComplianceEditText fourthInput;

    /**
     * Bound from title_label, the same id PersonalInfoLanguageViewBinding binds as titleText.
     */
    public final TextView labelText;

    public final ImageView iconImage;

    public final LinearLayout sectionThree;

    public final LinearLayout sectionFour;

    public final TextView valueText;

    public final LinearLayout sectionFive;

    public final ComplianceEditText fifthInput;

    public final ComplianceEditText sixthInput;

    public final TextView footerText;

    /**
     * Only bind calls this, after all twenty lookups returned non-null views.
     */
    private PersonalInfoEditBottomViewBinding(ConstraintLayout rootView,
                                              LinearLayout sectionOne, Button saveButton,
                                              ComplianceEditText firstInput,
                                              ConstraintLayout contentLayout,
                                              ComplianceEditText secondInput, View divider,
                                              Button cancelButton, LinearLayout sectionTwo,
                                              ComplianceEditText thirdInput, EditText plainInput,
                                              ComplianceEditText fourthInput, TextView labelText,
                                              ImageView iconImage, LinearLayout sectionThree,
                                              LinearLayout sectionFour, TextView valueText,
                                              LinearLayout sectionFive,
                                              ComplianceEditText fifthInput,
                                              ComplianceEditText sixthInput, TextView footerText) {
        this.rootView = rootView;
        this.sectionOne = sectionOne;
        this.saveButton = saveButton;
        this.firstInput = firstInput;
        this.contentLayout = contentLayout;
        this.secondInput = secondInput;
        this.divider = divider;
        this.cancelButton = cancelButton;
        this.sectionTwo = sectionTwo;
        this.thirdInput = thirdInput;
        this.plainInput = plainInput;
        this.fourthInput = fourthInput;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.valueText = valueText;
        this.sectionFive = sectionFive;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.footerText = footerText;
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the new layout instead of root; the
     * optional addView then attaches it. A true attachToRoot with a null root throws
     * NullPointerException from addView before bind runs.
     */
    public static PersonalInfoEditBottomViewBinding inflateWithParent(LayoutInflater inflater,
                                                                      ViewGroup root,
                                                                      boolean attachToRoot) {
        View rootView = inflater.inflate(LayoutIds.personal_info_edit_bottom_view, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Each lookup first stores its id, so a null result breaks out with id still naming that view.
     * Lookups follow the constructor's parameter order, so a layout lacking both edit_section_two
     * and edit_footer_text reports edit_section_two, the earlier one. Casts to ComplianceEditText,
     * Button and the layout types throw ClassCastException if the id belongs to a widget of
     * another type.
     */
    public static PersonalInfoEditBottomViewBinding bind(View rootView) {
        int id = ResourceIds.edit_section_one;
        // Leaving this block means the view with the current id is missing
        missingView:
        {
            // The search starts at the children of rootView, so the root itself is never matched
            // even if it carries edit_section_one.
            LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingView;
            }
            id = ResourceIds.save_button;
            Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingView;
            }
            id = ResourceIds.edit_first_input;
            ComplianceEditText firstInput = (ComplianceEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingView;
            }
            id = ResourceIds.edit_content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingView;
            }
            id = ResourceIds.edit_second_input;
            ComplianceEditText secondInput = (ComplianceEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingView;
            }
            id = ResourceIds.edit_divider;
            // There is no cast here, so only absence can make this step fail.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingView;
            }
            id = ResourceIds.cancelButton;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingView;
            }
            id = ResourceIds.edit_section_two;
            LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingView;
            }
            id = ResourceIds.edit_third_input;
            ComplianceEditText thirdInput = (ComplianceEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingView;
            }
            id = ResourceIds.edit_plain_input;
            EditText plainInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (plainInput == null) {
                break missingView;
            }
            id = ResourceIds.edit_fourth_input;
            ComplianceEditText fourthInput = (ComplianceEditText) ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingView;
            }
            // title_label is also looked up in the language view binding; each binding searches
            // only beneath its own root, so the two lookups do not interfere.
            id = ResourceIds.title_label;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingView;
            }
            id = ResourceIds.edit_icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingView;
            }
            id = ResourceIds.edit_section_three;
            LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingView;
            }
            id = ResourceIds.edit_section_four;
            LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingView;
            }
            id = ResourceIds.edit_value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingView;
            }
            id = ResourceIds.edit_section_five;
            LinearLayout sectionFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionFive == null) {
                break missingView;
            }
            id = ResourceIds.edit_fifth_input;
            ComplianceEditText fifthInput = (ComplianceEditText) ViewBindings.findChildViewById(rootView, id);
            if (fifthInput == null) {
                break missingView;
            }
            id = ResourceIds.edit_sixth_input;
            ComplianceEditText sixthInput = (ComplianceEditText) ViewBindings.findChildViewById(rootView, id);
            if (sixthInput == null) {
                break missingView;
            }
            id = ResourceIds.edit_footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingView;
            }
            // The root cast comes after all lookups, so a wrong root type surfaces only once every
            // child is present.
            return new PersonalInfoEditBottomViewBinding((ConstraintLayout) rootView, sectionOne,
                    saveButton, firstInput, contentLayout, secondInput, divider, cancelButton, sectionTwo,
                    thirdInput, plainInput, fourthInput, labelText, iconImage, sectionThree, sectionFour,
                    valueText, sectionFive, fifthInput, sixthInput, footerText);
        }
        // Reached only by a break. It converts the last assigned id to its full resource name for
        // the message, and getResourceName throws Resources.NotFoundException if the id is
        // unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the view gets no layout params from a container and stays
     * detached.
     */
    public static PersonalInfoEditBottomViewBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Gives callers the top-level view that holds every bound child; the same instance is returned
     * on every call.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
