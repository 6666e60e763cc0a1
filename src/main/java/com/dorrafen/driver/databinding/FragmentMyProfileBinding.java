/*
 * Binds the profile layout. inflate inflates LayoutIds.fragmentMyProfile and calls bind. bind
 * finds six plain views by id, then five compliance tiles, each wrapped in its own
 * DriverComplianceProfileViewTileBinding, then a LinearLayout. Only when every lookup succeeds is
 * the root cast to ConstraintLayout and passed with them to the private constructor. Otherwise the
 * first missing id is named in a NullPointerException.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.SquaredImageView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyProfileBinding {
    private final ConstraintLayout rootView;
    /**
     * Holds the child found under ResourceIds.profileView, not the root; the root is kept in
     * rootView.
     */
    public final View view;
    /**
     * emailText, statusText and nameText hold profileTextView, profileTextView2 and
     * profileTextView3; driverProfile holds profileSquaredImageView, and imageView holds
     * profileImageView.
     */
    public final TextView emailText;
    public final TextView statusText;
    public final SquaredImageView driverProfile;
    public final TextView nameText;
    public final ImageView imageView;
    /**
     * firstTileBinding through fifthTileBinding wrap the views under profileComplianceTile through
     * profileComplianceTile5. Each is a separate binding object built over its own subtree, though
     * all five share one binding class.
     */
    public final DriverComplianceProfileViewTileBinding firstTileBinding;
    public final DriverComplianceProfileViewTileBinding secondTileBinding;
    public final DriverComplianceProfileViewTileBinding thirdTileBinding;
    public final DriverComplianceProfileViewTileBinding fourthTileBinding;
    public final DriverComplianceProfileViewTileBinding fifthTileBinding;
    public final LinearLayout linearLayout;

    /**
     * Parameters map to fields by position, with three TextViews and five tile bindings of the
     * same type. Swapping two same-typed arguments in bind's call compiles and binds the wrong
     * view.
     */
    private FragmentMyProfileBinding(ConstraintLayout rootView, View view, TextView textView, TextView textView2, SquaredImageView squaredImageView, TextView textView3, ImageView imageView, DriverComplianceProfileViewTileBinding complianceTile, DriverComplianceProfileViewTileBinding complianceTile2, DriverComplianceProfileViewTileBinding complianceTile3, DriverComplianceProfileViewTileBinding complianceTile4, DriverComplianceProfileViewTileBinding complianceTile5, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.view = view;
        this.emailText = textView;
        this.statusText = textView2;
        this.driverProfile = squaredImageView;
        this.nameText = textView3;
        this.imageView = imageView;
        this.firstTileBinding = complianceTile;
        this.secondTileBinding = complianceTile2;
        this.thirdTileBinding = complianceTile3;
        this.fourthTileBinding = complianceTile4;
        this.fifthTileBinding = complianceTile5;
        this.linearLayout = linearLayout;
    }

    public static FragmentMyProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, since addView is called on it directly.
     */
    public static FragmentMyProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fragmentMyProfile, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentMyProfileBinding bind(View view) {
        // Declared here because it is assigned inside the condition that also checks imageView.
        View tileView;
        int i = ResourceIds.profileView;
        View view2 = ViewBindings.findChildViewById(view, i);
        if (view2 != null) {
            i = ResourceIds.profileTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ResourceIds.profileTextView2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ResourceIds.profileSquaredImageView;
                    SquaredImageView squaredImageView = (SquaredImageView) ViewBindings.findChildViewById(view, i);
                    if (squaredImageView != null) {
                        i = ResourceIds.profileTextView3;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = ResourceIds.profileImageView;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            // i moves to profileComplianceTile only if imageView was non-null. A
                            // missing imageView leaves i at profileImageView, and that name is
                            // reported. A found imageView with a missing first tile reports
                            // profileComplianceTile.
                            if (imageView != null && (tileView = ViewBindings.findChildViewById(view, (i = ResourceIds.profileComplianceTile))) != null) {
                                // Nothing here catches what the tile's own bind throws, so such an
                                // error reaches the caller unchanged.
                                DriverComplianceProfileViewTileBinding bind = DriverComplianceProfileViewTileBinding.bind(tileView);
                                i = ResourceIds.profileComplianceTile2;
                                View tileView2 = ViewBindings.findChildViewById(view, i);
                                if (tileView2 != null) {
                                    DriverComplianceProfileViewTileBinding bind2 = DriverComplianceProfileViewTileBinding.bind(tileView2);
                                    i = ResourceIds.profileComplianceTile3;
                                    View tileView3 = ViewBindings.findChildViewById(view, i);
                                    if (tileView3 != null) {
                                        DriverComplianceProfileViewTileBinding bind3 = DriverComplianceProfileViewTileBinding.bind(tileView3);
                                        i = ResourceIds.profileComplianceTile4;
                                        View tileView4 = ViewBindings.findChildViewById(view, i);
                                        if (tileView4 != null) {
                                            DriverComplianceProfileViewTileBinding bind4 = DriverComplianceProfileViewTileBinding.bind(tileView4);
                                            i = ResourceIds.profileComplianceTile5;
                                            View tileView5 = ViewBindings.findChildViewById(view, i);
                                            if (tileView5 != null) {
                                                DriverComplianceProfileViewTileBinding bind5 = DriverComplianceProfileViewTileBinding.bind(tileView5);
                                                i = ResourceIds.profileLinearLayout;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout != null) {
                                                    // The root is cast only here, after every lookup, so
                                                    // a root of another type throws ClassCastException
                                                    // rather than the missing-id exception.
                                                    return new FragmentMyProfileBinding((ConstraintLayout) view, view2, textView, textView2, squaredImageView, textView3, imageView, bind, bind2, bind3, bind4, bind5, linearLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of whichever lookup returned null; getResourceName turns it into a name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
