/*
 * Gives typed access to the views of the availability bottom sheet: save and cancel buttons, a day
 * label, an availability switch, start and end time inputs with their labels, and the containers
 * and dividers around them. inflate builds the view tree and passes it to bind. bind looks up
 * twelve children one after another by ID and constructs the binding only when every one is found.
 * The first missing view stops the chain, and a NullPointerException reports it by resource name.
 * getRoot returns the tree's top ConstraintLayout so the caller can display or attach it.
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomTimeEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentAvailabilityBottomSheetBinding {
    /**
     * The same object bind received as rootView. It is kept private and exposed through getRoot.
     */
    private final ConstraintLayout root;

    public final Button saveButton;

    public final Button cancelButton;

    /**
     * Found as a child by its own ID, separately from root, so it is a second ConstraintLayout
     * nested inside the tree.
     */
    public final ConstraintLayout timeContainer;

    public final View dividerOne;

    /**
     * Typed as the project's CustomTimeEditText. bind casts the view it finds, so if a layout
     * element with this ID has another class, bind throws ClassCastException.
     */
    public final CustomTimeEditText startTimeInput;

    public final CustomTimeEditText endTimeInput;

    public final LinearLayout switchRow;

    public final View dividerTwo;

    public final TextView dayLabel;

    public final SwitchCompat availabilitySwitch;

    public final TextView startLabel;

    public final TextView endLabel;

    private FragmentAvailabilityBottomSheetBinding(ConstraintLayout root, Button saveButton,
                                                  Button cancelButton, ConstraintLayout timeContainer, View dividerOne,
                                                  CustomTimeEditText startTimeInput, CustomTimeEditText endTimeInput,
                                                  LinearLayout switchRow, View dividerTwo, TextView dayLabel,
                                                  SwitchCompat availabilitySwitch, TextView startLabel, TextView endLabel) {
        this.root = root;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.timeContainer = timeContainer;
        this.dividerOne = dividerOne;
        this.startTimeInput = startTimeInput;
        this.endTimeInput = endTimeInput;
        this.switchRow = switchRow;
        this.dividerTwo = dividerTwo;
        this.dayLabel = dayLabel;
        this.availabilitySwitch = availabilitySwitch;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }

    public static FragmentAvailabilityBottomSheetBinding inflate(LayoutInflater inflater,
                                                                  ViewGroup parent, boolean attachToParent) {
        int root = LayoutIds.fragment_availability_bottom_sheet;
        // Passing false and calling addView afterwards means inflate returns the sheet's own root,
        // which is what bind needs. When a parent is given it still supplies layout params. If
        // attachToParent is true and parent is null, the call fails at addView.
        View rootView = inflater.inflate(root, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static FragmentAvailabilityBottomSheetBinding bind(View rootView) {
        // Tracks the ID being resolved. Because the checks are nested, any null result sends
        // control straight to the throw with id still set to the lookup that failed.
        int id;
        id = ResourceIds.save_button;
        Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (saveButton != null) {
            id = ResourceIds.cancelButton;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = ResourceIds.time_container;
                ConstraintLayout timeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (timeContainer != null) {
                    id = ResourceIds.divider_one;
                    View dividerOne = ViewBindings.findChildViewById(rootView, id);
                    if (dividerOne != null) {
                        id = ResourceIds.start_time_input;
                        CustomTimeEditText startTimeInput = (CustomTimeEditText) ViewBindings.findChildViewById(rootView, id);
                        if (startTimeInput != null) {
                            id = ResourceIds.end_time_input;
                            CustomTimeEditText endTimeInput = (CustomTimeEditText) ViewBindings.findChildViewById(rootView, id);
                            if (endTimeInput != null) {
                                id = ResourceIds.switch_row;
                                LinearLayout switchRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (switchRow != null) {
                                    id = ResourceIds.divider_two;
                                    View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerTwo != null) {
                                        id = ResourceIds.day_label;
                                        TextView dayLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (dayLabel != null) {
                                            id = ResourceIds.availability_switch;
                                            SwitchCompat availabilitySwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView,
                                                    id);
                                            if (availabilitySwitch != null) {
                                                // The start label is resolved from
                                                // ResourceIds.heading_text, not from an ID named
                                                // after it. Whatever view in this layout carries
                                                // heading_text becomes startLabel.
                                                id = ResourceIds.heading_text;
                                                TextView startLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (startLabel != null) {
                                                    id = ResourceIds.end_label;
                                                    TextView endLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (endLabel != null) {
                                                        // Reached only after all twelve lookups succeed. The
                                                        // cast of rootView requires the layout's top element
                                                        // to be a ConstraintLayout.
                                                        return new FragmentAvailabilityBottomSheetBinding(
                                                                (ConstraintLayout) rootView, saveButton, cancelButton,
                                                                timeContainer, dividerOne, startTimeInput, endTimeInput,
                                                                switchRow, dividerTwo, dayLabel, availabilitySwitch,
                                                                startLabel, endLabel);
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
        // Example: save_button and cancelButton resolve but time_container does not. Then id
        // equals ResourceIds.time_container, and getResourceName returns a full name of the form
        // package:id/time_container for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentAvailabilityBottomSheetBinding inflate(LayoutInflater inflater) {
        // Overload with no parent. The root is inflated without parent layout params and left
        // detached, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * Returns the view created by inflate, or the one passed to bind, as a ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

}
