/*
 * Binds a layout whose LinearLayout root holds one RadioGroup and two RadioButtons, found by the
 * tab_group, first_tab and second_tab ids. inflate and inflateAttach produce the root. bind then
 * checks the three ids in that order, and only a complete set reaches the private constructor.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBindings;

public final class TabsMyJobsBinding {
    /**
     * Holds the view found under the tab_group id.
     */
    public final RadioGroup radioGroup;

    public final RadioButton firstTab;

    public final RadioButton secondTab;

    private final LinearLayout rootLayout;

    private TabsMyJobsBinding(LinearLayout rootLayout, RadioGroup tabGroup, RadioButton firstTab,
            RadioButton secondTab) {
        this.rootLayout = rootLayout;
        this.radioGroup = tabGroup;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    public static TabsMyJobsBinding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly.
     */
    public static TabsMyJobsBinding inflateAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tabs_my_jobs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the last lookup, so if first_tab is absent the message names first_tab even when
     * second_tab is missing too.
     */
    public static TabsMyJobsBinding bind(View rootView) {
        int id;
        id = ResourceIds.tab_group;
        RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
        if (tabGroup != null) {
            id = ResourceIds.first_tab;
            RadioButton firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab != null) {
                id = ResourceIds.second_tab;
                RadioButton secondTab = ViewBindings.findChildViewById(rootView, id);
                if (secondTab != null) {
                    // The root must be a LinearLayout; any other root type throws
                    // ClassCastException here.
                    return new TabsMyJobsBinding((LinearLayout) rootView, tabGroup, firstTab, secondTab);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
