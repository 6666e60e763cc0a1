/*
 * Binds a document's edit strip to typed fields: bind looks up the edit button and then the done
 * view below the given root, casts the root to ConstraintLayout and returns an instance holding
 * all three. A missing child stops the lookup with a NullPointerException naming that child's
 * resource, and a root that is not a ConstraintLayout throws ClassCastException.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the edit button and done mark shown beside an uploaded document.
 */
public final class DocumentEditViewLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View doneView;

  @NonNull
  public final ImageButton editButton;

  private DocumentEditViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton editButton, @NonNull View doneView) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.doneView = doneView;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static DocumentEditViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was not found.
    missingId: {
      id = ResourceIds.editButton;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = ResourceIds.doneView;
      View doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      return new DocumentEditViewLayoutBinding((ConstraintLayout) rootView, editButton, doneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
