/*
 * Wraps the inflated fragment_exceptions layout, exposing its retry button, list and scroll
 * container as final fields. inflate delegates to inflateAndAttach, which inflates the layout,
 * optionally adds the root to a parent, then calls bind. bind looks up the three children by ID
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentExceptionsBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ListView exceptionList;

  @NonNull
  public final ScrollView scrollContainer;
  private FragmentExceptionsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button retryButton, @NonNull ListView exceptionList,
      @NonNull ScrollView scrollContainer) {
    this.rootLayout = rootLayout;
    this.retryButton = retryButton;
    this.exceptionList = exceptionList;
    this.scrollContainer = scrollContainer;
  }

  @NonNull
  public static FragmentExceptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentExceptionsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(LayoutIds.fragment_exceptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("AssignmentExpressionWithConstantValue")
  public static FragmentExceptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; the first missing one is reported below.
    missingId: {
      id = ResourceIds.retryButton;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ResourceIds.exceptionList;
      ListView exceptionList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (exceptionList == null) {
        break missingId;
      }

      id = ResourceIds.scrollContainer;
      ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      return new FragmentExceptionsBinding((ConstraintLayout) rootView, retryButton, exceptionList,
          scrollContainer);
    }
    // Builds the message from whichever ID broke the block, converted to its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
