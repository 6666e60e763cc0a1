/*
 * Binds a small layout whose root is a RelativeLayout: a nested toolbar binding, one
 * RelativeLayout child, and the root itself exposed as mapLayout. inflate inflates
 * LayoutIds.layoutUpperH2 and passes the root to bind, which checks both ids in order and throws,
 * naming the first one it could not find.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class FragmentUpcomingMapBinding {
  private final RelativeLayout rootView;

  public final ToolbarBinding toolbar;

  public final RelativeLayout contentLayout;

  public final RelativeLayout mapLayout;

  private FragmentUpcomingMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout mapLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.mapLayout = mapLayout;
  }

  @NonNull
  public static FragmentUpcomingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; parent, when given, only
    // supplies layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutUpperH2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.w9;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ResourceIds.En;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // mapLayout is the root itself, not a looked-up child, so it and rootView are the same
      // object; the cast needs a RelativeLayout root.
      RelativeLayout mapLayout = (RelativeLayout) rootView;

      return new FragmentUpcomingMapBinding((RelativeLayout) rootView, binding_toolbar,
          contentLayout, mapLayout);
    }
    // Reached only after a break: id holds ResourceIds.w9 if the toolbar was missing, otherwise
    // ResourceIds.En.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
