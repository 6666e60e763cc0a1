/*
 * Wraps an inflated setting_layout view tree in an object whose final fields point straight at its
 * required children, so callers skip repeated id lookups. inflate and inflateInto build the tree
 * and pass it to bind, which looks up five children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a ConstraintLayout and
 * fills both the private rootView and the public itemLayout, so the two fields hold the same
 * object.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class SettingLayoutBinding {

    /**
     * Holds the same object as itemLayout, because bind passes the cast root for both.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout settingContentLayout;
    public final View settingDivider;

    /**
     * Bound to the setting_icon id, so the layout's icon view ends up under this name.
     */
    public final ImageView arrowIcon;
    public final ConstraintLayout itemLayout;

    public final SwitchCompat toggleSwitch;
    public final TextView title;

    private SettingLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view, ImageView imageView, ConstraintLayout constraintLayout3, SwitchCompat switchCompat, TextView textView) {
        this.rootView = constraintLayout;
        this.settingContentLayout = constraintLayout2;
        this.settingDivider = view;
        this.arrowIcon = imageView;
        this.itemLayout = constraintLayout3;
        this.toggleSwitch = switchCompat;
        this.title = textView;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies LayoutParams, then adds the
     * view itself when z is true. A true z with a null viewGroup throws at addView.
     */
    public static SettingLayoutBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.setting_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup stores its id in i before running, including the ones inside the && conditions.
     * The exception therefore names the id that came back null: for example, a found content
     * layout with a missing divider leaves i at settingDivider.
     */
    public static SettingLayoutBinding bind(View view) {
        int i = ResourceIds.setting_content_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        View divider;
        if (constraintLayout != null && (divider = ViewBindings.findChildViewById(view, (i = ResourceIds.settingDivider))) != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.setting_icon);
            if (imageView != null) {
                // The root is cast only after the icon is found. A root that is not a
                // ConstraintLayout throws ClassCastException here instead of the missing-view
                // error.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, i = ResourceIds.setting_switch);
                if (switchCompat != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.setting_title);
                    if (textView != null) {
                        return new SettingLayoutBinding(constraintLayout2, constraintLayout, divider, imageView, constraintLayout2, switchCompat, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With no parent, the root is inflated detached and its layout_ attributes get no parent
     * LayoutParams.
     */
    public static SettingLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }
}
