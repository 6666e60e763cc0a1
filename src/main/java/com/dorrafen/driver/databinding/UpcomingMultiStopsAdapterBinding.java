/*
 * Maps a layout rooted at a LinearLayout to an icon, two nested LinearLayouts and three text
 * views. inflateWithParent inflates the layout and hands the root to bind. bind runs six lookups
 * in a fixed order and builds the binding only when all of them succeed; otherwise it throws with
 * the name of the first missing ID.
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

import androidx.viewbinding.ViewBindings;

public final class UpcomingMultiStopsAdapterBinding {
  private final LinearLayout rootLayout;

  public final ImageView stopIcon;

  public final LinearLayout stopLayout;

  public final LinearLayout detailsLayout;

  public final TextView stopTitle;

  public final TextView stopTime;

  public final TextView stopAddress;

  private UpcomingMultiStopsAdapterBinding(final LinearLayout rootLayout,
      final ImageView stopIcon, final LinearLayout stopLayout, final LinearLayout detailsLayout,
      final TextView stopTitle, final TextView stopTime, final TextView stopAddress) {
    this.rootLayout = rootLayout;
    this.stopIcon = stopIcon;
    this.stopLayout = stopLayout;
    this.detailsLayout = detailsLayout;
    this.stopTitle = stopTitle;
    this.stopTime = stopTime;
    this.stopAddress = stopAddress;
  }

  public static UpcomingMultiStopsAdapterBinding inflateWithParent(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // When a parent is given, the inflater uses it to build the root's layout params even though
    // attachToRoot is false, which keeps the sizes from the layout file; attaching is left to the
    // branch below.
    View root = inflater.inflate(LayoutIds.upcoming_multi_stops_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UpcomingMultiStopsAdapterBinding.bind(root);
  }

  public static UpcomingMultiStopsAdapterBinding bind(final View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    // Checks run in this order: stopIcon, stop_layout, details_layout, stop_title_text,
    // stop_time_text, stopAddressText. If both stop_layout and stopAddressText were absent, id
    // would still be stop_layout at the break, so only that name would appear in the message.
    missingId: {
      id = ResourceIds.stopIcon;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = ResourceIds.stop_layout;
      LinearLayout stopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLayout == null) {
        break missingId;
      }

      id = ResourceIds.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.stop_title_text;
      TextView stopTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopTitle == null) {
        break missingId;
      }

      id = ResourceIds.stop_time_text;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = ResourceIds.stopAddressText;
      TextView stopAddress = ViewBindings.findChildViewById(rootView, id);
      if (stopAddress == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new UpcomingMultiStopsAdapterBinding((LinearLayout) rootView, stopIcon, stopLayout, detailsLayout, stopTitle, stopTime, stopAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static UpcomingMultiStopsAdapterBinding inflate(final LayoutInflater inflater) {
    return UpcomingMultiStopsAdapterBinding.inflateWithParent(inflater, null, false);
  }
}
