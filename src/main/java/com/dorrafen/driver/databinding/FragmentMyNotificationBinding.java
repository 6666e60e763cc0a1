/*
 * Binds the notification layout. inflate inflates LayoutIds.fragmentMyNotification, optionally
 * adds it to a parent, and calls bind. bind wraps the tabs child in a TabsMyNotificationBinding,
 * finds the ViewPager, and throws a NullPointerException naming the first missing id.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyNotificationBinding {
    private final ConstraintLayout rootView;
    public final TabsMyNotificationBinding tabsBinding;
    public final ViewPager viewpager;

    private FragmentMyNotificationBinding(ConstraintLayout rootView, TabsMyNotificationBinding tabs, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabsBinding = tabs;
        this.viewpager = viewPager;
    }

    public static FragmentMyNotificationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, since addView is called on it directly.
     */
    public static FragmentMyNotificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fragmentMyNotification, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentMyNotificationBinding bind(View view) {
        int i = ResourceIds.tabs;
        View tabsView = ViewBindings.findChildViewById(view, i);
        if (tabsView != null) {
            TabsMyNotificationBinding bind = TabsMyNotificationBinding.bind(tabsView);
            int i2 = ResourceIds.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i2);
            if (viewPager != null) {
                // The root is cast only after both children are found, so a root of another type
                // surfaces as ClassCastException at this point.
                return new FragmentMyNotificationBinding((ConstraintLayout) view, bind, viewPager);
            }
            // For a missing ViewPager, i moves to that id for the message; a missing tabs view
            // leaves i at ResourceIds.tabs.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
