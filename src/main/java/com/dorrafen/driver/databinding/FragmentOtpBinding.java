/*
 * Binds the fragmentOtp layout, whose root is a LinearLayout. It exposes a button, an
 * AppCompatEditText, a CustomTextInputLayout, two text views and a nested binding for the toolbar.
 * inflate builds the tree and calls bind, which finds each child by id in order. For the toolbar,
 * bind finds the included view and then wraps it with ToolbarBinding.bind, so the field holds a
 * binding rather than a view.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorrafen.driver.view.customview.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentOtpBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * A nested binding object, not a View; the toolbar's views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  private FragmentOtpBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull AppCompatEditText editText, @NonNull ToolbarBinding toolbar,
      @NonNull CustomTextInputLayout inputLayout, @NonNull TextView textViewFirst,
      @NonNull TextView textViewSecond) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attachment happens after inflation via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentOtp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Found as a plain View because it is handed to ToolbarBinding.bind instead of being stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Nested bind call: it runs before inputLayout is searched, and its result is what the
      // toolbar field stores.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ResourceIds.inputLayout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.textViewFirst;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = ResourceIds.textViewSecond;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      // Passes binding_toolbar, not the toolbar View, to the constructor.
      return new FragmentOtpBinding((LinearLayout) rootView, button, editText, binding_toolbar,
          inputLayout, textViewFirst, textViewSecond);
    }
    // The id is the last one assigned, so a missing toolbar reports ResourceIds.toolbar, not an id
    // from inside the toolbar layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
