package com.dorrafen.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds enroute_landing_layout, the layout RootActivity holds for a trip under way. It has no
 * child views yet.
 */
public final class EnrouteLandingLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EnrouteLandingLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrouteLandingLayoutBinding bind(@NonNull View rootView) {
    return new EnrouteLandingLayoutBinding((ConstraintLayout) rootView);
  }
}
