/*
 * Binds a layout containing a list, a search field, a title and an included toolbar sub-layout
 * into typed fields. inflate inflates the resource and calls bind. bind looks up each id in order,
 * wraps the toolbar include in ToolbarFragmentBinding and builds the instance, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentCountryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarFragmentBinding toolbar;

  private FragmentCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listView,
      @NonNull EditText searchEditText, @NonNull TextView titleText,
      @NonNull ToolbarFragmentBinding toolbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.searchEditText = searchEditText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, so the
    // returned binding always wraps the layout root. A null parent combined with attachToParent
    // true fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.listView;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.searchEditText;
      EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The view is looked up under countryTitleText but is stored in the field titleText.
      id = ResourceIds.countryTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The toolbar is found under the id toolbarFragment as a plain View. The binding keeps the
      // ToolbarFragmentBinding wrapper instead of that view.
      id = ResourceIds.toolbarFragment;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarFragmentBinding binding_toolbar = ToolbarFragmentBinding.bind(toolbar);

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCountryBinding((ConstraintLayout) rootView, listView, searchEditText,
          titleText, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
