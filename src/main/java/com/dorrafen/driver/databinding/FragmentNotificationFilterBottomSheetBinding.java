/*
 * Binds the notification filter bottom sheet layout, exposing two radio buttons, a radio group and
 * a text view as typed fields. inflate creates the tree and delegates to bind, which resolves the
 * four children in a fixed order. On a missing child it throws with that id's resource name
 * instead of returning a partial binding.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationFilterBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButtonFirst;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView;

  private FragmentNotificationFilterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonFirst, @NonNull RadioButton radioButtonSecond,
      @NonNull RadioGroup radioGroup, @NonNull TextView textView) {
    this.rootView = rootView;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.radioGroup = radioGroup;
    this.textView = textView;
  }

  @NonNull
  public static FragmentNotificationFilterBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationFilterBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it;
    // the manual addView below then depends on parent being non-null.
    View root = inflater.inflate(LayoutIds.fragment_notification_filter_bottom_sheet, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationFilterBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; the id assigned just before each lookup is what the error
      // reports if that lookup returns null.
      id = ResourceIds.radioButtonFirst;
      RadioButton radioButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFirst == null) {
        break missingId;
      }

      id = ResourceIds.radioButtonSecond;
      RadioButton radioButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecond == null) {
        break missingId;
      }

      id = ResourceIds.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The text view comes from ResourceIds.filterTextView although the field is named textView.
      id = ResourceIds.filterTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentNotificationFilterBottomSheetBinding((ConstraintLayout) rootView,
          radioButtonFirst, radioButtonSecond, radioGroup, textView);
    }
    // Reached only by breaking out of the labeled block, because the block itself ends in a
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
