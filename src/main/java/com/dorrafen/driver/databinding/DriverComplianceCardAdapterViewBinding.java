/*
 * Binds the card list row layout to typed, final fields: a title, a subtitle and two icons found
 * by id, plus the root itself exposed as cardLayout. bind checks the four children in a fixed
 * order and throws a NullPointerException naming the first absent id. inflate creates the layout,
 * optionally adds it to a parent and delegates to bind.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DriverComplianceCardAdapterViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the same object as rootView, because bind assigns the cast root rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView iconView1;

  @NonNull
  public final ImageView iconView2;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments are positional; iconView1 and iconView2 share a type, and so do titleView and
   * subtitleView, so their order must match the call in bind.
   */
  private DriverComplianceCardAdapterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull ConstraintLayout cardLayout,
      @NonNull ImageView iconView1, @NonNull TextView subtitleView, @NonNull ImageView iconView2) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static DriverComplianceCardAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverComplianceCardAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true,
    // which also requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.driver_compliance_card_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverComplianceCardAdapterViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.card_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot raise the missing-view error. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, before the icon and
      // subtitle lookups.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = ResourceIds.card_icon;
      ImageView iconView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView1 == null) {
        break missingId;
      }

      id = ResourceIds.card_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // item_icon is the same id that the bank row binding reads into its iconView.
      id = ResourceIds.item_icon;
      ImageView iconView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView2 == null) {
        break missingId;
      }

      return new DriverComplianceCardAdapterViewBinding((ConstraintLayout) rootView, titleView,
          cardLayout, iconView1, subtitleView, iconView2);
    }
    // The message names the first id that was not found; for example, a missing card_subtitle is
    // reported by its own resource name even though card_title and card_icon were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
