/*
 * Wraps the notice board layout so callers get its text view and list view as typed fields instead
 * of looking them up by id. Either inflate overload creates the view tree and passes it to bind.
 * bind finds each child, builds the instance, or fails fast with the missing id's resource name.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentNoticeBoardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ListView listView;

  private FragmentNoticeBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.textView = textView;
    this.listView = listView;
  }

  @NonNull
  public static FragmentNoticeBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachToRoot stays
    // false. Attaching is done by hand below, so callers passing true must supply a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.fragmentNoticeBoard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBoardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several views are absent.
    missingId: {
      id = ResourceIds.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new FragmentNoticeBoardBinding((ConstraintLayout) rootView, textView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
