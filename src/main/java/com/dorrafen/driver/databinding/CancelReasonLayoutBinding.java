/*
 * Binds the cancel_reason_layout layout, whose ConstraintLayout root holds two Buttons, an
 * EditText, a GridView, a LinearLayout, an ImageView, a Spinner and two TextViews. Views come
 * either from inflate, which builds the tree and delegates, or straight from bind for a tree built
 * elsewhere. bind resolves the nine children in a fixed order, each by its own ID, and returns a
 * binding only when all are found. The first miss ends the search with a NullPointerException
 * naming that ID.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class CancelReasonLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText editText;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Parameters follow the lookup order in bind; because several share a type, swapping two of them
   * would still compile but bind the wrong views.
   */
  private CancelReasonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull EditText editText, @NonNull GridView gridView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull Spinner spinner,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.editText = editText;
    this.gridView = gridView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.spinner = spinner;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static CancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent only supplies layout params, and
    // it must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.cancel_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelReasonLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = ResourceIds.cancel_reason_button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.cancel_reason_button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ResourceIds.cancel_reason_edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.cancel_reason_grid;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = ResourceIds.cancel_reason_linear_layout;
      // findChildViewById searches below the root, so these views may sit at any depth under it,
      // not only as direct children.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.cancel_reason_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.cancel_reason_spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ResourceIds.cancel_reason_text_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.cancel_reason_text_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new CancelReasonLayoutBinding((ConstraintLayout) rootView, button1, button2, editText,
          gridView, linearLayout, imageView, spinner, textView1, textView2);
    }
    // For example, a layout lacking the spinner breaks out after six successful lookups and
    // reports the resource name of cancel_reason_spinner; the two text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
