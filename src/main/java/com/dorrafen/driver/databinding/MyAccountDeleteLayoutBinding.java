/*
 * Binds the account-delete row, whose root is a ConstraintLayout. bind looks up four required
 * descendants by resource id in a fixed order and stops at the first one that is absent. The found
 * views and the root are kept in final fields, so one instance stays tied to one inflated view
 * tree. inflate and inflateAndAttach both end in bind, and bind can also be used on a view
 * inflated elsewhere.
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

public final class MyAccountDeleteLayoutBinding {

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout container;

    private final ConstraintLayout rootLayout;

    public final View view;

    public final ImageView imageView7;

    public final TextView textView;

    private MyAccountDeleteLayoutBinding(ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, View view, ImageView imageView2, TextView textView) {
        this.rootLayout = constraintLayout2;
        this.contentLayout = constraintLayout3;
        this.container = constraintLayout4;
        this.view = view;
        this.imageView7 = imageView2;
        this.textView = textView;
    }

    public static MyAccountDeleteLayoutBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        View view2 = layoutInflater.inflate(LayoutIds.my_account_delete_layout, viewGroup, false);
        // The layout is inflated with attachToRoot false and added afterwards. The parent can
        // still supply layout params, and the returned view is the layout root. If attach is true
        // and the parent is null, the call fails in addView.
        if (attach) {
            viewGroup.addView(view2);
        }

        return bind(view2);
    }

    public static MyAccountDeleteLayoutBinding bind(View view) {
        // id is reassigned before each lookup, so when the chain falls through it holds the id of
        // the first missing view. For example, if accountRowView is absent, the message names
        // accountRowView, not accountRowLayout.
        int id = ResourceIds.accountRowLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            // The root cast runs only after accountRowLayout is found, so a root of another type
            // gets past the first lookup before failing with a ClassCastException.
            ConstraintLayout constraintLayout2 = (ConstraintLayout)view;
            id = ResourceIds.accountRowView;
            View view2 = ViewBindings.findChildViewById(view, id);
            if (view2 != null) {
                id = ResourceIds.accountRowImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = ResourceIds.accountRowText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root is passed twice, so rootLayout and container are the same
                        // instance. contentLayout is the accountRowLayout child.
                        return new MyAccountDeleteLayoutBinding(constraintLayout2, constraintLayout, constraintLayout2, view2, imageView, textView);
                    }

                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static MyAccountDeleteLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
