/*
 * Wraps the root of LayoutIds.driver_compliance_previoud_document_view, which has no child views
 * bound to fields. inflate builds the tree and passes its root to bind.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DriverCompliancePrevioudDocumentViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DriverCompliancePrevioudDocumentViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DriverCompliancePrevioudDocumentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverCompliancePrevioudDocumentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attachment. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(LayoutIds.driver_compliance_previoud_document_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverCompliancePrevioudDocumentViewBinding bind(@NonNull View rootView) {
    // With no required children there are no lookups, so a null root is the only case this check
    // catches. A root that is not a ConstraintLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DriverCompliancePrevioudDocumentViewBinding((ConstraintLayout) rootView);
  }
}
