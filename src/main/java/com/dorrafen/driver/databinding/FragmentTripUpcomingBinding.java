package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fragment_trip_upcoming layout that bind looks up. A constructed instance
 * has all fields set, because bind throws if a lookup comes back null.
 */
public final class FragmentTripUpcomingBinding {
    // Root relative layout for the fragment.
    private final RelativeLayout root;

    // TextView shown when there are no upcoming entries.
    public final TextView emptyText;

    // ListView for upcoming entries.
    public final ListView tripList;

    // Root view of the fragment layout.
    public final RelativeLayout contentLayout;

    // Store view references for later access.
    private FragmentTripUpcomingBinding(RelativeLayout root, TextView emptyText, ListView tripList,
                                        RelativeLayout contentLayout) {
        this.root = root;
        this.emptyText = emptyText;
        this.tripList = tripList;
        this.contentLayout = contentLayout;
    }

    public static FragmentTripUpcomingBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
                                                              boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragmentTripUpcoming, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentTripUpcomingBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static FragmentTripUpcomingBinding bind(View view) {
        // Resolve child views into public fields; the last id tried names the missing view.
        int id = android.R.id.empty;
        // This uses the framework id android.R.id.empty rather than an app id, so the layout must
        // declare this view with the @android:id/empty id.
        TextView emptyText = ViewBindings.findChildViewById(view, id);
        if (emptyText != null) {
            id = ResourceIds.trip_list;
            ListView tripList = ViewBindings.findChildViewById(view, id);
            if (tripList != null) {
                // root and contentLayout are passed the same object. contentLayout is therefore
                // the public handle on the layout root, which bind requires to be a
                // RelativeLayout.
                RelativeLayout root = (RelativeLayout) view;
                return new FragmentTripUpcomingBinding(root, emptyText, tripList, root);
            }
        }

        // The message names android:id/empty when the empty view is missing, and trip_list when
        // only the list is missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
