/*
 * Binds a LinearLayout root holding two ImageViews, two LinearLayouts and two TextViews to typed
 * public fields. inflate and inflateAttached inflate the layout and pass the root to bind. bind
 * looks up the six children in order and throws with the name of the first missing id.
 * MultiStopsAdapterNewJobBinding reads the same ids but expects a RelativeLayout under
 * layoutTwoId, so each binding fits only a root whose views have the classes it casts to.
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

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

public final class MultiStopsAdapterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout secondRow;

  private MultiStopsAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon,
      @NonNull LinearLayout firstRow, @NonNull ImageView secondIcon,
      @NonNull LinearLayout secondRow, @NonNull TextView addressText,
      @NonNull TextView indexText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstRow = firstRow;
    this.secondIcon = secondIcon;
    this.secondRow = secondRow;
    this.addressText = addressText;
    this.indexText = indexText;
  }

  public static MultiStopsAdapterBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with the parent for layout params but not attached. Attachment is a separate
    // addView that runs only when attachToParent is true, with a non-null parent.
    View root = inflater.inflate(LayoutIds.multiStopsAdapterLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order is firstIcon, firstRow, secondIcon, secondRow, addressText, indexText. With two
   * views absent, the message names whichever comes first, for example the layoutTwoId view before
   * the textFifteenId one.
   */
  public static MultiStopsAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iconSevenId;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // layoutTwoId must resolve to a LinearLayout here. The assignment casts, so a different
      // layout class under that id throws ClassCastException instead of breaking out.
      id = ResourceIds.layoutTwoId;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.iconEightId;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.layoutThreeId;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.textFourteenId;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ResourceIds.textFifteenId;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup, so a root of a different class
      // fails here rather than earlier.
      return new MultiStopsAdapterBinding((LinearLayout) rootView, firstIcon, firstRow, secondIcon,
          secondRow, addressText, indexText);
    }
    // id holds the value of the failed lookup, and the thrown NullPointerException names it by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultiStopsAdapterBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
