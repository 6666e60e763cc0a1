/*
 * Binds a single dropdown row for an auto-complete list, a LinearLayout root holding one text
 * view. An inflate overload inflates LayoutIds.customAutoCompleteDropdown and hands the tree to
 * bind, which returns the holder or throws if the text view is absent.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class CustomAutoCompleteDropdownBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItem;

  private CustomAutoCompleteDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @NonNull
  public static CustomAutoCompleteDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAutoCompleteDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching with attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.customAutoCompleteDropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAutoCompleteDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so textItem is the one ID a failing bind can name.
      id = ResourceIds.textItem;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new CustomAutoCompleteDropdownBinding((LinearLayout) rootView, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
