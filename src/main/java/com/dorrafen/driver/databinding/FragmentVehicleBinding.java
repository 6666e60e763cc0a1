/*
 * Turns the view tree of the LayoutIds.fragmentVehicle layout into one object whose final fields
 * point at its buttons, check boxes, custom edit texts, layouts, text views, spinner, switch and
 * separator views. inflate and inflateWithParent create the tree and hand it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up each required child by resource ID in
 * a fixed order and turns the toolbar and registration-steps subtrees into their own binding
 * objects. Only after every lookup succeeds does it call the private constructor, so an instance
 * never exists with a missing view. A missing view ends the lookup with a NullPointerException
 * naming its resource ID.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the private constructor, whose only caller is bind, so
 * an instance can only come from a view tree in which each required view was found.
 */
public final class FragmentVehicleBinding {
    /**
     * Each public field holds the view found in bind under the matching resource ID, for example
     * primaryButton under ResourceIds.vehiclePrimaryButton and secondaryButton under
     * vehicleSecondaryButton. None can be null, because bind throws before reaching the
     * constructor if any lookup returns null.
     */
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * checkBox and secondCheckBox come from vehicleCheckBox and vehicleSecondCheckBox, found right
     * after the buttons. checkBox3 is found much later, after textView2, and is declared there as
     * well.
     */
    public final CheckBox checkBox;
    public final CheckBox secondCheckBox;
    /**
     * The edit text fields follow their lookup order, from editText1 (vehicleEditText1) up to
     * editText18 (vehicleEditText18). editText19 is searched apart from them, after textView6, so
     * its field sits near the end of the list.
     */
    public final CustomEditText editText1;
    public final CustomEditText editText2;
    public final CustomEditText editText3;
    public final CustomEditText editText4;
    public final CustomEditText editText5;
    public final CustomEditText editText6;
    public final CustomEditText editText7;
    public final CustomEditText editText8;
    public final CustomEditText editText9;
    public final CustomEditText editText10;
    public final CustomEditText editText11;
    public final CustomEditText editText12;
    public final CustomEditText editText13;
    public final CustomEditText editText14;
    public final CustomEditText editText15;
    public final CustomEditText editText16;
    public final CustomEditText editText17;
    public final CustomEditText editText18;
    /**
     * toolbar is not a view but a ToolbarFragmentBinding, built in bind from the child found under
     * vehicleToolbar, so the toolbar's inner views are reached through this object rather than
     * through fields here.
     */
    public final ToolbarFragmentBinding toolbar;
    public final ImageView imageView;
    /**
     * Built the same way as toolbar: bind passes the child found under vehicleRegisterTopLayout to
     * RegisterTopLayoutBinding.bind.
     */
    public final RegisterTopLayoutBinding registrationSteps;
    /**
     * linearLayout1 to linearLayout8 are filled from vehicleLinearLayout1 to vehicleLinearLayout8
     * in that order, while linearLayout9 is found later, after the spinner.
     */
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    /**
     * The field constraintLayout receives the constructor parameter constraintLayout2, and the
     * field constraintLayout2 receives constraintLayout3, because the constructor's first
     * ConstraintLayout parameter is the root. In bind, these two come from vehicleConstraintLayout
     * and vehicleConstraintLayout2.
     */
    public final ConstraintLayout constraintLayout;
    public final TextView textView1;
    public final ConstraintLayout constraintLayout2;
    /**
     * From the first ConstraintLayout onwards, the fields are declared in the order bind searches
     * them: constraintLayout, textView1, constraintLayout2, spinner, linearLayout9, switchCompat,
     * textView2, checkBox3, textView3 to textView6, editText19 and then the separators. The
     * earlier fields follow that order too, so the declaration list can be read as the lookup
     * sequence.
     */
    public final Spinner spinner;
    public final LinearLayout linearLayout9;
    /**
     * bind casts the view found under vehicleSwitchCompat to the androidx SwitchCompat class, so
     * the layout must put that class or a subclass there, or the cast throws ClassCastException.
     */
    public final SwitchCompat switchCompat;
    public final TextView textView2;
    public final CheckBox checkBox3;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final CustomEditText editText19;
    /**
     * The three separators are typed as plain View and bind never casts them, so any widget class
     * carrying those IDs in the layout is accepted.
     */
    public final View separatorView1;
    public final View separatorView2;
    public final View separatorView3;
    /**
     * Holds the view handed to bind itself, not a descendant found under it. bind casts it to
     * ConstraintLayout only when building the instance.
     */
    private final ConstraintLayout rootView;

