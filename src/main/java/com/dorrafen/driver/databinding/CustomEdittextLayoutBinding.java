/*
 * Binds a text-input layout of 31 child views, made of buttons, an EditText, icons, ten row
 * layouts, a footer, a progress bar and nine text views, to typed fields. inflate builds the tree
 * from LayoutIds.customEdittextLayout and passes its root to bind. bind checks each id in the
 * order of its statements and stops at the first that is absent. Only a complete set of views
 * reaches the private constructor, so every public field of a returned binding is non-null. The
 * root must be a ConstraintLayout.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder; a new binding is needed for each inflated tree, since the fields point into
 * one particular view hierarchy.
 */
public final class CustomEdittextLayoutBinding {
    /**
     * Kept privately; unlike the public fields, it is not found by id but is the view passed to
     * bind, cast after every lookup has passed.
     */
    private final ConstraintLayout rootView;

    /**
     * Found by ResourceIds.editContainer below the root, so it is a nested ConstraintLayout and
     * not the root itself.
     */
    public final ConstraintLayout containerLayout;

    public final ImageButton actionButton;

    public final EditText inputText;

    public final ImageButton clearButton;

    /**
     * The five icon fields map one-to-one onto editFirstIcon through editFifthIcon, and are
     * checked in that order.
     */
    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

    /**
     * The ten row layouts map onto editRowOne through editRowTen, and each must be a LinearLayout
     * or the cast in bind fails.
     */
    public final LinearLayout rowLayoutOne;

    public final LinearLayout rowLayoutTwo;

    public final LinearLayout rowLayoutThree;

    public final LinearLayout rowLayoutFour;

    public final LinearLayout rowLayoutFive;

    public final LinearLayout rowLayoutSix;

    public final LinearLayout rowLayoutSeven;

    public final LinearLayout rowLayoutEight;

    public final LinearLayout rowLayoutNine;

    public final LinearLayout rowLayoutTen;

    /**
     * A second ConstraintLayout looked up by editFooter; it is distinct from both the root and
     * containerLayout.
     */
    public final ConstraintLayout footerLayout;

    public final ImageButton submitButton;

    public final ProgressBar progressBar;

    /**
     * The nine text fields from labelText to actionText are looked up last, so a missing one is
     * reported only when every earlier view exists.
     */
    public final TextView labelText;

    public final TextView hintText;

    public final TextView errorText;

    public final TextView counterText;

    public final TextView helperText;

    public final TextView prefixText;

    public final TextView suffixText;

    public final TextView statusText;

    public final TextView actionText;

