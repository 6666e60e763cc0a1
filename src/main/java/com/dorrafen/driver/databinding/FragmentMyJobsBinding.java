/*
 * Binds the my-jobs layout. inflate inflates LayoutIds.fragmentMyJobs, optionally adds it to a
 * parent, and calls bind. bind wraps the tabs child in a TabsMyJobsBinding, finds the ViewPager,
 * and throws a NullPointerException naming the first missing id.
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

public final class FragmentMyJobsBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout constraintLayout;
    public final TabsMyJobsBinding tabsBinding;
    public final ViewPager viewpager;

    private FragmentMyJobsBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, TabsMyJobsBinding tabs, ViewPager viewPager) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.tabsBinding = tabs;
        this.viewpager = viewPager;
    }

    public static FragmentMyJobsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, since addView is called on it directly.
     */
    public static FragmentMyJobsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fragmentMyJobs, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentMyJobsBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails at
        // once. The same object is later passed twice, as rootView and as the public
        // constraintLayout field.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = ResourceIds.tabs;
        View tabsView = ViewBindings.findChildViewById(view, i);
        if (tabsView != null) {
            TabsMyJobsBinding bind = TabsMyJobsBinding.bind(tabsView);
            int i2 = ResourceIds.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i2);
            if (viewPager != null) {
                return new FragmentMyJobsBinding(constraintLayout, constraintLayout, bind, viewPager);
            }
            // For a missing ViewPager, i moves to its id so the throw reports it; if tabs was
            // missing, i still holds the tabs id.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
