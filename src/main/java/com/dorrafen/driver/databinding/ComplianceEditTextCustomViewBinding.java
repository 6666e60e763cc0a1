/*
 * Holds typed references to a compliance text-input layout with a LinearLayout root: the input
 * field, a clear button, a password-visibility toggle, a hint label, and an error area with its
 * own label. An inflate overload inflates LayoutIds.complianceEditTextCustomView and forwards the
 * tree to bind. bind resolves the seven children in a fixed order and either returns the holder or
 * throws on the first absent ID. All fields are final, so one instance stays tied to the single
 * tree it was bound from.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ComplianceEditTextCustomViewBinding {
  /**
   * The root LinearLayout itself; it differs from editTextContainer and errorContainer, which are
   * found by ID below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final EditText editText;

  /**
   * Found by lookup, so it must be a descendant of the root and cannot be the root itself.
   */
  @NonNull
  public final LinearLayout editTextContainer;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ImageButton passwordVisibilityToggleButton;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textInlineError;

  private ComplianceEditTextCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClear, @NonNull EditText editText,
      @NonNull LinearLayout editTextContainer, @NonNull LinearLayout errorContainer,
      @NonNull ImageButton passwordVisibilityToggleButton, @NonNull TextView textHint,
      @NonNull TextView textInlineError) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.editText = editText;
    this.editTextContainer = editTextContainer;
    this.errorContainer = errorContainer;
    this.passwordVisibilityToggleButton = passwordVisibilityToggleButton;
    this.textHint = textHint;
    this.textInlineError = textInlineError;
  }

  @NonNull
  public static ComplianceEditTextCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplianceEditTextCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only place the root joins parent,
    // and it runs only when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.complianceEditTextCustomView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplianceEditTextCustomViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name the exact ID that was not found.
    int id;
    missingId: {
      id = ResourceIds.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = ResourceIds.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.editTextContainer;
      LinearLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = ResourceIds.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = ResourceIds.passwordVisibilityToggleButton;
      // Required like every other child, so a layout variant that omits this toggle cannot be
      // bound here.
      ImageButton passwordVisibilityToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibilityToggleButton == null) {
        break missingId;
      }

      id = ResourceIds.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = ResourceIds.textInlineError;
      TextView textInlineError = ViewBindings.findChildViewById(rootView, id);
      if (textInlineError == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so an absent child is reported
      // before a wrong root type would be.
      return new ComplianceEditTextCustomViewBinding((LinearLayout) rootView, btnClear, editText,
          editTextContainer, errorContainer, passwordVisibilityToggleButton, textHint,
          textInlineError);
    }
    // Example: if editText is absent, the btnClear lookup succeeds, the editText lookup returns
    // null, and the message names ResourceIds.editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
