/*
 * Gives typed access to a title text, a list and a divider under a LinearLayout root. The inflate
 * methods create the layout and hand it to bind, which looks up each child, throws with the
 * resource name of the first one missing, and otherwise builds the binding and exposes the root
 * through getRoot.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class EnrouteJobOfferBottomLayoutBinding {
  private final LinearLayout rootView;

  public final View divider;

  /**
   * Typed as ListView, so the view under this id must be one or the cast in bind throws
   * ClassCastException.
   */
  public final ListView offerList;

  public final TextView titleText;

  private EnrouteJobOfferBottomLayoutBinding(LinearLayout rootView,
      TextView titleText, ListView offerList, View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.offerList = offerList;
    this.divider = divider;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static EnrouteJobOfferBottomLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnrouteJobOfferBottomLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.enrouteJobOfferBottomLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EnrouteJobOfferBottomLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run title, list, divider, which is neither field nor constructor order; with
      // several ids absent, the title's id is reported.
      id = ResourceIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.offerList;
      ListView offerList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (offerList == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      // Kept as a plain View without a cast, so any view type under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only once every child was found.
      return new EnrouteJobOfferBottomLayoutBinding((LinearLayout) rootView, titleText, offerList,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
