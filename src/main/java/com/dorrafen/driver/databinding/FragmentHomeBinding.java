/*
 * Binds the home screen's layout to thirty-one typed references: twenty-eight plain views plus
 * three sub-bindings for included layouts (status, location request and dashboard toolbar). Both
 * inflate overloads inflate the layout, optionally attach it to a parent, and hand the result to
 * bind. bind walks the required ids one after another, keeping the current id in a single variable
 * so that a failed lookup can be reported by name. Only when every lookup has produced a non-null
 * view does it call the private constructor. The instance that results is a fixed snapshot of
 * references into that view tree.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds only references into an inflated tree and has no behaviour beyond building itself. Screens
 * use the public fields directly.
 */
public final class FragmentHomeBinding {
    /**
     * The top-level ConstraintLayout passed in from bind. No method shown here exposes it.
     */
    private final ConstraintLayout rootView;
    /**
     * Found under ResourceIds.header_layout, the first id checked. If it is missing, the exception
     * reports header_layout and nothing else is looked up.
     */
    public final ConstraintLayout headerLayout;
    /**
     * Built by DashboardStatusLayouutBinding.bind on the view found under
     * ResourceIds.statusLayout. The type name's spelling is used as it stands.
     */
    public final DashboardStatusLayouutBinding statusLayout;
    public final ConstraintLayout balanceLayout;
    /**
     * Holds the layout found under ResourceIds.points_layout. The field name and the lookup id
     * differ, so search by the id when tracing which view this is.
     */
    public final ConstraintLayout noDocumentLayout;
    public final ConstraintLayout historyLayout;
    public final ConstraintLayout promotionLayout;
    /**
     * First of two RecyclerViews, found under ResourceIds.rides_list. The other is itemsList,
     * found under ResourceIds.items_list. Code that sets adapters must pick the field, not rely on
     * order.
     */
    public final RecyclerView ridesList;
    /**
     * The four corner icons are looked up in the order top-left, top-right, bottom-left,
     * bottom-right. That order decides which id the error names when more than one is absent.
     */
    public final ImageView iconTopLeft;
    public final ImageView iconTopRight;
    public final ImageView iconBottomLeft;
    public final ImageView iconBottomRight;
    /**
     * Sub-binding for the included location request layout, created from the view under
     * ResourceIds.location_request_layout.
     */
    public final LocationRequestLayoutBinding locationRequestLayout;
    public final ImageView iconLocation;
    public final LinearLayout actionsLayout;
    public final ConstraintLayout bannerLayout;
    /**
     * Typed NestedScrollView and filled from ResourceIds.nested_scroll, even though the field is
     * called contentLayout. The separate mainScroll field is a plain ScrollView.
     */
    public final NestedScrollView contentLayout;
    /**
     * Sub-binding for the included dashboard toolbar, created from the view under
     * ResourceIds.dashboard_toolbar.
     */
    public final NewDashboardToolbarBinding toolbar;
    public final ConstraintLayout cardLayout;
    public final TextView titleText;
    public final LinearLayout summaryLayout;
    public final RecyclerView itemsList;
    /**
     * A framework ScrollView found under ResourceIds.main_scroll, distinct from the
     * NestedScrollView in contentLayout.
     */
    public final ScrollView mainScroll;
    /**
     * valueText through balanceText are nine TextViews checked in this order at the end of bind.
     * All of them must be present for any instance to exist.
     */
    public final TextView valueText;
    public final TextView labelText;
    public final TextView captionText;
    public final TextView totalText;
    public final TextView todayText;
    public final TextView weekText;
    public final TextView monthText;
    public final TextView yearText;
    public final TextView balanceText;

