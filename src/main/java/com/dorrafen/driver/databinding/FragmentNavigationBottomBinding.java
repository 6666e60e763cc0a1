/*
 * Binds the bottom navigation layout. inflate inflates LayoutIds.fragmentNavigationBottom and
 * calls bind. bind requires three Buttons, under navigationButton, navigationButton2 and
 * navigationButton3, checked in that order, and throws a NullPointerException naming the first one
 * missing.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentNavigationBottomBinding {
    private final ConstraintLayout rootView;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;

    private FragmentNavigationBottomBinding(ConstraintLayout rootView, Button button, Button button2, Button button3) {
        this.rootView = rootView;
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
    }

    /**
     * Returns the same root instance that bind cast to ConstraintLayout, on every call.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNavigationBottomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, since addView is called on it directly.
     */
    public static FragmentNavigationBottomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fragmentNavigationBottom, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentNavigationBottomBinding bind(View view) {
        int i = ResourceIds.navigationButton;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = ResourceIds.navigationButton2;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = ResourceIds.navigationButton3;
                Button button3 = (Button) ViewBindings.findChildViewById(view, i);
                if (button3 != null) {
                    // firstButton, secondButton and thirdButton receive navigationButton,
                    // navigationButton2 and navigationButton3 in that order. The root cast runs
                    // only once all three are found.
                    return new FragmentNavigationBottomBinding((ConstraintLayout) view, button, button2, button3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