    /**
     * Takes the root first and then every found view in the exact order bind passes them,
     * assigning each to its field by position. Neighbouring parameters often share a type, such as
     * eighteen CustomEditText in a row and eight LinearLayout in a row. Swapping two of them here
     * or at the call in bind still compiles and wires a field to the wrong widget, so a change in
     * one place needs the same change in the other.
     */
    private FragmentVehicleBinding(ConstraintLayout constraintLayout, Button button, Button button2, CheckBox checkBox, CheckBox checkBox2, CustomEditText customEditText, CustomEditText customEditText2, CustomEditText customEditText3, CustomEditText customEditText4, CustomEditText customEditText5, CustomEditText customEditText6, CustomEditText customEditText7, CustomEditText customEditText8, CustomEditText customEditText9, CustomEditText customEditText10, CustomEditText customEditText11, CustomEditText customEditText12, CustomEditText customEditText13, CustomEditText customEditText14, CustomEditText customEditText15, CustomEditText customEditText16, CustomEditText customEditText17, CustomEditText customEditText18, ToolbarFragmentBinding toolbarFragmentBinding, ImageView imageView, RegisterTopLayoutBinding registerTopLayoutBinding, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, ConstraintLayout constraintLayout2, TextView textView, ConstraintLayout constraintLayout3, Spinner spinner, LinearLayout linearLayout9, SwitchCompat switchCompat, TextView textView2, CheckBox checkBox3, TextView textView3, TextView textView4, TextView textView5, TextView textView6, CustomEditText customEditText19, View view, View view2, View view3) {
        // rootView comes from the first parameter, which bind obtains by casting its own argument
        // rather than from any lookup.
        this.rootView = constraintLayout;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.checkBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.editText1 = customEditText;
        this.editText2 = customEditText2;
        this.editText3 = customEditText3;
        this.editText4 = customEditText4;
        this.editText5 = customEditText5;
        this.editText6 = customEditText6;
        this.editText7 = customEditText7;
        this.editText8 = customEditText8;
        this.editText9 = customEditText9;
        this.editText10 = customEditText10;
        this.editText11 = customEditText11;
        this.editText12 = customEditText12;
        this.editText13 = customEditText13;
        this.editText14 = customEditText14;
        this.editText15 = customEditText15;
        this.editText16 = customEditText16;
        this.editText17 = customEditText17;
        this.editText18 = customEditText18;
        this.toolbar = toolbarFragmentBinding;
        this.imageView = imageView;
        this.registrationSteps = registerTopLayoutBinding;
        // The unnumbered parameter linearLayout fills linearLayout1, matching the local that bind
        // finds with vehicleLinearLayout1. The parameters linearLayout2 to linearLayout8 line up
        // with fields of the same number.
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.constraintLayout = constraintLayout2;
        // Likewise the unnumbered textView fills textView1, just as the unnumbered customEditText
        // fills editText1.
        this.textView1 = textView;
        this.constraintLayout2 = constraintLayout3;
        this.spinner = spinner;
        this.linearLayout9 = linearLayout9;
        this.switchCompat = switchCompat;
        this.textView2 = textView2;
        this.checkBox3 = checkBox3;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.editText19 = customEditText19;
        // view, view2 and view3 become separatorView1 to separatorView3. bind passes its local
        // view4 as the first of them, because its own view2 and view3 already hold the toolbar and
        // register-top views.
        this.separatorView1 = view;
        this.separatorView2 = view2;
        this.separatorView3 = view3;
    }

