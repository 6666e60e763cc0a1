/*
 * Binds layout LayoutIds.layoutUpperF1 to a save button, two LinearLayout sections and a GridView.
 * inflate and inflateAndAttach end in bind, and bind keeps the id of the current lookup in one
 * local so the failure message can name it.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout LayoutIds.layoutUpperF1 with four required views, checked in the order saveButton,
 * section1, section2, gridView. The first one not found is named in a NullPointerException.
 */
public final class FragmentDriverProfilesRateCardBinding {
    /**
     * Cast to ConstraintLayout only after all four lookups succeed. It is not read by any method
     * here.
     */
    private final ConstraintLayout rootView;

    public final Button saveButton;
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final GridView gridView;

    private FragmentDriverProfilesRateCardBinding(ConstraintLayout rootView, Button saveButton, LinearLayout section1, LinearLayout section2, GridView gridView) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.section1 = section1;
        this.section2 = section2;
        this.gridView = gridView;
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * which needs a non-null parent. The add happens before bind, so a failing bind leaves the
     * view attached.
     */
    public static FragmentDriverProfilesRateCardBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layoutUpperF1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDriverProfilesRateCardBinding bind(View view) {
        int id = ResourceIds.J1;
        Button saveButton = (Button) ViewBindings.findChildViewById(view, id);
        if (saveButton != null) {
            id = ResourceIds.zg;
            // section1 comes from ResourceIds.zg. section2 next comes from gg, the id the profile
            // binding stores as its section1.
            LinearLayout section1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (section1 != null) {
                id = ResourceIds.gg;
                LinearLayout section2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (section2 != null) {
                    id = ResourceIds.Gi;
                    GridView gridView = (GridView) ViewBindings.findChildViewById(view, id);
                    if (gridView != null) {
                        // Reached only when all four views exist. A root that is not a
                        // ConstraintLayout fails this cast.
                        return new FragmentDriverProfilesRateCardBinding((ConstraintLayout) view, saveButton, section1, section2, gridView);
                    }
                }
            }
        }
        // With id still set to the id that failed, getResourceName gives its package:type/entry
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent and false, so the root is not attached and the null parent is never used.
     */
    public static FragmentDriverProfilesRateCardBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

}
