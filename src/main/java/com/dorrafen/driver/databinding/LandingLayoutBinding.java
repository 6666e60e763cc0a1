package com.dorrafen.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds landing_layout, the layout RootActivity sets up for a new job offer. It has no child
 * views yet.
 */
public final class LandingLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LandingLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingLayoutBinding bind(@NonNull View rootView) {
    return new LandingLayoutBinding((ConstraintLayout) rootView);
  }
}
