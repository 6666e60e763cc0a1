/*
 * Gives typed access to four stop icons and two stop layouts under a LinearLayout root. The
 * inflate methods inflate without attaching, optionally add the root to the parent, and call bind,
 * which looks up each child in a fixed order, throws with the resource name of the first one
 * missing, and otherwise builds the binding through the private constructor.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

public final class EnrouteMultiStopsAdapterBinding {
  private final LinearLayout rootView;

  public final ImageView stopIcon1;

  public final ImageView stopIcon2;

  public final ImageView stopIcon3;

  public final ImageView stopIcon4;

  public final LinearLayout stopLayout1;

  public final LinearLayout stopLayout2;

  /**
   * Seven parameters where the four icons and the two layouts each share a type, so swapping two
   * of them in the call from bind would compile but bind the wrong views.
   */
  private EnrouteMultiStopsAdapterBinding(LinearLayout rootView,
      ImageView stopIcon1, ImageView stopIcon2, ImageView stopIcon3,
      ImageView stopIcon4, LinearLayout stopLayout1,
      LinearLayout stopLayout2) {
    this.rootView = rootView;
    this.stopIcon1 = stopIcon1;
    this.stopIcon2 = stopIcon2;
    this.stopIcon3 = stopIcon3;
    this.stopIcon4 = stopIcon4;
    this.stopLayout1 = stopLayout1;
    this.stopLayout2 = stopLayout2;
  }

  public static EnrouteMultiStopsAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnrouteMultiStopsAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the inflated root; attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.enrouteMultiStopsAdapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go icon 1 to 4, then layout 1 and 2; when several ids are absent, the earliest in that
   * order is reported, for example stopIcon2 when both stopIcon2 and stopLayout1 are missing.
   */
  public static EnrouteMultiStopsAdapterBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.stopIcon1;
      ImageView stopIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stopIcon1 == null) {
        break missingId;
      }

      id = ResourceIds.stopIcon2;
      ImageView stopIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stopIcon2 == null) {
        break missingId;
      }

      id = ResourceIds.stopIcon3;
      ImageView stopIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stopIcon3 == null) {
        break missingId;
      }

      id = ResourceIds.stopIcon4;
      ImageView stopIcon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stopIcon4 == null) {
        break missingId;
      }

      id = ResourceIds.stopLayout1;
      LinearLayout stopLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stopLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.stopLayout2;
      LinearLayout stopLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stopLayout2 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all six lookups, so a root of another
      // type throws ClassCastException only when every child was found.
      return new EnrouteMultiStopsAdapterBinding((LinearLayout) rootView, stopIcon1, stopIcon2,
          stopIcon3, stopIcon4, stopLayout1, stopLayout2);
    }
    // Only reached through a break, so id holds the id of the first lookup that returned null; the
    // thrown NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
