/*
 * Binds the job-offer layout, a ConstraintLayout root that mixes plain views with five kinds of
 * included layouts. bind searches the root's descendants for nineteen required ids in a fixed
 * order. For each include it finds the include's root view and immediately hands it to that
 * layout's own binding class, so the nested bindings are built during the outer walk. If any
 * lookup returns null, the walk stops and a NullPointerException names the failing id. The
 * resulting object holds the root, the plain views and the nested binding objects in final fields.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class NewJobOfferLayoutBinding {

    private final ConstraintLayout rootLayout;

    /**
     * Holds the offerLayout1 ConstraintLayout directly, with no nested binding.
     */
    public final ConstraintLayout addressInclude;

    /**
     * Binding for the shortLocationInclude include.
     */
    public final ShortLocationLayoutBinding cardIviewInclude;

    /**
     * The offerLayout2 ConstraintLayout.
     */
    public final ConstraintLayout clTopheader;

    /**
     * constraintLayout4, distanceLayoutInclude and fareTypeLayoutInclude are all
     * NewCommonPaymentTypeLayoutBinding objects. They are bound from paymentTypeInclude3,
     * paymentTypeInclude1 and paymentTypeInclude2, respectively.
     */
    public final NewCommonPaymentTypeLayoutBinding constraintLayout4;

    public final NewCommonPaymentTypeLayoutBinding distanceLayoutInclude;

    /**
     * Binding for routeInclude, of type CommonRouteLayoutBinding, passed as the second constructor
     * argument.
     */
    public final CommonRouteLayoutBinding durationTypeLayoutInclude;

    public final NewCommonPaymentTypeLayoutBinding fareTypeLayoutInclude;

    /**
     * headerLayout is the offerLinearLayout1 LinearLayout; ll123 is offerLinearLayout2.
     */
    public final LinearLayout headerLayout;

    /**
     * imageView42, imageView43 and imageView54 come from offerImage1 to offerImage3, and
     * imageView55 comes from jobImage4.
     */
    public final ImageView imageView42;

    public final ImageView imageView43;

    public final ImageView imageView54;

    public final ImageView imageView55;

    public final LinearLayout ll123;

    /**
     * The three buttons map to offerButton1, offerButton2 and offerButton3 in field order: cancel,
     * start, details.
     */
    public final Button ntviewJobCancelButton;

    public final Button ntviewJobStartButton;

    public final Button ntviewJobWindowDetailsButton;

    /**
     * This field and tabLayout are the bindings for partnerInclude and tabInclude, respectively.
     */
    public final BookingPartnerLayoutBinding partnerInclude;

    public final NewJobWindowTabBinding tabLayout;

    /**
     * The jobText1 TextView, the last id checked.
     */
    public final TextView textView100;

    /**
     * Argument order differs from field declaration order: the route binding is second and the
     * three payment bindings are sixth to eighth. Reordering the parameters means rechecking every
     * assignment below.
     */
    private NewJobOfferLayoutBinding(ConstraintLayout constraintLayout2, CommonRouteLayoutBinding commonRouteLayoutBinding, ConstraintLayout constraintLayout3, ShortLocationLayoutBinding shortLocationLayoutBinding, ConstraintLayout constraintLayout4, NewCommonPaymentTypeLayoutBinding newCommonPaymentTypeLayoutBinding, NewCommonPaymentTypeLayoutBinding newCommonPaymentTypeLayoutBinding2, NewCommonPaymentTypeLayoutBinding newCommonPaymentTypeLayoutBinding3, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout2, Button button, Button button2, Button button3, BookingPartnerLayoutBinding bookingPartnerLayoutBinding, NewJobWindowTabBinding newJobWindowTabBinding, TextView textView) {
        this.rootLayout = constraintLayout2;
        this.durationTypeLayoutInclude = commonRouteLayoutBinding;
        this.addressInclude = constraintLayout3;
        this.cardIviewInclude = shortLocationLayoutBinding;
        this.clTopheader = constraintLayout4;
        this.distanceLayoutInclude = newCommonPaymentTypeLayoutBinding;
        this.fareTypeLayoutInclude = newCommonPaymentTypeLayoutBinding2;
        this.constraintLayout4 = newCommonPaymentTypeLayoutBinding3;
        this.headerLayout = linearLayout;
        this.imageView42 = imageView;
        this.imageView43 = imageView2;
        this.imageView54 = imageView3;
        this.imageView55 = imageView4;
        this.ll123 = linearLayout2;
        this.ntviewJobCancelButton = button;
        this.ntviewJobStartButton = button2;
        this.ntviewJobWindowDetailsButton = button3;
        this.partnerInclude = bookingPartnerLayoutBinding;
        this.tabLayout = newJobWindowTabBinding;
        this.textView100 = textView;
    }

    public static NewJobOfferLayoutBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        // Inflated unattached so the ConstraintLayout root comes back to bind. With attach true it
        // is then added to viewGroup, which must not be null in that case.
        View view = layoutInflater.inflate(LayoutIds.new_job_offer_layout, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    public static NewJobOfferLayoutBinding bind(View view) {
        // id is overwritten before every lookup, so the final throw reports the id of the first
        // view that was not found.
        int id = ResourceIds.routeInclude;
        View view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            // The nested bind runs as soon as its include is found, before any later id is
            // checked. Any exception it throws therefore surfaces before offerLayout1 is looked
            // up.
            CommonRouteLayoutBinding commonRouteLayoutBinding = CommonRouteLayoutBinding.bind(view2);
            id = ResourceIds.offerLayout1;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = ResourceIds.shortLocationInclude;
                View view3 = ViewBindings.findChildViewById(view, id);
                if (view3 != null) {
                    ShortLocationLayoutBinding shortLocationLayoutBinding = ShortLocationLayoutBinding.bind(view3);
                    id = ResourceIds.offerLayout2;
                    // offerLayout2 is a plain ConstraintLayout and is stored as clTopheader with
                    // no further checks on its children.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout2 != null) {
                        id = ResourceIds.paymentTypeInclude1;
                        View view4 = ViewBindings.findChildViewById(view, id);
                        if (view4 != null) {
                            // NewCommonPaymentTypeLayoutBinding.bind throws its own
                            // NullPointerException naming a payment-type child id, so a broken
                            // payment include is reported by that id rather than by
                            // paymentTypeInclude1. It also requires the include's root to be a
                            // ConstraintLayout.
                            NewCommonPaymentTypeLayoutBinding newCommonPaymentTypeLayoutBinding = NewCommonPaymentTypeLayoutBinding.bind(view4);
                            id = ResourceIds.paymentTypeInclude2;
                            View view5 = ViewBindings.findChildViewById(view, id);
                            if (view5 != null) {
                                NewCommonPaymentTypeLayoutBinding newCommonPaymentTypeLayoutBinding2 = NewCommonPaymentTypeLayoutBinding.bind(view5);
                                id = ResourceIds.paymentTypeInclude3;
                                View view6 = ViewBindings.findChildViewById(view, id);
                                if (view6 != null) {
                                    NewCommonPaymentTypeLayoutBinding newCommonPaymentTypeLayoutBinding3 = NewCommonPaymentTypeLayoutBinding.bind(view6);
                                    id = ResourceIds.offerLinearLayout1;
                                    // Once the three payment includes are bound, the walk returns
                                    // to plain views: two LinearLayouts, four images and three
                                    // buttons.
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = ResourceIds.offerImage1;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView != null) {
                                            id = ResourceIds.offerImage2;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView2 != null) {
                                                id = ResourceIds.offerImage3;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageView3 != null) {
                                                    // This step uses ResourceIds.jobImage4, the same
                                                    // constant NewJobItemBinding uses for its fourth
                                                    // image.
                                                    id = ResourceIds.jobImage4;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (imageView4 != null) {
                                                        id = ResourceIds.offerLinearLayout2;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayout2 != null) {
                                                            // Buttons are looked up in order from offerButton1
                                                            // to offerButton3, and the first absent one stops
                                                            // the walk.
                                                            id = ResourceIds.offerButton1;
                                                            Button button = (Button) ViewBindings.findChildViewById(view, id);
                                                            if (button != null) {
                                                                id = ResourceIds.offerButton2;
                                                                Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                                                                if (button2 != null) {
                                                                    id = ResourceIds.offerButton3;
                                                                    Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                                                                    if (button3 != null) {
                                                                        id = ResourceIds.partnerInclude;
                                                                        View view7 = ViewBindings.findChildViewById(view, id);
                                                                        if (view7 != null) {
                                                                            // Bound immediately, like the other includes, before
                                                                            // tabInclude is searched.
                                                                            BookingPartnerLayoutBinding bookingPartnerLayoutBinding = BookingPartnerLayoutBinding.bind(view7);
                                                                            id = ResourceIds.tabInclude;
                                                                            View view8 = ViewBindings.findChildViewById(view, id);
                                                                            if (view8 != null) {
                                                                                NewJobWindowTabBinding newJobWindowTabBinding = NewJobWindowTabBinding.bind(view8);
                                                                                // The last lookup uses ResourceIds.jobText1, the
                                                                                // same constant that NewJobItemBinding binds to
                                                                                // textView236.
                                                                                id = ResourceIds.jobText1;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView != null) {
                                                                                    // The root is cast to ConstraintLayout only here,
                                                                                    // after all nineteen lookups and the nested binds,
                                                                                    // so a wrong root type is found last.
                                                                                    return new NewJobOfferLayoutBinding((ConstraintLayout)view, commonRouteLayoutBinding, constraintLayout, shortLocationLayoutBinding, constraintLayout2, newCommonPaymentTypeLayoutBinding, newCommonPaymentTypeLayoutBinding2, newCommonPaymentTypeLayoutBinding3, linearLayout, imageView, imageView2, imageView3, imageView4, linearLayout2, button, button2, button3, bookingPartnerLayoutBinding, newJobWindowTabBinding, textView);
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
                    }
                }
            }
        }
        // Single exit for every null outer lookup. The message uses the view's resources to name
        // the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NewJobOfferLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Parentless inflate: nothing is attached, and the root gets no layout params from a
        // parent.
        return inflateAndAttach(layoutInflater, null, false);
    }
}
