/*
 * Binds a layout whose ConstraintLayout root holds a plain view, a ProgressBar, a RecyclerView and
 * a ScrollingPagerIndicator. inflate inflates the resource and calls bind. bind resolves the four
 * ids in order and builds the binding, or throws NullPointerException with the resource name of
 * the first missing id.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import androidx.viewbinding.ViewBindings;

public final class FragmentCustomBottomSheetDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  /**
   * This field is filled from the id bottomSheetView, so its name does not match the id it is
   * bound from.
   */
  @NonNull
  public final View viewTwo;

  /**
   * The parameter order, with viewTwo first, differs from the field order, and the final call in
   * bind must match this parameter list.
   */
  private FragmentCustomBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewTwo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ScrollingPagerIndicator pagerIndicator) {
    this.rootView = rootView;
    this.viewTwo = viewTwo;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.pagerIndicator = pagerIndicator;
  }

  @NonNull
  public static FragmentCustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the layout root. Attaching, if requested, is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_custom_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.bottomSheetView;
      // This view is kept as a plain View, so any view type under this id is accepted. The other
      // three lookups cast and throw ClassCastException on a type mismatch.
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.pagerIndicator;
      ScrollingPagerIndicator pagerIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      return new FragmentCustomBottomSheetDialogBinding((ConstraintLayout) rootView, viewTwo,
          progressBar, recyclerView, pagerIndicator);
    }
    // This line is reached only through break missingId. At that point id holds the last value
    // assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
