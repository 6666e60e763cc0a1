/*
 * Binds the shared_job_common_route_view layout to an object holding its route pieces: a
 * container, four icons, three text views, a stop list and a line view. inflate and inflateInto
 * inflate the layout and hand the root to bind. bind casts the root to ConstraintLayout first,
 * then resolves ten children in a fixed order, giving up at the first one missing. The resulting
 * object is immutable; callers fill the views through its public fields. The private rootView and
 * the public commonRouteLayout are the same root object.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class SharedJobCommonRouteViewBinding {

    /**
     * Same object as commonRouteLayout, since bind passes the cast root for both parameters.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout commonRouteLayout;
    public final ImageView routeStartIcon;

    public final ImageView routeMiddleIcon;
    public final ImageView routeEndIcon;

    /**
     * bind only locates this list; it sets no adapter or layout manager, so the caller must attach
     * them before items appear.
     */
    public final RecyclerView routeStopsList;
    public final ImageView routeOriginIcon;
    public final TextView routeOriginText;

    public final ImageView routeDestinationIcon;

    public final TextView routeDestinationText;

    public final TextView routeDistanceText;

    /**
     * Typed as plain View, so any view class with the route_line id satisfies the lookup.
     */
    public final View routeLine;

    private SharedJobCommonRouteViewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, ImageView imageView4, TextView textView, ImageView imageView5, TextView textView2, TextView textView3, View view) {
        this.rootView = constraintLayout;
        this.commonRouteLayout = constraintLayout2;
        this.routeStartIcon = imageView;
        this.routeMiddleIcon = imageView2;
        this.routeEndIcon = imageView3;
        this.routeStopsList = recyclerView;
        this.routeOriginIcon = imageView4;
        this.routeOriginText = textView;
        this.routeDestinationIcon = imageView5;
        this.routeDestinationText = textView2;
        this.routeDistanceText = textView3;
        this.routeLine = view;
    }

    /**
     * The parent is passed to inflate only so that it builds LayoutParams; attachment is done by
     * hand when z is true. viewGroup must be non-null when z is true, because addView is called on
     * it.
     */
    public static SharedJobCommonRouteViewBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.shared_job_common_route_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SharedJobCommonRouteViewBinding bind(View view) {
        // The root is cast before any child lookup. A root of another type fails with
        // ClassCastException even when every child is present.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id of the lookup just tried. If route_stops_list is the first child
        // missing, i equals route_stops_list when the nesting unwinds, and the exception names it.
        int i = ResourceIds.route_start_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.route_middle_icon);
            if (imageView2 != null) {
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.route_end_icon);
                if (imageView3 != null) {
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i = ResourceIds.route_stops_list);
                    if (recyclerView != null) {
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.route_origin_icon);
                        if (imageView4 != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.route_origin_text);
                            if (textView != null) {
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i = ResourceIds.route_destination_icon);
                                if (imageView5 != null) {
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.route_destination_text);
                                    if (textView2 != null) {
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i = ResourceIds.route_distance_text);
                                        if (textView3 != null) {
                                            // Last lookup. A null result here still falls through
                                            // to the shared throw with i set to route_line.
                                            View line = ViewBindings.findChildViewById(view, i = ResourceIds.route_line);
                                            if (line != null) {
                                                // The same root is passed as both rootView and
                                                // commonRouteLayout.
                                                return new SharedJobCommonRouteViewBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, recyclerView, imageView4, textView, imageView5, textView2, textView3, line);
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
        // Reached only when some lookup returned null. The message appends the full resource name
        // of i, such as package:id/route_end_icon, so the failing id can be read directly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with a null parent and no attachment; the returned root is detached until the
     * caller adds it.
     */
    public static SharedJobCommonRouteViewBinding inflate(LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }
}
