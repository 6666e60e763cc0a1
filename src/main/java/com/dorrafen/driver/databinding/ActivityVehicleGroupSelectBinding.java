/*
 * Inflates or wraps the vehicle group selection layout and exposes its button, list view, edit
 * text, label and toolbar as typed fields. Both inflate overloads end in bind. bind looks up each
 * required child by ID in a fixed order. It builds the binding only when all are found, and
 * otherwise throws naming the first ID that was not. The toolbar child is not stored as a raw
 * view: it is handed to ToolbarFragmentBinding.bind, and that result is kept.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityVehicleGroupSelectBinding {

    private final ConstraintLayout rootView;

    public final Button button;
    public final EditText editText;
    public final ListView listView;
    public final TextView textView;
    /**
     * Holds the result of ToolbarFragmentBinding.bind applied to the toolbar child view, not the
     * toolbar view itself.
     */
    public final ToolbarFragmentBinding toolbar;

    private ActivityVehicleGroupSelectBinding(
            ConstraintLayout rootView,
            Button button,
            ListView listView,
            EditText editText,
            TextView textView,
            ToolbarFragmentBinding toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.listView = listView;
        this.editText = editText;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    /**
     * The layout is inflated with attachToRoot false, so the call returns the layout's own root
     * rather than the parent, and that root is added by hand afterwards. parent must be non-null
     * whenever attachToParent is true, because addView is called on it directly.
     */
    public static ActivityVehicleGroupSelectBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.activityVehicleGroupSelect, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id always holds the ID of the lookup in progress, so when a check fails, control drops out
     * of the nested ifs with id still naming that view. For example, if the button is found but
     * the list view is not, the message names vehicleGroupListView. The constructor takes listView
     * before editText, unlike the field order, and the call below follows the constructor.
     */
    public static ActivityVehicleGroupSelectBinding bind(View view) {
        int id = ResourceIds.vehicleGroupButton;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ResourceIds.vehicleGroupListView;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, id);
            if (listView != null) {
                id = ResourceIds.vehicleGroupEditText;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = ResourceIds.vehicleGroupTextView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = ResourceIds.toolbar;
                        View toolbar = ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            ToolbarFragmentBinding toolbarBinding =
                                    ToolbarFragmentBinding.bind(toolbar);
                            return new ActivityVehicleGroupSelectBinding(
                                    (ConstraintLayout) view, button, listView, editText, textView,
                                    toolbarBinding);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * With a null parent and no attaching, the root is inflated without a parent to generate
     * layout params against.
     */
    public static ActivityVehicleGroupSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
