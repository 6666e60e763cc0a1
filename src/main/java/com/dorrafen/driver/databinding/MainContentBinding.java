/*
 * Binds a LinearLayout root to its header child, which is wrapped in its own
 * MainContentHeaderBinding, so a missing header and a missing badge inside it both fail during
 * this one bind call.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

/**
 * Holds main_content, the strip above RootActivity's content that carries the header.
 */
public final class MainContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainContentHeaderBinding header;

  private MainContentBinding(@NonNull LinearLayout rootView,
      @NonNull MainContentHeaderBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here runs its own badge lookup; if that fails, MainContentHeaderBinding
      // throws with the badge's id, not the header's.
      MainContentHeaderBinding binding_header = MainContentHeaderBinding.bind(header);

      return new MainContentBinding((LinearLayout) rootView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
