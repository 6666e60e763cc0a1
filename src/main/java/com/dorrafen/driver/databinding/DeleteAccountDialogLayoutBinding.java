/*
 * Binds the two text views, button and image view of a delete-account dialog layout rooted in a
 * ConstraintLayout. Callers get a binding from inflate, from inflateAndAttach, or from bind on an
 * existing root. The inflating paths end in bind, which finds each child by ID in order and throws
 * on the first missing one, so no partial binding is returned.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DeleteAccountDialogLayoutBinding {
  private final ConstraintLayout rootView;

  public final TextView textView;

  public final TextView textView2;

  public final Button button;

  public final ImageView imageView;

  private DeleteAccountDialogLayoutBinding(ConstraintLayout rootView, TextView textView,
      TextView textView2, Button button, ImageView imageView) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.button = button;
    this.imageView = imageView;
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true. That case
   * needs a non-null parent.
   */
  public static DeleteAccountDialogLayoutBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.delete_account_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in order with id updated before each. A null result breaks out, leaving id on
   * that view's ID for the message below.
   */
  public static DeleteAccountDialogLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.delete_account_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.delete_account_text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The generic lookup result is cast to Button on assignment, so a view of another type under
      // this ID throws ClassCastException rather than breaking out.
      id = ResourceIds.delete_account_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.delete_account_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new DeleteAccountDialogLayoutBinding((ConstraintLayout) rootView, textView, textView2,
          button, imageView);
    }
    // The message names only the first missing view. For example, if both delete_account_button
    // and delete_account_image_view are absent, only delete_account_button appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent layout
   * params.
   */
  public static DeleteAccountDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
