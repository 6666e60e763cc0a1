/*
 * Inflates the suggestion-details layout and binds a RecyclerView and a ScrollingPagerIndicator
 * from it. inflate and inflateAndAttach produce the root and delegate to bind. bind finds both
 * children by id or throws a NullPointerException naming the first id that was absent. Nothing in
 * this class links the indicator to the list; callers do any wiring.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import androidx.viewbinding.ViewBindings;

public final class FragmentSuggestionDetailsBinding {
  private final ConstraintLayout rootView;

  public final ScrollingPagerIndicator pagerIndicator;

  public final RecyclerView recyclerView;

  /**
   * The root is held privately; only the two child views are public.
   */
  private FragmentSuggestionDetailsBinding(ConstraintLayout rootView,
      ScrollingPagerIndicator pagerIndicator, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.recyclerView = recyclerView;
  }

  public static FragmentSuggestionDetailsBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static FragmentSuggestionDetailsBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, so bind always receives the
    // inflated root.
    View root = inflater.inflate(LayoutIds.fragment_suggestion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing both pagerIndicator and recyclerView.
   */
  public static FragmentSuggestionDetailsBinding bind(View rootView) {
    int id;
    // Any missing child view leaves this block and reports the id that was not found.
    missingId: {
      // The indicator is checked first, so when both views are absent the message names
      // pagerIndicator.
      id = ResourceIds.pagerIndicator;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSuggestionDetailsBinding((ConstraintLayout) rootView, pagerIndicator,
          recyclerView);
    }
    // Reached only through a break, with id set to the view that could not be found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
