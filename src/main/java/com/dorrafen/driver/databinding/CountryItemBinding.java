/*
 * Binds a country list row, a ConstraintLayout root holding a code label, a name label and a flag
 * image, to three typed fields. The inflate overloads inflate LayoutIds.countryItem and hand the
 * tree to bind, which finds the three children or throws naming the first absent ID.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class CountryItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView imageFlag;

  /**
   * Stores exactly the views bind found; field and ID names match one to one.
   */
  private CountryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryCode,
      @NonNull TextView countryName, @NonNull ImageView imageFlag) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryName = countryName;
    this.imageFlag = imageFlag;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching with attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.countryItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order code, name, flag, so an absent code is reported even when the other
      // two are also absent.
      id = ResourceIds.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = ResourceIds.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = ResourceIds.imageFlag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed.
      return new CountryItemBinding((ConstraintLayout) rootView, countryCode, countryName, imageFlag);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
