/*
 * Binds a notification tabs layout: a LinearLayout root, a RadioGroup under tab_group and two
 * RadioButtons under first_tab and second_tab. The inflate paths hand the inflated root to bind.
 * bind checks the ids in a fixed order and throws, naming the failing id, as soon as one is
 * missing.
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

public final class TabsMyNotificationBinding {
    /**
     * Filled from the tab_group id; the radioGroup name does not match the id.
     */
    public final RadioGroup radioGroup;

    public final RadioButton firstTab;

    public final RadioButton secondTab;

    private final LinearLayout rootLayout;

    private TabsMyNotificationBinding(LinearLayout rootLayout, RadioGroup tabGroup, RadioButton firstTab,
            RadioButton secondTab) {
        this.rootLayout = rootLayout;
        this.radioGroup = tabGroup;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    public static TabsMyNotificationBinding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the returned view is the layout root; addView then attaches
     * it when requested, and needs a non-null parent.
     */
    public static TabsMyNotificationBinding inflateAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tabs_my_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if tab_group resolves but first_tab does not, id still holds first_tab when control
     * reaches the throw, and the message names it.
     */
    public static TabsMyNotificationBinding bind(View rootView) {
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
                    // The root is cast here, so a layout whose top element is not a LinearLayout
                    // fails with ClassCastException.
                    return new TabsMyNotificationBinding((LinearLayout) rootView, tabGroup, firstTab, secondTab);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
