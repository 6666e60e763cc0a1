/*
 * Binds the LayoutIds.fragmentWelcomeActivity layout, whose root is a RelativeLayout, to an object
 * holding its two buttons, a LinearLayout and a ViewPager. inflate and inflateWithParent create
 * the tree and pass it to bind, which finds each child by ID in turn and throws a
 * NullPointerException naming the first missing one.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

public final class FragmentWelcomeActivityBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinearLayout linearLayout;
    public final ViewPager viewPager;
    private final RelativeLayout rootView;

    private FragmentWelcomeActivityBinding(RelativeLayout relativeLayout, Button button, Button button2, LinearLayout linearLayout, ViewPager viewPager) {
        this.rootView = relativeLayout;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.linearLayout = linearLayout;
        this.viewPager = viewPager;
    }

    /**
     * The inflater never attaches; addView does so after inflation, so that bind receives the
     * layout root. attachToParent true needs a non-null parent.
     */
    public static FragmentWelcomeActivityBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragmentWelcomeActivity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * i is set before each lookup and the chain stops at the first null, so the message names the
     * missing ID. Without welcomeLinearLayout, for example, i holds that ID and the ViewPager is
     * never searched. The root must be a RelativeLayout, or the final cast throws
     * ClassCastException.
     */
    public static FragmentWelcomeActivityBinding bind(View view) {
        int i = ResourceIds.welcomePrimaryButton;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = ResourceIds.welcomeSecondaryButton;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = ResourceIds.welcomeLinearLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = ResourceIds.welcomeViewPager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                    if (viewPager != null) {
                        return new FragmentWelcomeActivityBinding((RelativeLayout) view, button, button2, linearLayout, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentWelcomeActivityBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
