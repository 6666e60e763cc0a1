/*
 * Binds a layout rooted at a ConstraintLayout to a check box, a text view and a nested
 * ConstraintLayout. inflateWithParent inflates it and calls bind, which requires all three
 * children and throws a NullPointerException naming the first one absent.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class VehicleGroupItemBinding {
  private final ConstraintLayout rootLayout;

  public final CheckBox selectionBox;

  public final TextView vehicleName;

  /**
   * A child found by the vehicle_layout ID, distinct from the root held in rootLayout.
   */
  public final ConstraintLayout vehicleLayout;

  private VehicleGroupItemBinding(final ConstraintLayout rootLayout, final CheckBox selectionBox,
      final TextView vehicleName, final ConstraintLayout vehicleLayout) {
    this.rootLayout = rootLayout;
    this.selectionBox = selectionBox;
    this.vehicleName = vehicleName;
    this.vehicleLayout = vehicleLayout;
  }

  public static VehicleGroupItemBinding inflateWithParent(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vehicle_group_item, parent, false);
    // The root is added to parent only here, once, after inflation; with attachToParent true,
    // parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return VehicleGroupItemBinding.bind(root);
  }

  public static VehicleGroupItemBinding bind(final View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.selection_check_box;
      CheckBox selectionBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionBox == null) {
        break missingId;
      }

      id = ResourceIds.vehicle_name_text;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = ResourceIds.vehicle_layout;
      ConstraintLayout vehicleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLayout == null) {
        break missingId;
      }

      // All three lookups must succeed before the root is cast to ConstraintLayout for the private
      // constructor.
      return new VehicleGroupItemBinding((ConstraintLayout) rootView, selectionBox, vehicleName, vehicleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  public static VehicleGroupItemBinding inflate(final LayoutInflater inflater) {
    return VehicleGroupItemBinding.inflateWithParent(inflater, null, false);
  }
}
