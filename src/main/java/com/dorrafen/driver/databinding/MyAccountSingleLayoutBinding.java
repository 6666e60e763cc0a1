/*
 * Binds the single-account row, using the same child resource ids as the account-delete row. bind
 * checks four descendants in order and throws on the first one missing. Only after all four are
 * found is the root cast to ConstraintLayout and passed to the constructor in two positions.
 * inflate and inflateAndAttach inflate the layout and delegate to bind.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class MyAccountSingleLayoutBinding {

    public final ConstraintLayout container;

    private final ConstraintLayout rootLayout;

    public final ConstraintLayout headerLayout;

    public final View view;

    public final ImageView icon;

    public final TextView title;

    /**
     * The first and last parameters are both the root. The first feeds rootLayout and the last
     * feeds the public container, so those two fields are one instance.
     */
    private MyAccountSingleLayoutBinding(ConstraintLayout constraintLayout2, ConstraintLayout headerLayout, View view, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout3) {
        this.rootLayout = constraintLayout2;
        this.headerLayout = headerLayout;
        this.view = view;
        this.icon = imageView2;
        this.title = textView;
        this.container = constraintLayout3;
    }

    public static MyAccountSingleLayoutBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        // The parent is passed only for layout params, and adding the view is left to the attach
        // flag. attach true requires a non-null parent.
        View view2 = layoutInflater.inflate(LayoutIds.my_account_single_layout, viewGroup, false);
        if (attach) {
            viewGroup.addView(view2);
        }

        return bind(view2);
    }

    public static MyAccountSingleLayoutBinding bind(View view) {
        // Lookups search the root's descendants, not the root itself. Each id is stored in id
        // before its lookup, so the exception below can name the one that is missing.
        int id = ResourceIds.accountRowLayout;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout2 != null) {
            id = ResourceIds.accountRowView;
            View v = ViewBindings.findChildViewById(view, id);
            if (v != null) {
                id = ResourceIds.accountRowImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = ResourceIds.accountRowText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root cast comes last here, so a root of the wrong type is reported
                        // only after all four children were found.
                        ConstraintLayout constraintLayout3 = (ConstraintLayout)view;
                        return new MyAccountSingleLayoutBinding(constraintLayout3, constraintLayout2, v, imageView, textView, constraintLayout3);
                    }

                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static MyAccountSingleLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
