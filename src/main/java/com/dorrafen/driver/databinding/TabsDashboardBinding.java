/*
 * Binds the views of a tabbed dashboard layout into typed fields. These are five numbered sets of
 * icon, label and indicator views, four Group views, and five looked-up ConstraintLayouts. bind
 * checks each required view in a fixed order and throws with the name of the first missing id;
 * only when every check passes does it call the private constructor. The constructor then looks up
 * five divider views without any check. That makes the dividers the only fields that may hold
 * null. The root is passed in both as the private root and as sixthTabLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

public final class TabsDashboardBinding {
    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

    /**
     * Group is a ConstraintLayout helper that applies its visibility and elevation to the views it
     * references, so changing one of these shows or hides several views together; there are four
     * of them, not five.
     */
    public final Group firstGroup;

    public final Group secondGroup;

    public final Group thirdGroup;

    public final Group fourthGroup;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    /**
     * Plain View references; bind only checks that each id resolves to some view, so any view type
     * under these ids will bind.
     */
    public final View firstIndicator;

    public final View secondIndicator;

    public final View thirdIndicator;

    public final View fourthIndicator;

    public final View fifthIndicator;

    public final ConstraintLayout firstTabLayout;

    public final ConstraintLayout secondTabLayout;

    public final ConstraintLayout thirdTabLayout;

    public final ConstraintLayout fourthTabLayout;

    public final ConstraintLayout fifthTabLayout;

    /**
     * bind passes the root itself here, so this is the same object as the private rootLayout and
     * the only public route to the root.
     */
    public final ConstraintLayout sixthTabLayout;

    /**
     * Set in the constructor rather than in bind and never checked, so if the layout lacks a
     * divider id this field holds null; callers must allow for that.
     */
    public final View firstDivider;

    public final View secondDivider;

    public final View thirdDivider;

    public final View fourthDivider;

    public final View fifthDivider;

    /**
     * Kept only as a private field; sixthTabLayout exposes the same object.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Parameters arrive in bind's lookup order, which differs from the field declaration order,
     * and the five divider fields are not parameters at all.
     */
    private TabsDashboardBinding(ConstraintLayout rootLayout, ImageView firstIcon, ImageView secondIcon,
            ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon,
            Group firstGroup, Group secondGroup, Group thirdGroup, Group fourthGroup,
            ConstraintLayout firstTabLayout, ConstraintLayout secondTabLayout, ConstraintLayout thirdTabLayout,
            ConstraintLayout fourthTabLayout, ConstraintLayout fifthTabLayout, ConstraintLayout sixthTabLayout,
            TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
            TextView fifthLabel, View firstIndicator, View secondIndicator, View thirdIndicator,
            View fourthIndicator, View fifthIndicator) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;
        this.firstTabLayout = firstTabLayout;
        this.secondTabLayout = secondTabLayout;
        this.thirdTabLayout = thirdTabLayout;
        this.fourthTabLayout = fourthTabLayout;
        this.fifthTabLayout = fifthTabLayout;
        this.sixthTabLayout = sixthTabLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.thirdIndicator = thirdIndicator;
        this.fourthIndicator = fourthIndicator;
        this.fifthIndicator = fifthIndicator;
        // The dividers between the tabs are looked up here, after the views bind checks.
        this.firstDivider = ViewBindings.findChildViewById(rootLayout, ResourceIds.first_divider);
        this.secondDivider = ViewBindings.findChildViewById(rootLayout, ResourceIds.second_divider);
        this.thirdDivider = ViewBindings.findChildViewById(rootLayout, ResourceIds.third_divider);
        this.fourthDivider = ViewBindings.findChildViewById(rootLayout, ResourceIds.fourth_divider);
        this.fifthDivider = ViewBindings.findChildViewById(rootLayout, ResourceIds.fifth_divider);
    }

    /**
     * With no parent, the root is inflated without layout params from a container and is not
     * attached anywhere.
     */
    public static TabsDashboardBinding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root, then adds it to
     * parent only when asked. parent must be non-null when attachToParent is true, or addView
     * throws NullPointerException.
     */
    public static TabsDashboardBinding inflateAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tabs_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks twenty-four required lookups in order: icons, groups, tab layouts, labels, then
     * indicators. Each success opens the next check, and the first null falls through to the
     * throw.
     */
    public static TabsDashboardBinding bind(View rootView) {
        // Example: if every icon and group exists but third_tab_layout is missing, id was set to
        // third_tab_layout just before that lookup. The message then names it, not any later label
        // or indicator.
        int id;
        id = ResourceIds.first_icon;
        ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
        if (firstIcon != null) {
            id = ResourceIds.second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon != null) {
                id = ResourceIds.third_icon;
                ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
                if (thirdIcon != null) {
                    id = ResourceIds.fourth_icon;
                    ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
                    if (fourthIcon != null) {
                        id = ResourceIds.fifth_icon;
                        ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
                        if (fifthIcon != null) {
                            id = ResourceIds.first_group;
                            Group firstGroup = ViewBindings.findChildViewById(rootView, id);
                            if (firstGroup != null) {
                                id = ResourceIds.second_group;
                                Group secondGroup = ViewBindings.findChildViewById(rootView, id);
                                if (secondGroup != null) {
                                    id = ResourceIds.third_group;
                                    Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdGroup != null) {
                                        id = ResourceIds.fourth_group;
                                        Group fourthGroup = ViewBindings.findChildViewById(rootView, id);
                                        if (fourthGroup != null) {
                                            id = ResourceIds.first_tab_layout;
                                            ConstraintLayout firstTabLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (firstTabLayout != null) {
                                                id = ResourceIds.second_tab_layout;
                                                ConstraintLayout secondTabLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (secondTabLayout != null) {
                                                    id = ResourceIds.third_tab_layout;
                                                    ConstraintLayout thirdTabLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdTabLayout != null) {
                                                        id = ResourceIds.fourth_tab_layout;
                                                        ConstraintLayout fourthTabLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (fourthTabLayout != null) {
                                                            id = ResourceIds.fifth_tab_layout;
                                                            ConstraintLayout fifthTabLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (fifthTabLayout != null) {
                                                                // The cast runs only after the five tab layouts
                                                                // pass; a root of any other type throws
                                                                // ClassCastException instead of the missing-view
                                                                // error.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                id = ResourceIds.first_label;
                                                                TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
                                                                if (firstLabel != null) {
                                                                    id = ResourceIds.second_label;
                                                                    TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                                                                    if (secondLabel != null) {
                                                                        id = ResourceIds.third_label;
                                                                        TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (thirdLabel != null) {
                                                                            id = ResourceIds.fourth_label;
                                                                            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (fourthLabel != null) {
                                                                                id = ResourceIds.fifth_label;
                                                                                TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                if (fifthLabel != null) {
                                                                                    id = ResourceIds.first_indicator;
                                                                                    View firstIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (firstIndicator != null) {
                                                                                        id = ResourceIds.second_indicator;
                                                                                        View secondIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (secondIndicator != null) {
                                                                                            id = ResourceIds.third_indicator;
                                                                                            View thirdIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (thirdIndicator != null) {
                                                                                                id = ResourceIds.fourth_indicator;
                                                                                                View fourthIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (fourthIndicator != null) {
                                                                                                    id = ResourceIds.fifth_indicator;
                                                                                                    View fifthIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (fifthIndicator != null) {
                                                                                                        // rootLayout fills both the root and the
                                                                                                        // sixthTabLayout positions; the dividers are
                                                                                                        // resolved afterwards, inside the constructor.
                                                                                                        return new TabsDashboardBinding(rootLayout, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, firstGroup, secondGroup, thirdGroup, fourthGroup, firstTabLayout, secondTabLayout, thirdTabLayout, fourthTabLayout, fifthTabLayout, rootLayout, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, firstIndicator, secondIndicator, thirdIndicator, fourthIndicator, fifthIndicator);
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
                        }
                    }
                }
            }
        }
        // Runs only after a lookup returned null; getResourceName renders the failing id in
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Because the type is NullPointerException, a caller catching that type will also catch a
        // layout mismatch from here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
