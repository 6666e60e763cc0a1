/*
 * Binds a ConstraintLayout holding an EditText, a TextView and two AppCompatButtons to typed
 * public fields. inflate and inflateAttached inflate the layout and pass the root to bind. bind
 * finds the four children in order and throws with the resource name of the first one absent.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class MessageMaskingLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatButton sendButton;

  private MessageMaskingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull EditText editText,
      @NonNull AppCompatButton sendButton, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editText = editText;
    this.sendButton = sendButton;
    this.hintText = hintText;
  }

  public static MessageMaskingLayoutBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. The explicit addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.messageMaskingLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is cancel, edit text, send, hint, and the first null stops the search with its id kept
   * for the message. The buttonTwoId and buttonThreeId views must be AppCompatButton instances,
   * because the assignments cast them; any other class throws ClassCastException.
   */
  public static MessageMaskingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.buttonTwoId;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.editTextId;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.buttonThreeId;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ResourceIds.textNineId;
      // textNineId fills hintText here, while the same id fills messageText in
      // MaskingPermissionDialogLayoutBinding.
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new MessageMaskingLayoutBinding((ConstraintLayout) rootView,
          cancelButton, editText, sendButton, hintText);
    }
    // Reached only through a break from the labelled block, so id names the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MessageMaskingLayoutBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