    /**
     * Private and reached only from bind. It takes thirty-two arguments: the root plus one per
     * public field. Many adjacent parameters share a type, such as the nine trailing TextViews, so
     * a reordered argument list would still compile and silently swap fields.
     */
    private FragmentHomeBinding(ConstraintLayout rootView,
                                ConstraintLayout headerLayout,
                                DashboardStatusLayouutBinding statusLayout,
                                ConstraintLayout balanceLayout,
                                ConstraintLayout pointsLayout,
                                ConstraintLayout historyLayout,
                                ConstraintLayout promotionLayout,
                                RecyclerView ridesList,
                                ImageView iconTopLeft,
                                ImageView iconTopRight,
                                ImageView iconBottomLeft,
                                ImageView iconBottomRight,
                                LocationRequestLayoutBinding locationRequestLayout,
                                ImageView iconLocation,
                                LinearLayout actionsLayout,
                                ConstraintLayout bannerLayout,
                                NestedScrollView nestedScroll,
                                NewDashboardToolbarBinding toolbar,
                                ConstraintLayout cardLayout,
                                TextView titleText,
                                LinearLayout summaryLayout,
                                RecyclerView itemsList,
                                ScrollView mainScroll,
                                TextView valueText,
                                TextView labelText,
                                TextView captionText,
                                TextView totalText,
                                TextView todayText,
                                TextView weekText,
                                TextView monthText,
                                TextView yearText,
                                TextView balanceText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.statusLayout = statusLayout;
        this.balanceLayout = balanceLayout;
        // The constructor parameter pointsLayout is stored in noDocumentLayout, so the names on
        // the two sides of this assignment differ.
        this.noDocumentLayout = pointsLayout;
        this.historyLayout = historyLayout;
        this.promotionLayout = promotionLayout;
        this.ridesList = ridesList;
        this.iconTopLeft = iconTopLeft;
        this.iconTopRight = iconTopRight;
        this.iconBottomLeft = iconBottomLeft;
        this.iconBottomRight = iconBottomRight;
        this.locationRequestLayout = locationRequestLayout;
        this.iconLocation = iconLocation;
        this.actionsLayout = actionsLayout;
        this.bannerLayout = bannerLayout;
        // The parameter nestedScroll becomes the contentLayout field.
        this.contentLayout = nestedScroll;
        this.toolbar = toolbar;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.summaryLayout = summaryLayout;
        this.itemsList = itemsList;
        this.mainScroll = mainScroll;
        this.valueText = valueText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.totalText = totalText;
        this.todayText = todayText;
        this.weekText = weekText;
        this.monthText = monthText;
        this.yearText = yearText;
        this.balanceText = balanceText;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. The root's layout_ attributes then
     * have no parent to be resolved against.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails with NullPointerException at parent.addView,
     * so callers that attach must supply the parent.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false even when the caller wants attachment. The parent
        // is used only to build layout params, and attaching is done once, explicitly, below.
        View root = inflater.inflate(LayoutIds.fragment_home, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, after which bind runs on the same tree.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a tree inflated elsewhere, as long as its root is a ConstraintLayout and all
     * thirty-one ids resolve to views of the expected classes. A view of the wrong class fails its
     * cast with ClassCastException rather than reaching the throw at the end.
     */
    public static FragmentHomeBinding bind(View root) {
        // id always holds the id most recently asked for. When a null check fails and control
        // falls through every closing brace, that value names the missing view. For instance, if
        // the first five lookups succeed and promotion_layout is absent, the message names
        // promotion_layout.
        int id = ResourceIds.header_layout;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (headerLayout != null) {
            id = ResourceIds.statusLayout;
            // Included layouts are fetched as plain Views, because their root type is handled by
            // the included layout's own binding class.
            View statusRoot = ViewBindings.findChildViewById(root, id);
            if (statusRoot != null) {
                // The included binding is built as soon as its root is found. An exception from
                // its bind stops this method before the remaining lookups run.
                DashboardStatusLayouutBinding statusLayout = DashboardStatusLayouutBinding.bind(statusRoot);
                id = ResourceIds.balance_layout;
                ConstraintLayout balanceLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (balanceLayout != null) {
                    id = ResourceIds.points_layout;
                    ConstraintLayout pointsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (pointsLayout != null) {
                        id = ResourceIds.history_layout;
                        ConstraintLayout historyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                        if (historyLayout != null) {
                            id = ResourceIds.promotion_layout;
                            ConstraintLayout promotionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                            if (promotionLayout != null) {
                                id = ResourceIds.rides_list;
                                RecyclerView ridesList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                if (ridesList != null) {
                                    id = ResourceIds.icon_top_left;
                                    ImageView iconTopLeft = (ImageView) ViewBindings.findChildViewById(root, id);
                                    if (iconTopLeft != null) {
                                        id = ResourceIds.icon_top_right;
                                        ImageView iconTopRight = (ImageView) ViewBindings.findChildViewById(root, id);
                                        if (iconTopRight != null) {
                                            id = ResourceIds.icon_bottom_left;
                                            ImageView iconBottomLeft = (ImageView) ViewBindings.findChildViewById(root, id);
                                            if (iconBottomLeft != null) {
                                                id = ResourceIds.icon_bottom_right;
                                                ImageView iconBottomRight = (ImageView) ViewBindings.findChildViewById(root, id);
                                                if (iconBottomRight != null) {
                                                    id = ResourceIds.location_request_layout;
                                                    // Second included layout; fetched and wrapped the
                                                    // same way as the status layout.
                                                    View locationRoot = ViewBindings.findChildViewById(root, id);
                                                    if (locationRoot != null) {
                                                        // LocationRequestLayoutBinding.bind runs before
                                                        // icon_location is checked, so a failure inside it
                                                        // takes precedence over any later missing id.
                                                        LocationRequestLayoutBinding locationRequestLayout = LocationRequestLayoutBinding.bind(locationRoot);
                                                        id = ResourceIds.icon_location;
                                                        ImageView iconLocation = (ImageView) ViewBindings.findChildViewById(root, id);
                                                        if (iconLocation != null) {
                                                            id = ResourceIds.actionsLayout;
                                                            LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                            if (actionsLayout != null) {
                                                                id = ResourceIds.banner_layout;
                                                                ConstraintLayout bannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                                                if (bannerLayout != null) {
                                                                    id = ResourceIds.nested_scroll;
                                                                    // Cast to the AndroidX NestedScrollView, not the
                                                                    // framework ScrollView used for main_scroll, so each
                                                                    // id must map to the matching widget class in the
                                                                    // layout.
                                                                    NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(root, id);
                                                                    if (nestedScroll != null) {
                                                                        id = ResourceIds.dashboard_toolbar;
                                                                        // Third and last included layout, the dashboard
                                                                        // toolbar.
                                                                        View toolbarRoot = ViewBindings.findChildViewById(root, id);
                                                                        if (toolbarRoot != null) {
                                                                            // Wrapped by NewDashboardToolbarBinding.bind, which
                                                                            // then stands in for the toolbar in the constructor
                                                                            // call.
                                                                            NewDashboardToolbarBinding toolbar = NewDashboardToolbarBinding.bind(toolbarRoot);
                                                                            id = ResourceIds.card_layout;
                                                                            ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                                                            if (cardLayout != null) {
                                                                                id = ResourceIds.home_title;
                                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                if (titleText != null) {
                                                                                    id = ResourceIds.summary_layout;
                                                                                    LinearLayout summaryLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                    if (summaryLayout != null) {
                                                                                        id = ResourceIds.items_list;
                                                                                        RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                                                        if (itemsList != null) {
                                                                                            id = ResourceIds.main_scroll;
                                                                                            // Cast to the framework ScrollView, separate from
                                                                                            // the NestedScrollView checked above.
                                                                                            ScrollView mainScroll = (ScrollView) ViewBindings.findChildViewById(root, id);
                                                                                            if (mainScroll != null) {
                                                                                                id = ResourceIds.value_text;
                                                                                                TextView valueText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (valueText != null) {
                                                                                                // Each of these nine TextView checks follows the
                                                                                                // same pattern: set id, look up, and continue only
                                                                                                // on a non-null result.
                                                                                                id = ResourceIds.labelText;
                                                                                                TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (labelText != null) {
                                                                                                id = ResourceIds.caption_text;
                                                                                                TextView captionText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (captionText != null) {
                                                                                                id = ResourceIds.total_text;
                                                                                                TextView totalText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (totalText != null) {
                                                                                                id = ResourceIds.today_text;
                                                                                                TextView todayText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (todayText != null) {
                                                                                                id = ResourceIds.week_text;
                                                                                                TextView weekText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (weekText != null) {
                                                                                                id = ResourceIds.month_text;
                                                                                                TextView monthText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (monthText != null) {
                                                                                                id = ResourceIds.year_text;
                                                                                                TextView yearText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (yearText != null) {
                                                                                                id = ResourceIds.balance_text;
                                                                                                TextView balanceText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (balanceText != null) {
                                                                                                // Reached only when all thirty-one checks passed.
                                                                                                // The root is cast to ConstraintLayout at this
                                                                                                // point, so a root of another class fails here,
                                                                                                // after the child lookups.
                                                                                                return new FragmentHomeBinding((ConstraintLayout) root,
                                                                                                        headerLayout,
                                                                                                        statusLayout,
                                                                                                        balanceLayout,
                                                                                                        pointsLayout,
                                                                                                        historyLayout,
                                                                                                        promotionLayout,
                                                                                                        ridesList,
                                                                                                        iconTopLeft,
                                                                                                        iconTopRight,
                                                                                                        iconBottomLeft,
                                                                                                        iconBottomRight,
                                                                                                        locationRequestLayout,
                                                                                                        iconLocation,
                                                                                                        actionsLayout,
                                                                                                        bannerLayout,
                                                                                                        nestedScroll,
                                                                                                        toolbar,
                                                                                                        cardLayout,
                                                                                                        titleText,
                                                                                                        summaryLayout,
                                                                                                        itemsList,
                                                                                                        mainScroll,
                                                                                                        valueText,
                                                                                                        labelText,
                                                                                                        captionText,
                                                                                                        totalText,
                                                                                                        todayText,
                                                                                                        weekText,
                                                                                                        monthText,
                                                                                                        yearText,
                                                                                                        balanceText);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only runs after some lookup returned null. getResourceName converts the integer id held
        // in id into a package:type/entry string for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
