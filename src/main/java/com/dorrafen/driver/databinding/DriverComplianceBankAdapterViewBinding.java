/*
 * Binds the bank list row layout to typed, final fields. inflate creates the row, optionally adds
 * it to a parent and passes the root to bind. bind looks up seven required children in a fixed
 * order and builds the binding only when all of them are present. The first absent id is reported
 * by its resource name through a NullPointerException.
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

public final class DriverComplianceBankAdapterViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments are positional: four are TextViews and two are ConstraintLayouts, so swapping
   * same-typed ones compiles silently. The order must match the call at the end of bind.
   */
  private DriverComplianceBankAdapterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView detailView,
      @NonNull ConstraintLayout statusLayout, @NonNull ImageView iconView,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailView = detailView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.statusLayout = statusLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static DriverComplianceBankAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverComplianceBankAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.driver_compliance_bank_adapter_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverComplianceBankAdapterViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id tracks the lookup in progress. For example, with bank_content_layout and bank_title
    // present but account_type absent, the block breaks at the third lookup and the message names
    // account_type.
    missingId: {
      id = ResourceIds.bank_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.bank_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // account_type is cast to TextView here, while the bank add layout casts the same id name to
      // AppCompatAutoCompleteTextView; each cast must match the view type in its own layout.
      id = ResourceIds.account_type;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.bank_detail;
      TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ResourceIds.bank_status_layout;
      ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // item_icon is also the id the card row binding reads into its second icon.
      id = ResourceIds.item_icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.bank_label;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all seven lookups succeed.
      return new DriverComplianceBankAdapterViewBinding((ConstraintLayout) rootView, contentLayout,
          titleView, subtitleView, detailView, statusLayout, iconView, labelView);
    }
    // The resource name of the last id tried becomes the message suffix, so the error names
    // exactly the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
