/*
 * Binds the job list item: a CoordinatorLayout root holding a ConstraintLayout, four images, a
 * LinearLayout, eight text views and a plain View. bind walks fifteen required ids in a fixed
 * nested order and builds the binding only when every lookup succeeds, casting the root to
 * CoordinatorLayout at that point. Any null lookup drops straight to a single NullPointerException
 * whose message names the id that failed. inflate and inflateAndAttach inflate new_job_item and
 * defer to bind.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

public final class NewJobItemBinding {

    /**
     * The jobItemLayout child, a ConstraintLayout inside the coordinator root.
     */
    public final ConstraintLayout constraintLayout2;

    private final CoordinatorLayout rootLayout;

    /**
     * imageView42, imageView43, imageView31 and imageView50 receive jobImage1 to jobImage4, in
     * that order.
     */
    public final ImageView imageView42;

    public final ImageView imageView43;

    public final ImageView imageView31;

    public final ImageView imageView50;

    public final LinearLayout ll123;

    /**
     * textView236, textView237, textView238, textView100, textView101, textView102, textView104
     * and textView164 hold jobText1 through jobText8, respectively.
     */
    public final TextView textView236;

    public final TextView textView237;

    public final TextView textView238;

    public final TextView textView100;

    public final TextView textView101;

    public final TextView textView102;

    public final TextView textView104;

    public final TextView textView164;

    /**
     * The jobItemView child, typed only as View because bind does no cast for it.
     */
    public final View view94;

    /**
     * Parameters follow the same order as bind's lookups, with the coordinator root first. Each
     * one is stored unchanged in the field at the matching position.
     */
    private NewJobItemBinding(CoordinatorLayout coordinatorLayout2, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view) {
        this.rootLayout = coordinatorLayout2;
        this.constraintLayout2 = constraintLayout2;
        this.imageView42 = imageView;
        this.imageView43 = imageView2;
        this.imageView31 = imageView3;
        this.imageView50 = imageView4;
        this.ll123 = linearLayout;
        this.textView236 = textView;
        this.textView237 = textView2;
        this.textView238 = textView3;
        this.textView100 = textView4;
        this.textView101 = textView5;
        this.textView102 = textView6;
        this.textView104 = textView7;
        this.textView164 = textView8;
        this.view94 = view;
    }

    public static NewJobItemBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        // attachToRoot is false, so the returned view is the CoordinatorLayout root that bind
        // casts. attach true adds it afterwards and needs a non-null parent.
        View view = layoutInflater.inflate(LayoutIds.new_job_item, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    public static NewJobItemBinding bind(View view) {
        // Each step stores its id before searching, so when the nesting falls through, id holds
        // the first failing id. For example, if jobText3 is missing, then jobText1 and jobText2
        // were found and the message names jobText3. Later ids are not checked at all.
        int id = ResourceIds.jobItemLayout;
        // Each cast applies to whatever view carries the id. A view of another type throws a
        // ClassCastException instead of the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = ResourceIds.jobImage1;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ResourceIds.jobImage2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = ResourceIds.jobImage3;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = ResourceIds.jobImage4;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView4 != null) {
                            id = ResourceIds.jobItemLinearLayout;
                            // jobItemLinearLayout sits between the images and the texts in the
                            // check order, so it must exist before any text view is checked.
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = ResourceIds.jobText1;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = ResourceIds.jobText2;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = ResourceIds.jobText3;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = ResourceIds.jobText4;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                id = ResourceIds.jobText5;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView5 != null) {
                                                    id = ResourceIds.jobText6;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView6 != null) {
                                                        id = ResourceIds.jobText7;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView7 != null) {
                                                            id = ResourceIds.jobText8;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView8 != null) {
                                                                id = ResourceIds.jobItemView;
                                                                View view2 = ViewBindings.findChildViewById(view, id);
                                                                if (view2 != null) {
                                                                    // The root is cast only here, after all fifteen
                                                                    // lookups, so a non-coordinator root is reported
                                                                    // last.
                                                                    return new NewJobItemBinding((CoordinatorLayout)view, constraintLayout, imageView, imageView2, imageView3, imageView4, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, view2);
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
                    }
                }
            }
        }
        // Shared exit for every failed lookup. getResourceName resolves the int id through the
        // view's own resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root's layout params from XML are not applied and nothing is
     * attached.
     */
    public static NewJobItemBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
