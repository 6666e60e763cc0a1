/*
 * Binds the activityModel layout. Its fifteen required children include a search button and field,
 * a list, several CustomEditText inputs, layout containers and a nested toolbar. inflate creates
 * the view tree, and bind walks the ids one by one, casting each view it finds to its field type.
 * Every child is mandatory: the first id not found aborts with a NullPointerException naming it,
 * and no partial binding is returned. The fields are final after construction, so the binding
 * mirrors the tree it was built from.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class ActivityModelBinding {
  private final ConstraintLayout rootView;

  public final Button btnSearch;

  public final ConstraintLayout clFZDetails;

  public final Button continueBtnfDetails;

  public final ListView lvCategory;

  /**
   * Plain EditText from name_search, unlike the vehicle inputs, which are CustomEditText.
   */
  public final EditText nameSearch;

  public final TextView nameTV;

  public final ConstraintLayout separateFZLayout;

  /**
   * Nested binding over the toolbarLayout child; views inside it are reached through this object,
   * not through fields here.
   */
  public final ToolbarFragmentBinding toolbarLayout;

  public final CustomEditText vehicle;

  /**
   * vehicleBrand and vehicleModal come from vehicle_brand and vehicle_modal; the model value input
   * is the separate vehicleModelValue from vehicle_model_value.
   */
  public final CustomEditText vehicleBrand;

  public final CustomEditText vehicleModal;

  public final Button vehicleModelAddBtn;

  public final ConstraintLayout vehicleModelContainer;

  public final TextView vehicleModelText;

  public final CustomEditText vehicleModelValue;

  /**
   * Only bind calls this private constructor, and only after every argument has been found
   * non-null.
   */
  private ActivityModelBinding(ConstraintLayout rootView, Button btnSearch,
      ConstraintLayout clFZDetails, Button continueBtnfDetails, ListView lvCategory,
      EditText nameSearch, TextView nameTV, ConstraintLayout separateFZLayout,
      ToolbarFragmentBinding toolbarLayout, CustomEditText vehicle, CustomEditText vehicleBrand,
      CustomEditText vehicleModal, Button vehicleModelAddBtn,
      ConstraintLayout vehicleModelContainer, TextView vehicleModelText,
      CustomEditText vehicleModelValue) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clFZDetails = clFZDetails;
    this.continueBtnfDetails = continueBtnfDetails;
    this.lvCategory = lvCategory;
    this.nameSearch = nameSearch;
    this.nameTV = nameTV;
    this.separateFZLayout = separateFZLayout;
    this.toolbarLayout = toolbarLayout;
    this.vehicle = vehicle;
    this.vehicleBrand = vehicleBrand;
    this.vehicleModal = vehicleModal;
    this.vehicleModelAddBtn = vehicleModelAddBtn;
    this.vehicleModelContainer = vehicleModelContainer;
    this.vehicleModelText = vehicleModelText;
    this.vehicleModelValue = vehicleModelValue;
  }

  public static ActivityModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityModelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the addView below, so a
    // null parent works when attachToParent is false.
    View root = inflater.inflate(LayoutIds.activityModel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityModelBinding bind(View rootView) {
    int id;
    // All fifteen lookups share one failure path, and each assigns id first, so breaking out
    // leaves the failing id for the message. For example, if only vehicle_brand is absent, the
    // first nine lookups succeed (the toolbar among them, already wrapped). The break then skips
    // the remaining five, and the error names vehicle_brand.
    missingId: {
      id = ResourceIds.btn_search;
      Button btnSearch = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = ResourceIds.clFZDetails;
      // If the view with this id is not a ConstraintLayout, the cast throws ClassCastException
      // instead of the missing-id error.
      ConstraintLayout clFZDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFZDetails == null) {
        break missingId;
      }

      id = ResourceIds.continueBtnfDetails;
      Button continueBtnfDetails = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueBtnfDetails == null) {
        break missingId;
      }

      id = ResourceIds.lvCategory;
      ListView lvCategory = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvCategory == null) {
        break missingId;
      }

      id = ResourceIds.name_search;
      EditText nameSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameSearch == null) {
        break missingId;
      }

      id = ResourceIds.nameTV;
      TextView nameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = ResourceIds.separateFZLayout;
      ConstraintLayout separateFZLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (separateFZLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, before the remaining lookups run. An
      // exception from ToolbarFragmentBinding.bind therefore surfaces before any later missing id
      // is reported.
      ToolbarFragmentBinding binding_toolbarLayout = ToolbarFragmentBinding.bind(toolbarLayout);

      id = ResourceIds.vehicle;
      CustomEditText vehicle = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      id = ResourceIds.vehicle_brand;
      CustomEditText vehicleBrand = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (vehicleBrand == null) {
        break missingId;
      }

      id = ResourceIds.vehicle_modal;
      CustomEditText vehicleModal = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (vehicleModal == null) {
        break missingId;
      }

      id = ResourceIds.vehicleModelAddBtn;
      Button vehicleModelAddBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelAddBtn == null) {
        break missingId;
      }

      id = ResourceIds.vehicle_model_container;
      ConstraintLayout vehicleModelContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelContainer == null) {
        break missingId;
      }

      id = ResourceIds.vehicle_model_text;
      TextView vehicleModelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelText == null) {
        break missingId;
      }

      id = ResourceIds.vehicle_model_value;
      CustomEditText vehicleModelValue = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelValue == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is reported only once all children exist.
      return new ActivityModelBinding((ConstraintLayout) rootView, btnSearch, clFZDetails,
          continueBtnfDetails, lvCategory, nameSearch, nameTV, separateFZLayout,
          binding_toolbarLayout, vehicle, vehicleBrand, vehicleModal, vehicleModelAddBtn,
          vehicleModelContainer, vehicleModelText, vehicleModelValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
