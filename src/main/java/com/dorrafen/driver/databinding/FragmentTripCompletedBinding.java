/*
 * Inflates the trip-completed layout and binds a TextView and a ListView, exposing the
 * RelativeLayout root both privately and as the public container. The inflate methods delegate to
 * bind, which finds the two children by id or throws a NullPointerException naming the first one
 * missing.
 */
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

public final class FragmentTripCompletedBinding {
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind sets it to the same RelativeLayout object as the root.
   */
  public final RelativeLayout container;

  public final TextView textView;

  public final ListView listView;

  /**
   * Parameter order differs from field order, with container last. bind passes the root for both
   * rootView and container.
   */
  private FragmentTripCompletedBinding(RelativeLayout rootView, TextView textView,
      ListView listView, RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.textView = textView;
    this.listView = listView;
  }

  public static FragmentTripCompletedBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static FragmentTripCompletedBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it. A
    // true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.fragment_trip_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTripCompletedBinding bind(View rootView) {
    int id;
    // Any missing child view leaves this block and reports the id that was not found.
    missingId: {
      // trip_text_view is checked before listView, so when both are absent the message names
      // trip_text_view.
      id = ResourceIds.trip_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root layout is also exposed as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // Both root slots receive the same object, so container == rootView for every binding this
      // method returns.
      return new FragmentTripCompletedBinding(container, textView, listView, container);
    }
    // Only the two id lookups can break here. A non-RelativeLayout root fails earlier, at the
    // cast, with ClassCastException.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
