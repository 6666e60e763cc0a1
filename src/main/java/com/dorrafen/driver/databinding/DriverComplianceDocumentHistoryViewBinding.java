/*
 * Wraps the document history screen in typed references to its list and its empty-state text. bind
 * finds the RecyclerView first and the empty view second below the given root, and throws a
 * NullPointerException naming the first one missing. The root must be a ConstraintLayout, or the
 * cast throws ClassCastException.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the document history list and the text shown when it is empty.
 */
public final class DriverComplianceDocumentHistoryViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private DriverComplianceDocumentHistoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static DriverComplianceDocumentHistoryViewBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is searched first, so a layout lacking both views reports recyclerView.
    missingId: {
      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new DriverComplianceDocumentHistoryViewBinding((ConstraintLayout) rootView,
          recyclerView, emptyView);
    }
    // id still holds the last id searched, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
