/*
 * Gives callers typed handles to one list row: a LinearLayout root holding two TextViews, so they
 * skip repeated id lookups. inflate delegates to inflateAttached with no parent, and
 * inflateAttached inflates the layout and then calls bind, so both entry points check the same
 * required children. bind throws when either text view is absent.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

public final class ListitemRatecardProfilesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ListitemRatecardProfilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static ListitemRatecardProfilesBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToParent is false so the inflater can resolve the root's
    // layout params against it without adding it. The add happens below only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.listitemRatecardProfilesLayout
        , parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListitemRatecardProfilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so rootView and container end up as the same view. A
      // root that is not a LinearLayout fails here with ClassCastException before any lookup runs.
      LinearLayout container = (LinearLayout) rootView;
      id = ResourceIds.firstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.secondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ListitemRatecardProfilesBinding((LinearLayout) rootView, container, firstText,
          secondText);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    // getResourceName turns that int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListitemRatecardProfilesBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
