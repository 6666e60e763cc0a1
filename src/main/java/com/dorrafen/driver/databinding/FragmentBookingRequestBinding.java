/*
 * Collects typed references to every view of the booking request form: an image, a submit button,
 * nine text inputs and their nine input layouts, a spinner, a list, three text views, several
 * containers and an included toolbar. inflate creates the tree from fragment_booking_request and
 * passes it to bind. bind resolves thirty-one children in a fixed order, each guarded by a null
 * check, and also reuses the root itself as contentLayout. The included toolbar is wrapped in its
 * own ToolbarBinding, so its inner views are reached through that object. If any lookup comes back
 * null, bind throws a NullPointerException naming the first missing ID, and nothing is
 * constructed.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrafen.driver.view.customview.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentBookingRequestBinding {
    /**
     * The layout's outermost view. It is the same object as contentLayout, because bind passes the
     * cast rootView for both.
     */
    private final LinearLayout root;

    public final ImageView imageView;

    /**
     * Not looked up by ID: bind takes it directly from rootView. It is therefore identical to root
     * and is never null once bind returns.
     */
    public final LinearLayout contentLayout;

    public final Button submitButton;

    public final AppCompatEditText editTextOne;

    public final AppCompatEditText editTextTwo;

    public final AppCompatEditText editTextThree;

    public final AppCompatEditText editTextFour;

    public final AppCompatEditText editTextFive;

    public final AppCompatEditText editTextSix;

    public final AppCompatEditText editTextSeven;

    public final AppCompatEditText editTextEight;

    /**
     * The single Spinner in the form, resolved after the eighth edit text and before the ninth. A
     * failure here is reported as ResourceIds.spinner.
     */
    public final Spinner spinner;

    public final AppCompatEditText editTextNine;

    /**
     * A nested binding, not a raw View. bind finds the included toolbar view by
     * ResourceIds.toolbar and hands it to ToolbarBinding.bind, so the toolbar's children are
     * reached through this object.
     */
    public final ToolbarBinding toolbar;

    public final LinearLayout containerOne;

    public final LinearLayout containerTwo;

    public final LinearLayout containerThree;

    public final LinearLayout containerFour;

    /**
     * The only RelativeLayout in the form. Its lookup sits between container_four and listView in
     * the chain.
     */
    public final RelativeLayout relativeContainer;

    /**
     * Resolved under ResourceIds.listView. The cast requires that view to be a ListView.
     */
    public final ListView listView;

    /**
     * The first of nine project CustomTextInputLayout wrappers. They are resolved in order one to
     * nine, after the containers and the list.
     */
    public final CustomTextInputLayout inputLayoutOne;

    public final CustomTextInputLayout inputLayoutTwo;

    public final CustomTextInputLayout inputLayoutThree;

    public final CustomTextInputLayout inputLayoutFour;

    public final CustomTextInputLayout inputLayoutFive;

    public final CustomTextInputLayout inputLayoutSix;

    public final CustomTextInputLayout inputLayoutSeven;

    public final CustomTextInputLayout inputLayoutEight;

    public final CustomTextInputLayout inputLayoutNine;

    /**
     * Resolved from ResourceIds.heading_text, unlike textViewTwo and textViewThree, which use IDs
     * named after their fields.
     */
    public final TextView textViewOne;

    public final TextView textViewTwo;

    public final TextView textViewThree;

    private FragmentBookingRequestBinding(LinearLayout root, ImageView imageView, LinearLayout
            contentLayout, Button submitButton, AppCompatEditText editTextOne, AppCompatEditText
            editTextTwo, AppCompatEditText editTextThree, AppCompatEditText editTextFour,
                                          AppCompatEditText editTextFive, AppCompatEditText editTextSix,
                                          AppCompatEditText editTextSeven, AppCompatEditText editTextEight, Spinner spinner,
                                          AppCompatEditText editTextNine, ToolbarBinding toolbar, LinearLayout containerOne,
                                          LinearLayout containerTwo, LinearLayout containerThree, LinearLayout
                                                  containerFour, RelativeLayout relativeContainer, ListView listView,
                                          CustomTextInputLayout inputLayoutOne, CustomTextInputLayout inputLayoutTwo,
                                          CustomTextInputLayout inputLayoutThree, CustomTextInputLayout inputLayoutFour,
                                          CustomTextInputLayout inputLayoutFive, CustomTextInputLayout inputLayoutSix,
                                          CustomTextInputLayout inputLayoutSeven, CustomTextInputLayout inputLayoutEight,
                                          CustomTextInputLayout inputLayoutNine, TextView textViewOne, TextView textViewTwo,
                                          TextView textViewThree) {
        // Stores each reference as passed. bind supplies the same LinearLayout both as root and as
        // contentLayout.
        this.root = root;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.editTextOne = editTextOne;
        this.editTextTwo = editTextTwo;
        this.editTextThree = editTextThree;
        this.editTextFour = editTextFour;
        this.editTextFive = editTextFive;
        this.editTextSix = editTextSix;
        this.editTextSeven = editTextSeven;
        this.editTextEight = editTextEight;
        this.spinner = spinner;
        this.editTextNine = editTextNine;
        this.toolbar = toolbar;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.containerFour = containerFour;
        this.relativeContainer = relativeContainer;
        this.listView = listView;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.inputLayoutThree = inputLayoutThree;
        this.inputLayoutFour = inputLayoutFour;
        this.inputLayoutFive = inputLayoutFive;
        this.inputLayoutSix = inputLayoutSix;
        this.inputLayoutSeven = inputLayoutSeven;
        this.inputLayoutEight = inputLayoutEight;
        this.inputLayoutNine = inputLayoutNine;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
    }

    public static FragmentBookingRequestBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        int root = LayoutIds.fragment_booking_request;
        // Inflating with attach set to false makes inflate return the form's own root, which bind
        // needs for its casts and lookups. A given parent still provides layout params.
        View rootView = inflater.inflate(root, parent, false);
        // Attaching is done here instead of inside inflate. When this flag is true, parent must be
        // non-null or addView fails.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static FragmentBookingRequestBinding bind(View rootView) {
        // Holds the ID of the lookup currently being tried. The failure path after the nested
        // blocks reads it to build its message.
        int id;
        // The chain starts with the image view. If it is missing, id stays ResourceIds.imageView
        // and the throw names it without trying anything else.
        id = ResourceIds.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // Cast only, with no search and no null check, because rootView is already known. If
            // the layout's top element is not a LinearLayout, this cast throws ClassCastException.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = ResourceIds.submit_button;
            // From here on, every find is followed by a null test. A null result skips all later
            // lookups, so the views after a missing one are never searched.
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = ResourceIds.edit_text_one;
                // The nine AppCompatEditText inputs are resolved in order: one through eight here,
                // then the spinner, then nine. For example, if edit_text_five is absent, only
                // editTextOne to editTextFour have been found, and the message names
                // edit_text_five.
                AppCompatEditText editTextOne = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                if (editTextOne != null) {
                    id = ResourceIds.edit_text_two;
                    AppCompatEditText editTextTwo = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                    if (editTextTwo != null) {
                        id = ResourceIds.edit_text_three;
                        // The call wraps onto the next line but is the same single find-and-cast
                        // as the lines above. A view with this ID of another class throws
                        // ClassCastException instead of reaching the null check.
                        AppCompatEditText editTextThree = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
                                id);
                        if (editTextThree != null) {
                            id = ResourceIds.edit_text_four;
                            AppCompatEditText editTextFour = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
                                    id);
                            if (editTextFour != null) {
                                id = ResourceIds.edit_text_five;
                                AppCompatEditText editTextFive = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
                                        id);
                                if (editTextFive != null) {
                                    id = ResourceIds.edit_text_six;
                                    AppCompatEditText editTextSix = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
                                            id);
                                    if (editTextSix != null) {
                                        id = ResourceIds.edit_text_seven;
                                        AppCompatEditText editTextSeven = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
                                                id);
                                        if (editTextSeven != null) {
                                            id = ResourceIds.edit_text_eight;
                                            AppCompatEditText editTextEight = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
                                                    id);
                                            if (editTextEight != null) {
                                                id = ResourceIds.spinner;
                                                // The spinner check sits between the eighth and
                                                // ninth edit text. If it is missing, editTextNine
                                                // and everything after it are never searched.
                                                Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                                if (spinner != null) {
                                                    id = ResourceIds.edit_text_nine;
                                                    AppCompatEditText editTextNine = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
                                                            id);
                                                    if (editTextNine != null) {
                                                        id = ResourceIds.toolbar;
                                                        // Kept as a plain View at first. Its concrete class
                                                        // does not matter, because only ToolbarBinding
                                                        // inspects its children.
                                                        View toolbar = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            // Runs only after the toolbar view is known to be
                                                            // non-null. Any exception ToolbarBinding.bind throws
                                                            // for its own missing children propagates out of
                                                            // this bind, with its own message.
                                                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                                            id = ResourceIds.container_one;
                                                            // The four LinearLayout containers are checked in
                                                            // order one to four. Each must be found under
                                                            // rootView for the chain to continue to the
                                                            // RelativeLayout.
                                                            LinearLayout containerOne = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                                    id);
                                                            if (containerOne != null) {
                                                                id = ResourceIds.container_two;
                                                                LinearLayout containerTwo = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                                        id);
                                                                if (containerTwo != null) {
                                                                    id = ResourceIds.container_three;
                                                                    LinearLayout containerThree = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                                            id);
                                                                    if (containerThree != null) {
                                                                        id = ResourceIds.container_four;
                                                                        LinearLayout containerFour = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                                                id);
                                                                        if (containerFour != null) {
                                                                            // If relative_container is missing while all four
                                                                            // containers exist, id equals
                                                                            // ResourceIds.relative_container when control
                                                                            // reaches the throw.
                                                                            id = ResourceIds.relative_container;
                                                                            RelativeLayout relativeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                                                                                    id);
                                                                            if (relativeContainer != null) {
                                                                                // The list is the last non-input view before the
                                                                                // nine input layouts. Its absence stops bind before
                                                                                // any CustomTextInputLayout is searched.
                                                                                id = ResourceIds.listView;
                                                                                ListView listView = (ListView) ViewBindings.findChildViewById(rootView,
                                                                                        id);
                                                                                if (listView != null) {
                                                                                    id = ResourceIds.input_layout_one;
                                                                                    // Each CustomTextInputLayout is cast to the project
                                                                                    // class. A layout element with one of these IDs but
                                                                                    // a different class fails at the cast, not at the
                                                                                    // null check.
                                                                                    CustomTextInputLayout inputLayoutOne = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView,
                                                                                            id);
                                                                                    if (inputLayoutOne != null) {
                                                                                        id = ResourceIds.input_layout_two;
                                                                                        CustomTextInputLayout inputLayoutTwo = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView,
                                                                                                id);
                                                                                        if (inputLayoutTwo != null) {
                                                                                            id = ResourceIds.input_layout_three;
                                                                                            CustomTextInputLayout inputLayoutThree = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView,
                                                                                                    id);
                                                                                            if (inputLayoutThree != null) {
                                                                                                id = ResourceIds.input_layout_four;
                                                                                                CustomTextInputLayout inputLayoutFour = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView,
                                                                                                        id);
                                                                                                if (inputLayoutFour != null) {
                                                                                                    id = ResourceIds.input_layout_five;
                                                                                                    CustomTextInputLayout inputLayoutFive = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView,
                                                                                                            id);
                                                                                                    if (inputLayoutFive != null) {
                                                                                                        id = ResourceIds.input_layout_six;
                                                                                                        CustomTextInputLayout inputLayoutSix = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView,
                                                                                                                id);
                                                                                                        if (inputLayoutSix != null) {
                                                                                                            id = ResourceIds.input_layout_seven;
                                                                                                            CustomTextInputLayout inputLayoutSeven = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView,
                                                                                                                    id);
                                                                                                            if (inputLayoutSeven != null) {
                                                                                                                id = ResourceIds.input_layout_eight;
                                                                                                                // The eighth input layout is the twenty-fifth lookup
                                                                                                                // in the chain, counting imageView as the first and
                                                                                                                // excluding the root cast. Only input_layout_nine
                                                                                                                // and three text views follow it.
                                                                                                                CustomTextInputLayout inputLayoutEight = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView,
                                                                                                                        id);
                                                                                                                if (inputLayoutEight != null) {
                                                                                                                    id = ResourceIds.input_layout_nine;
                                                                                                                    CustomTextInputLayout inputLayoutNine = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView,
                                                                                                                            id);
                                                                                                                    if (inputLayoutNine != null) {
                                                                                                                        // This reuses ResourceIds.heading_text for the first
                                                                                                                        // text view. Whatever view carries that ID in this
                                                                                                                        // layout becomes textViewOne.
                                                                                                                        id = ResourceIds.heading_text;
                                                                                                                        TextView textViewOne = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                                                id);
                                                                                                                        if (textViewOne != null) {
                                                                                                                            // textViewTwo and textViewThree are resolved from
                                                                                                                            // IDs spelled in camel case, matching their field
                                                                                                                            // names.
                                                                                                                            id = ResourceIds.textViewTwo;
                                                                                                                            TextView textViewTwo = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                                                    id);
                                                                                                                            if (textViewTwo != null) {
                                                                                                                                id = ResourceIds.textViewThree;
                                                                                                                                TextView textViewThree = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                                                        id);
                                                                                                                                if (textViewThree != null) {
                                                                                                                                    // Reached only when all thirty-one lookups succeed
                                                                                                                                    // and the toolbar binding was built. contentLayout
                                                                                                                                    // is passed twice, as the root argument and as the
                                                                                                                                    // contentLayout argument.
                                                                                                                                    return new FragmentBookingRequestBinding(
                                                                                                                                            contentLayout, imageView,
                                                                                                                                            contentLayout, submitButton,
                                                                                                                                            editTextOne, editTextTwo, editTextThree,
                                                                                                                                            editTextFour, editTextFive, editTextSix, editTextSeven,
                                                                                                                                            editTextEight, spinner, editTextNine, toolbarBinding,
                                                                                                                                            containerOne, containerTwo, containerThree,
                                                                                                                                            containerFour, relativeContainer, listView,
                                                                                                                                            inputLayoutOne, inputLayoutTwo, inputLayoutThree,
                                                                                                                                            inputLayoutFour, inputLayoutFive, inputLayoutSix,
                                                                                                                                            inputLayoutSeven, inputLayoutEight, inputLayoutNine,
                                                                                                                                            textViewOne, textViewTwo, textViewThree);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into a
        // full name of the form package:id/entry, so the message identifies the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent. Without parent layout params the root's layout_ attributes are not
     * applied, and the view stays detached until the caller adds it somewhere.
     */
    public static FragmentBookingRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
