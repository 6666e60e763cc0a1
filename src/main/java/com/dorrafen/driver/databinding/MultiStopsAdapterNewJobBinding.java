/*
 * Binds a LinearLayout root holding two ImageViews, a RelativeLayout, a LinearLayout and two
 * TextViews to typed public fields. inflateAttached inflates the layout, and inflate calls it
 * without a parent. Both end in bind, which looks up the six children in a fixed order and throws
 * naming the first id not found. The ids match MultiStopsAdapterBinding's, but the view under
 * layoutTwoId is typed differently here, so a root built for one binding can fail the other's
 * casts.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

public final class MultiStopsAdapterNewJobBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout secondRow;

  private MultiStopsAdapterNewJobBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstIcon, @NonNull RelativeLayout firstLayout,
      @NonNull ImageView secondIcon, @NonNull LinearLayout secondRow,
      @NonNull TextView addressText, @NonNull TextView indexText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstLayout = firstLayout;
    this.secondIcon = secondIcon;
    this.secondRow = secondRow;
    this.addressText = addressText;
    this.indexText = indexText;
  }

  public static MultiStopsAdapterNewJobBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only shapes layout params. The addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.multiStopsAdapterNewJobLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go firstIcon, firstLayout, secondIcon, secondRow, addressText, indexText, each setting
   * id first. The earliest absent view is the one reported: missing both iconEightId and
   * textFourteenId views yields an error naming iconEightId.
   */
  public static MultiStopsAdapterNewJobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iconSevenId;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // layoutTwoId must resolve to a RelativeLayout here, where MultiStopsAdapterBinding expects
      // a LinearLayout. A view of another class throws ClassCastException at this assignment
      // rather than breaking out.
      id = ResourceIds.layoutTwoId;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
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

      // The root cast to LinearLayout comes after all lookups, so a root of another class fails
      // only here.
      return new MultiStopsAdapterNewJobBinding((LinearLayout) rootView, firstIcon, firstLayout,
          secondIcon, secondRow, addressText, indexText);
    }
    // Only a break reaches this point, leaving id on the child that was null. Its resource name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultiStopsAdapterNewJobBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