    /**
     * Inflates without attaching and, when asked, attaches with addView afterwards, so bind always
     * receives the layout's own root rather than the parent. When attachToParent is true, parent
     * must not be null or parent.addView throws; when it is false, parent may be null.
     */
    public static FragmentVehicleBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Handing parent to the inflater even when not attaching lets it create layout params for
        // the root from the parent's type. With a null parent, as inflate passes, no such params
        // are created for the root.
        View view = inflater.inflate(LayoutIds.fragmentVehicle, parent, false);
        if (attachToParent) {
            // addView appends the root as the parent's last child. This happens before bind runs,
            // so if bind then throws for a missing view, the parent keeps the newly added view.
            parent.addView(view);
        }
        // Binding right after inflation means a layout lacking a required ID fails here, at
        // inflation time, rather than at the first use of a field.
        return bind(view);
    }

    /**
     * view must be the root of this layout and a ConstraintLayout. Each lookup goes through
     * ViewBindings.findChildViewById, which searches the descendants of view (not view itself) and
     * returns null when none has the ID. Calling bind on a tree from another layout therefore
     * fails at the first ID that layout lacks.
     */
    public static FragmentVehicleBinding bind(View view) {
        // These three are declared here because they are assigned inside if conditions, for the
        // toolbar, the register-top layout and the first separator, and a condition cannot declare
        // a variable.
        View view2;
        View view3;
        View view4;
        // i always holds the ID of the lookup most recently started: each step sets it before
        // searching, and the chain stops at the first null. When control falls through to the
        // throw, i therefore names exactly the view that was missing.
        int i = ResourceIds.vehiclePrimaryButton;
        // The cast is applied before the null check. A null result passes the cast, but a view of
        // another class under this ID would throw ClassCastException here instead of the
        // missing-view exception.
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        // Each if guards one lookup. On null its body is skipped, and since there are no else
        // branches, control runs past all the closing braces straight to the throw.
        if (button != null) {
            i = ResourceIds.vehicleSecondaryButton;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = ResourceIds.vehicleCheckBox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
                if (checkBox != null) {
                    i = ResourceIds.vehicleSecondCheckBox;
                    CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, i);
                    if (checkBox2 != null) {
                        // Edit texts are searched in numeric order. With vehicleEditText5 absent,
                        // for example, i is left at vehicleEditText5, the lookups for 6 through 18
                        // and everything after them never run, and the message names
                        // vehicleEditText5.
                        i = ResourceIds.vehicleEditText1;
                        CustomEditText customEditText = (CustomEditText) ViewBindings.findChildViewById(view, i);
                        if (customEditText != null) {
                            i = ResourceIds.vehicleEditText2;
                            CustomEditText customEditText2 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                            if (customEditText2 != null) {
                                i = ResourceIds.vehicleEditText3;
                                CustomEditText customEditText3 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                if (customEditText3 != null) {
                                    i = ResourceIds.vehicleEditText4;
                                    CustomEditText customEditText4 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                    if (customEditText4 != null) {
                                        i = ResourceIds.vehicleEditText5;
                                        CustomEditText customEditText5 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                        if (customEditText5 != null) {
                                            i = ResourceIds.vehicleEditText6;
                                            CustomEditText customEditText6 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                            if (customEditText6 != null) {
                                                i = ResourceIds.vehicleEditText7;
                                                CustomEditText customEditText7 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                if (customEditText7 != null) {
                                                    i = ResourceIds.vehicleEditText8;
                                                    CustomEditText customEditText8 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                    if (customEditText8 != null) {
                                                        i = ResourceIds.vehicleEditText9;
                                                        CustomEditText customEditText9 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                        if (customEditText9 != null) {
                                                            i = ResourceIds.vehicleEditText10;
                                                            CustomEditText customEditText10 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                            if (customEditText10 != null) {
                                                                i = ResourceIds.vehicleEditText11;
                                                                CustomEditText customEditText11 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                                if (customEditText11 != null) {
                                                                    i = ResourceIds.vehicleEditText12;
                                                                    CustomEditText customEditText12 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                                    if (customEditText12 != null) {
                                                                        i = ResourceIds.vehicleEditText13;
                                                                        CustomEditText customEditText13 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                                        if (customEditText13 != null) {
                                                                            i = ResourceIds.vehicleEditText14;
                                                                            CustomEditText customEditText14 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                                            if (customEditText14 != null) {
                                                                                i = ResourceIds.vehicleEditText15;
                                                                                CustomEditText customEditText15 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                                                if (customEditText15 != null) {
                                                                                    i = ResourceIds.vehicleEditText16;
                                                                                    CustomEditText customEditText16 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                                                    if (customEditText16 != null) {
                                                                                        i = ResourceIds.vehicleEditText17;
                                                                                        CustomEditText customEditText17 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                                                        if (customEditText17 != null) {
                                                                                            i = ResourceIds.vehicleEditText18;
                                                                                            CustomEditText customEditText18 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                                                            // The && short-circuits: if customEditText18 is
                                                                                            // null, the toolbar search never runs and i keeps
                                                                                            // vehicleEditText18. With that edit text present but
                                                                                            // no toolbar view, i becomes vehicleToolbar inside
                                                                                            // the condition, view2 is null, and the throw names
                                                                                            // the toolbar ID.
                                                                                            if (customEditText18 != null && (view2 = ViewBindings.findChildViewById(view, (i = ResourceIds.vehicleToolbar))) != null) {
                                                                                                // Any exception from ToolbarFragmentBinding.bind
                                                                                                // propagates from this call, before the remaining
                                                                                                // lookups of this layout run.
                                                                                                ToolbarFragmentBinding toolbarBinding = ToolbarFragmentBinding.bind(view2);
                                                                                                i = ResourceIds.vehicleImageView;
                                                                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                // Same pattern as the toolbar: the image view is
                                                                                                // checked first, and only then is i set to
                                                                                                // vehicleRegisterTopLayout and the result kept in
                                                                                                // view3, which the next line wraps.
                                                                                                if (imageView != null && (view3 = ViewBindings.findChildViewById(view, (i = ResourceIds.vehicleRegisterTopLayout))) != null) {
                                                                                                    // registerTopBinding is built before the linear
                                                                                                    // layouts are searched, so any exception from
                                                                                                    // RegisterTopLayoutBinding.bind propagates from here
                                                                                                    // ahead of them.
                                                                                                    RegisterTopLayoutBinding registerTopBinding = RegisterTopLayoutBinding.bind(view3);
                                                                                                    // The linear layouts are searched in numeric order
                                                                                                    // from vehicleLinearLayout1 to vehicleLinearLayout8,
                                                                                                    // with the ninth found only after the spinner.
                                                                                                    i = ResourceIds.vehicleLinearLayout1;
                                                                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                    if (linearLayout != null) {
                                                                                                        i = ResourceIds.vehicleLinearLayout2;
                                                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                        if (linearLayout2 != null) {
                                                                                                            i = ResourceIds.vehicleLinearLayout3;
                                                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                            if (linearLayout3 != null) {
                                                                                                                i = ResourceIds.vehicleLinearLayout4;
                                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                if (linearLayout4 != null) {
                                                                                                                    i = ResourceIds.vehicleLinearLayout5;
                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (linearLayout5 != null) {
                                                                                                                        i = ResourceIds.vehicleLinearLayout6;
                                                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (linearLayout6 != null) {
                                                                                                                            i = ResourceIds.vehicleLinearLayout7;
                                                                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (linearLayout7 != null) {
                                                                                                                                i = ResourceIds.vehicleLinearLayout8;
                                                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (linearLayout8 != null) {
                                                                                                                                    i = ResourceIds.vehicleConstraintLayout;
                                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (constraintLayout != null) {
                                                                                                                                        i = ResourceIds.vehicleTextView1;
                                                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (textView != null) {
                                                                                                                                            i = ResourceIds.vehicleConstraintLayout2;
                                                                                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (constraintLayout2 != null) {
                                                                                                                                                i = ResourceIds.vehicleSpinner;
                                                                                                                                                Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (spinner != null) {
                                                                                                                                                    i = ResourceIds.vehicleLinearLayout9;
                                                                                                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (linearLayout9 != null) {
                                                                                                                                                        i = ResourceIds.vehicleSwitchCompat;
                                                                                                                                                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (switchCompat != null) {
                                                                                                                                                            i = ResourceIds.vehicleTextView2;
                                                                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (textView2 != null) {
                                                                                                                                                                i = ResourceIds.vehicleCheckBox3;
                                                                                                                                                                CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (checkBox3 != null) {
                                                                                                                                                                    i = ResourceIds.vehicleTextView3;
                                                                                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                                        i = ResourceIds.vehicleTextView4;
                                                                                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                                            i = ResourceIds.vehicleTextView5;
                                                                                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                                i = ResourceIds.vehicleTextView6;
                                                                                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                                    // editText19 is searched after textView6 rather than
                                                                                                                                                                                    // with the other edit texts, so a missing editText19
                                                                                                                                                                                    // is reported only once every earlier view was
                                                                                                                                                                                    // found.
                                                                                                                                                                                    i = ResourceIds.vehicleEditText19;
                                                                                                                                                                                    CustomEditText customEditText19 = (CustomEditText) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                    // The first separator is found through the condition
                                                                                                                                                                                    // and kept in view4. The next two use plain
                                                                                                                                                                                    // statements with the assignment to i inside the
                                                                                                                                                                                    // call argument, and both forms set i before the
                                                                                                                                                                                    // search.
                                                                                                                                                                                    if (customEditText19 != null && (view4 = ViewBindings.findChildViewById(view, (i = ResourceIds.vehicleSeparatorView1))) != null) {
                                                                                                                                                                                        // separatorView2 and separatorView3 are declared in
                                                                                                                                                                                        // place, unlike view4, because each is tested in its
                                                                                                                                                                                        // own if statement rather than inside a compound
                                                                                                                                                                                        // condition.
                                                                                                                                                                                        View separatorView2 = ViewBindings.findChildViewById(view, (i = ResourceIds.vehicleSeparatorView2));
                                                                                                                                                                                        if (separatorView2 != null) {
                                                                                                                                                                                            View separatorView3 = ViewBindings.findChildViewById(view, (i = ResourceIds.vehicleSeparatorView3));
                                                                                                                                                                                            if (separatorView3 != null) {
                                                                                                                                                                                                // Reached only when every lookup above returned a
                                                                                                                                                                                                // view. Arguments are evaluated left to right, so
                                                                                                                                                                                                // the cast of view to ConstraintLayout is the last
                                                                                                                                                                                                // check, and a root of another type fails with
                                                                                                                                                                                                // ClassCastException after all children were found.
                                                                                                                                                                                                return new FragmentVehicleBinding((ConstraintLayout) view, button, button2, checkBox, checkBox2, customEditText, customEditText2, customEditText3, customEditText4, customEditText5, customEditText6, customEditText7, customEditText8, customEditText9, customEditText10, customEditText11, customEditText12, customEditText13, customEditText14, customEditText15, customEditText16, customEditText17, customEditText18, toolbarBinding, imageView, registerTopBinding, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, constraintLayout, textView, constraintLayout2, spinner, linearLayout9, switchCompat, textView2, checkBox3, textView3, textView4, textView5, textView6, customEditText19, view4, separatorView2, separatorView3);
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
        }
        // The single exit for every failed lookup. getResourceName turns the number in i into a
        // name of the form package:type/entry for the message, and throws
        // Resources.NotFoundException instead when the view's resources have no entry for i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * For callers with no parent: the root is inflated with a null parent and not attached, so the
     * caller must add it to a view tree itself.
     */
    public static FragmentVehicleBinding inflate(LayoutInflater inflater) {
        // false is required here, since with true inflateWithParent would call addView on the null
        // parent.
        return inflateWithParent(inflater, null, false);
    }
}
