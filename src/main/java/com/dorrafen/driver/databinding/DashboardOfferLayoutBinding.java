/*
 * Binds the views of one dashboard offer layout to typed public fields so callers avoid repeated
 * ID lookups. Callers either inflate the layout through inflate or inflateAndAttach, or pass an
 * existing root to bind. Both inflating paths end in bind, which fetches each required child by ID
 * in a fixed order and builds the immutable binding. If any child is missing, bind throws instead
 * of returning a partial binding.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DashboardOfferLayoutBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout linearLayout;

  public final ConstraintLayout containerLayout;

  public final TextView textView;

  public final ImageView imageView;

  public final ConstraintLayout cardLayout;

  public final TextView textView2;

  private DashboardOfferLayoutBinding(ConstraintLayout rootView, LinearLayout linearLayout,
      ConstraintLayout containerLayout, TextView textView, ImageView imageView,
      ConstraintLayout cardLayout, TextView textView2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.containerLayout = containerLayout;
    this.textView = textView;
    this.imageView = imageView;
    this.cardLayout = cardLayout;
    this.textView2 = textView2;
  }

  /**
   * Inflates with attachToRoot false and adds the view itself, so the root still gets layout
   * params from parent while the call returns the new root rather than parent. A true
   * attachToParent with a null parent fails with a NullPointerException at addView.
   */
  public static DashboardOfferLayoutBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dashboard_offer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so at the first null the labeled break
   * leaves id naming the missing view. Later lookups never run in that case.
   */
  public static DashboardOfferLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.offer_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root itself doubles as containerLayout, so it and rootView are the same object.
      // Casting here, before the text view lookup, means a root that is not a ConstraintLayout
      // throws ClassCastException before any later ID is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.offer_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.offer_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.offer_card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = ResourceIds.offer_text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DashboardOfferLayoutBinding((ConstraintLayout) rootView, linearLayout,
          containerLayout, textView, imageView, cardLayout, textView2);
    }
    // getResourceName gives the full "package:type/entry" form; for example, a missing
    // offer_text_view yields "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DashboardOfferLayoutBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
