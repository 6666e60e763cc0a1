/*
 * Binds a dialog layout, a ConstraintLayout root with a TextView and two Buttons, to typed fields.
 * inflate and inflateAttached inflate it and call bind, which looks up the three children and
 * throws naming the first one missing. MessageMaskingLayoutBinding also uses buttonTwoId,
 * buttonThreeId and textNineId. Lookups are scoped to the given root, so each binding resolves the
 * views of whatever layout it is handed.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class MaskingPermissionDialogLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button positiveButton;

  private MaskingPermissionDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.messageText = messageText;
  }

  public static MaskingPermissionDialogLayoutBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView runs only on request and then requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.maskingPermissionDialogLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MaskingPermissionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.buttonTwoId;
      // buttonTwoId becomes negativeButton and buttonThreeId becomes positiveButton. A missing
      // view returns null and breaks out with id still set to its value.
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonThreeId;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ResourceIds.textNineId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only once all three children exist.
      return new MaskingPermissionDialogLayoutBinding((ConstraintLayout) rootView,
          negativeButton, positiveButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MaskingPermissionDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
