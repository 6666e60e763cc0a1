/*
 * Binds the two number pickers of a date picker dialog layout, under a LinearLayout root. Callers
 * use inflate, inflateAndAttach or bind. The inflating paths delegate to bind, which throws if
 * either picker is absent rather than returning a partial binding.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.viewbinding.ViewBindings;

public final class DatePickerDialogBinding {
  private final LinearLayout rootView;

  public final NumberPicker numberPicker;

  public final NumberPicker numberPicker2;

  private DatePickerDialogBinding(LinearLayout rootView, NumberPicker numberPicker,
      NumberPicker numberPicker2) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.numberPicker2 = numberPicker2;
  }

  public static DatePickerDialogBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The pickers are checked in order, so if both are missing the message names date_number_picker.
   * The final cast makes a root other than LinearLayout fail with ClassCastException.
   */
  public static DatePickerDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.date_number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = ResourceIds.date_number_picker_2;
      NumberPicker numberPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker2 == null) {
        break missingId;
      }

      return new DatePickerDialogBinding((LinearLayout) rootView, numberPicker, numberPicker2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root gets no parent layout
   * params.
   */
  public static DatePickerDialogBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
