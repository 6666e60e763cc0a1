/*
 * Binds the shared_job_enroute_passanger_view layout, an en-route passenger row with header, info
 * and action sections, an image, name, status and a selection checkbox, to an object of final view
 * fields. inflateInto inflates the layout and optionally attaches it, then delegates to bind. bind
 * resolves twelve children one after another and throws a NullPointerException naming the first id
 * it cannot resolve. The root itself is not looked up. It is cast to ConstraintLayout only when
 * the binding is constructed, after all children are found.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class SharedJobEnroutePassangerViewBinding {

    /**
     * The root handed to bind. It is distinct from passengerContainer, which is a child found by
     * id.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout buttonsLayout;
    public final ImageView detailsIcon;

    public final ConstraintLayout headerLayout;
    public final LinearLayout infoLayout;

    public final ImageView passengerImage;
    public final ConstraintLayout passengerContainer;
    public final TextView passengerName;

    public final TextView passengerInfo;

    public final LinearLayout passengerActions;

    public final ImageView passengerActionIcon;

    public final TextView passengerStatus;

    /**
     * bind only locates the checkbox; it registers no listener, so the checked state is whatever
     * the layout declares until the caller changes it.
     */
    public final CheckBox selectCheckbox;

    private SharedJobEnroutePassangerViewBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ImageView imageView, ConstraintLayout constraintLayout2, LinearLayout linearLayout2, ImageView imageView2, ConstraintLayout constraintLayout3, TextView textView, TextView textView2, LinearLayout linearLayout3, ImageView imageView3, TextView textView3, CheckBox checkBox) {
        this.rootView = constraintLayout;
        this.buttonsLayout = linearLayout;
        this.detailsIcon = imageView;
        this.headerLayout = constraintLayout2;
        this.infoLayout = linearLayout2;
        this.passengerImage = imageView2;
        this.passengerContainer = constraintLayout3;
        this.passengerName = textView;
        this.passengerInfo = textView2;
        this.passengerActions = linearLayout3;
        this.passengerActionIcon = imageView3;
        this.passengerStatus = textView3;
        this.selectCheckbox = checkBox;
    }

    /**
     * Inflates with attachToRoot false so the parent only shapes LayoutParams, then calls addView
     * when z is true. Passing z true with a null viewGroup throws.
     */
    public static SharedJobEnroutePassangerViewBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.shared_job_enroute_passanger_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each nested level runs only after the previous view was found. i is overwritten before every
     * lookup, so on failure it identifies the first missing view. For example, a missing
     * header_layout leaves i at header_layout and skips all later lookups.
     */
    public static SharedJobEnroutePassangerViewBinding bind(View view) {
        int i = ResourceIds.buttons_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.details_icon);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i = ResourceIds.header_layout);
                if (constraintLayout != null) {
                    // This lookup uses the infoLayout id, written in camel case unlike its
                    // neighbours; a rename on either the layout or here must match.
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i = ResourceIds.infoLayout);
                    if (linearLayout2 != null) {
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_image);
                        if (imageView2 != null) {
                            // passenger_container is searched for among the root's children, so
                            // the root does not satisfy this lookup itself.
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_container);
                            if (constraintLayout2 != null) {
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_name);
                                if (textView != null) {
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_info);
                                    if (textView2 != null) {
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_actions);
                                        if (linearLayout3 != null) {
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_action_icon);
                                            if (imageView3 != null) {
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.passenger_status);
                                                if (textView3 != null) {
                                                    // Twelfth and final lookup; after it succeeds, the
                                                    // constructor runs.
                                                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i = ResourceIds.select_checkbox);
                                                    if (checkBox != null) {
                                                        // The root cast to ConstraintLayout happens here, so
                                                        // a root of another type throws ClassCastException
                                                        // only after all children were found.
                                                        return new SharedJobEnroutePassangerViewBinding((ConstraintLayout) view, linearLayout, imageView, constraintLayout, linearLayout2, imageView2, constraintLayout2, textView, textView2, linearLayout3, imageView3, textView3, checkBox);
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
        // The message carries the full resource name for i, the id of the lookup that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates detached with no parent; the caller must add the root to a container itself.
     */
    public static SharedJobEnroutePassangerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }
}