    /**
     * Takes the root plus 31 views in the same order bind finds them; reordering parameters here
     * means reordering the argument list in bind.
     */
    private CustomEdittextLayoutBinding(ConstraintLayout rootView,
            ConstraintLayout containerLayout, ImageButton actionButton,
            EditText inputText, ImageButton clearButton,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
            ImageView fourthIcon, ImageView fifthIcon,
            LinearLayout rowLayoutOne, LinearLayout rowLayoutTwo,
            LinearLayout rowLayoutThree, LinearLayout rowLayoutFour,
            LinearLayout rowLayoutFive, LinearLayout rowLayoutSix,
            LinearLayout rowLayoutSeven, LinearLayout rowLayoutEight,
            LinearLayout rowLayoutNine, LinearLayout rowLayoutTen,
            ConstraintLayout footerLayout, ImageButton submitButton,
            ProgressBar progressBar, TextView labelText, TextView hintText,
            TextView errorText, TextView counterText, TextView helperText,
            TextView prefixText, TextView suffixText, TextView statusText,
            TextView actionText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.inputText = inputText;
        this.clearButton = clearButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.rowLayoutOne = rowLayoutOne;
        this.rowLayoutTwo = rowLayoutTwo;
        this.rowLayoutThree = rowLayoutThree;
        this.rowLayoutFour = rowLayoutFour;
        this.rowLayoutFive = rowLayoutFive;
        this.rowLayoutSix = rowLayoutSix;
        this.rowLayoutSeven = rowLayoutSeven;
        this.rowLayoutEight = rowLayoutEight;
        this.rowLayoutNine = rowLayoutNine;
        this.rowLayoutTen = rowLayoutTen;
        this.footerLayout = footerLayout;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.counterText = counterText;
        this.helperText = helperText;
        this.prefixText = prefixText;
        this.suffixText = suffixText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly. Inflating with attachToRoot false and then calling addView still lets the parent's
     * layout params apply.
     */
    public static CustomEdittextLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.customEdittextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each block searches the root's descendants through ViewBindings.findChildViewById, which
     * returns null when no view carries the id and does not match the root itself.
     */
    public static CustomEdittextLayoutBinding bind(View rootView) {
        int id;
        // The labelled block keeps one exit path for all 31 checks: any null breaks to the throw,
        // with id left on the failing resource.
        missingId: {
            id = ResourceIds.editContainer;
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = ResourceIds.editActionButton;
            ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast sets the contract: the view with editInput must be an EditText, or this
            // throws ClassCastException instead of the missing-view error.
            id = ResourceIds.editInput;
            EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = ResourceIds.editClearButton;
            ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = ResourceIds.editFirstIcon;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ResourceIds.editSecondIcon;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ResourceIds.editThirdIcon;
            ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = ResourceIds.editFourthIcon;
            ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = ResourceIds.editFifthIcon;
            ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fifthIcon == null) {
                break missingId;
            }

            // From here the ten rows are checked one after another. If editRowThree and
            // editRowEight were both absent, the exception names only editRowThree, since the
            // first break ends the search.
            id = ResourceIds.editRowOne;
            LinearLayout rowLayoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutOne == null) {
                break missingId;
            }

            id = ResourceIds.editRowTwo;
            LinearLayout rowLayoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutTwo == null) {
                break missingId;
            }

            id = ResourceIds.editRowThree;
            LinearLayout rowLayoutThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutThree == null) {
                break missingId;
            }

            id = ResourceIds.editRowFour;
            LinearLayout rowLayoutFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutFour == null) {
                break missingId;
            }

            id = ResourceIds.editRowFive;
            LinearLayout rowLayoutFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutFive == null) {
                break missingId;
            }

            id = ResourceIds.editRowSix;
            LinearLayout rowLayoutSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutSix == null) {
                break missingId;
            }

            id = ResourceIds.editRowSeven;
            LinearLayout rowLayoutSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutSeven == null) {
                break missingId;
            }

            id = ResourceIds.editRowEight;
            LinearLayout rowLayoutEight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutEight == null) {
                break missingId;
            }

            id = ResourceIds.editRowNine;
            LinearLayout rowLayoutNine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutNine == null) {
                break missingId;
            }

            id = ResourceIds.editRowTen;
            LinearLayout rowLayoutTen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutTen == null) {
                break missingId;
            }

            id = ResourceIds.editFooter;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.editSubmitButton;
            ImageButton submitButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The progress bar sits between the footer buttons and the text views in lookup order,
            // which decides which id is reported when several views are missing.
            id = ResourceIds.editProgress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.editLabel;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.editHint;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResourceIds.editError;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = ResourceIds.editCounter;
            TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = ResourceIds.editHelper;
            TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            id = ResourceIds.editPrefix;
            TextView prefixText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (prefixText == null) {
                break missingId;
            }

            id = ResourceIds.editSuffix;
            TextView suffixText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (suffixText == null) {
                break missingId;
            }

            id = ResourceIds.editStatus;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.editActionText;
            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Reached only when all 31 lookups found a view; the root cast happens here, after the
            // children are confirmed.
            return new CustomEdittextLayoutBinding((ConstraintLayout) rootView, containerLayout,
                    actionButton, inputText, clearButton, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, rowLayoutOne,
                    rowLayoutTwo, rowLayoutThree, rowLayoutFour, rowLayoutFive, rowLayoutSix, rowLayoutSeven, rowLayoutEight, rowLayoutNine, rowLayoutTen,
                    footerLayout, submitButton, progressBar, labelText, hintText, errorText, counterText, helperText, prefixText,
                    suffixText, statusText, actionText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form with no parent, so the returned root is detached and has no parent-derived
     * layout params.
     */
    public static CustomEdittextLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
