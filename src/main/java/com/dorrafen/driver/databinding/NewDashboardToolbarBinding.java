/*
 * Binds the dashboard toolbar layout, whose root is a Toolbar wrapping a ConstraintLayout, two
 * ImageViews and a TextView. bind looks these up by id in order and casts the root once the
 * ConstraintLayout is found. It throws a NullPointerException naming the first id with no match.
 * The root is stored twice, privately as rootToolbar and publicly as toolbar.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class NewDashboardToolbarBinding {

    /**
     * The toolbarLayout child, not the root.
     */
    public final ConstraintLayout constraintLayout4;

    private final Toolbar rootToolbar;

    public final Toolbar toolbar;

    public final ImageView imageView77;

    public final ImageView imageView120;

    public final TextView textView35;

    private NewDashboardToolbarBinding(Toolbar toolbar, ConstraintLayout constraintLayout4, Toolbar toolbar2, ImageView imageView, ImageView imageView2, TextView textView) {
        this.rootToolbar = toolbar;
        this.constraintLayout4 = constraintLayout4;
        this.toolbar = toolbar2;
        this.imageView77 = imageView;
        this.imageView120 = imageView2;
        this.textView35 = textView;
    }

    public static NewDashboardToolbarBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        // The parent is used only for layout params here. Attaching is done in the attach branch,
        // so inflate still returns the Toolbar root that bind expects.
        View view = layoutInflater.inflate(LayoutIds.new_dashboard_toolbar, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    public static NewDashboardToolbarBinding bind(View view) {
        // toolbarLayout is checked first. If it is absent the root is never cast, so the error
        // names toolbarLayout even when the root is not a Toolbar.
        int id = ResourceIds.toolbarLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            Toolbar toolbar = (Toolbar)view;
            id = ResourceIds.toolbarImage1;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                // Both images are required, so a layout lacking toolbarImage2 fails here even
                // though toolbarImage1 was found.
                id = ResourceIds.toolbarImage2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = ResourceIds.toolbarText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        return new NewDashboardToolbarBinding(toolbar, constraintLayout, toolbar, imageView, imageView2, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NewDashboardToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
