/*
 * Binds a registration profile tabs layout: a LinearLayout root holding a RadioGroup and four
 * RadioButtons under tab_group and first_tab through fourth_tab. inflate and inflateAttach produce
 * the root and pass it to bind. bind checks the five ids in order and throws, naming the first one
 * missing. The private constructor only runs once all five were found.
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

public final class TabsRegistrationProfileBinding {
    /**
     * Field named after its tab_group id, unlike the radioGroup field in the two-tab bindings.
     */
    public final RadioGroup tabGroup;

    public final RadioButton firstTab;

    public final RadioButton secondTab;

    public final RadioButton thirdTab;

    public final RadioButton fourthTab;

    private final LinearLayout rootLayout;

    private TabsRegistrationProfileBinding(LinearLayout rootLayout, RadioGroup tabGroup, RadioButton firstTab,
            RadioButton secondTab, RadioButton thirdTab, RadioButton fourthTab) {
        this.rootLayout = rootLayout;
        this.tabGroup = tabGroup;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
    }

    public static TabsRegistrationProfileBinding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    /**
     * Inflates detached so the layout root comes back, then attaches it to parent on request;
     * attachToParent true with a null parent throws at addView.
     */
    public static TabsRegistrationProfileBinding inflateAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tabs_registration_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so after a fall-through it names the failing view.
     * Example: if the first three tabs resolve but fourth_tab does not, id holds fourth_tab and
     * the message names it.
     */
    public static TabsRegistrationProfileBinding bind(View rootView) {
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
                    id = ResourceIds.third_tab;
                    RadioButton thirdTab = ViewBindings.findChildViewById(rootView, id);
                    if (thirdTab != null) {
                        id = ResourceIds.fourth_tab;
                        RadioButton fourthTab = ViewBindings.findChildViewById(rootView, id);
                        if (fourthTab != null) {
                            // Reached only with all five views present; the LinearLayout cast
                            // throws ClassCastException for any other root type.
                            return new TabsRegistrationProfileBinding((LinearLayout) rootView, tabGroup, firstTab, secondTab, thirdTab, fourthTab);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
