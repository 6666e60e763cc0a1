/*
 * Inflates or wraps the welcome layout and exposes its two buttons, indicator layout and view
 * pager as typed fields. Inflation always goes through bind, which checks the four children in
 * order and throws on the first one missing. A returned binding therefore never holds a null
 * field.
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

public final class ActivityWelcomeBinding {

    private final RelativeLayout rootView;

    public final Button firstButton;
    /**
     * Looked up by the secondaryButton ID, the same constant AirportLayoutBinding uses for its
     * second button.
     */
    public final Button secondButton;
    public final LinearLayout indicatorLayout;
    public final ViewPager viewPager;

    private ActivityWelcomeBinding(
            RelativeLayout rootView,
            Button firstButton,
            Button secondButton,
            LinearLayout indicatorLayout,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
    }

    public static ActivityWelcomeBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, and attaching is done
        // separately below, which needs a non-null parent.
        View view = inflater.inflate(LayoutIds.activityWelcome, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each child is searched for below the root, and id is reassigned before every lookup, so the
     * exception names the first view not found. For example, it names welcomeViewPager when only
     * the pager is absent. The root must be a RelativeLayout, or the cast in the constructor call
     * throws ClassCastException.
     */
    public static ActivityWelcomeBinding bind(View view) {
        int id = ResourceIds.welcomeButton;
        Button firstButton = (Button) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = ResourceIds.secondaryButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = ResourceIds.welcomeLinearLayout;
                LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (indicatorLayout != null) {
                    id = ResourceIds.welcomeViewPager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        return new ActivityWelcomeBinding(
                                (RelativeLayout) view,
                                firstButton,
                                secondButton,
                                indicatorLayout,
                                viewPager);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
