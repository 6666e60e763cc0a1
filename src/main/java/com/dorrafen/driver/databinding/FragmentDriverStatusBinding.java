/*
 * Wires the views of the driver status layout into typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind, and callers can also pass an already
 * inflated root to bind directly. bind looks up each required child by id in a fixed order and
 * throws on the first one that is absent. If all are present, it builds the instance through the
 * private constructor. The toolbar child is wrapped in its own ToolbarBinding.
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

public final class FragmentDriverStatusBinding {
  /**
   * Held privately; bind casts the given root to LinearLayout, so a root of another type throws
   * ClassCastException there.
   */
  private final LinearLayout rootView;

  public final TextView titleText;

  public final ToolbarBinding toolbar;

  public final ListView statusList;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView driverNameText;

  public final TextView vehicleText;

  public final TextView phoneText;

  public final TextView emailText;

  public final TextView addressText;

  public final TextView statusText;

  private FragmentDriverStatusBinding(LinearLayout rootView, TextView titleText,
      ToolbarBinding toolbar, ListView statusList, TextView dateText, TextView timeText,
      TextView driverNameText, TextView vehicleText, TextView phoneText, TextView emailText,
      TextView addressText, TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.statusList = statusList;
    this.dateText = dateText;
    this.timeText = timeText;
    this.driverNameText = driverNameText;
    this.vehicleText = vehicleText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.statusText = statusText;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static FragmentDriverStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDriverStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent still supplies layout params
    // while the root is added explicitly below. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragmentDriverStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDriverStatusBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // The toolbar is found as a plain View and handed to ToolbarBinding.bind only after the null
      // check, so a missing toolbar reports the toolbar id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ResourceIds.statusList;
      ListView statusList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      id = ResourceIds.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.time_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.driverNameText;
      TextView driverNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = ResourceIds.vehicleText;
      TextView vehicleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      id = ResourceIds.phoneText;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ResourceIds.emailText;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ResourceIds.addressText;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ResourceIds.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. Arguments are positional and many
      // are TextViews, so swapping two would still compile but exchange the fields.
      return new FragmentDriverStatusBinding((LinearLayout) rootView, titleText, binding_toolbar,
          statusList, dateText, timeText, driverNameText, vehicleText, phoneText, emailText,
          addressText, statusText);
    }
    // id still holds the value assigned just before the break. For example, if title_text is found
    // but toolbar is not, the message names the toolbar entry in the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
