/*
 * Binds an exception list row on a RelativeLayout root: an ImageButton and two TextViews found by
 * id, plus a container field that is the root itself. bind checks the action button first, then
 * casts the root to serve as container, then looks up the title and detail texts. The first
 * missing child ends it with a NullPointerException naming that id.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ListitemExceptionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  /**
   * Refers to the same object as rootView; it is not searched for by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  private ListitemExceptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionButton, @NonNull RelativeLayout container,
      @NonNull TextView titleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @NonNull
  public static ListitemExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params and attached only through the explicit addView
    // below.
    View root = inflater.inflate(LayoutIds.listitem_exception, parent, false);
    // When the flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemExceptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.exception_action_button;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The root view also serves as the container
      RelativeLayout container = (RelativeLayout) rootView;
      // The root has already been cast above, so a non-RelativeLayout root throws
      // ClassCastException before the title and detail lookups run.
      id = ResourceIds.exception_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.exception_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container.
      return new ListitemExceptionBinding((RelativeLayout) rootView, actionButton, container,
          titleText, detailText);
    }
    // Reached only by a break; id names the first child, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListitemExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
