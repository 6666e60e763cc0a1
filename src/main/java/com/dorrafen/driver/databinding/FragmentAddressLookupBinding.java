/*
 * Binds the address lookup screen: a RelativeLayout root holding a search field, clear and back
 * images, a results ListView and a container layout. bind resolves these five IDs in order and
 * throws at the first missing one. inflate builds the tree and ends in bind.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddressLookupBinding
{
  public final ImageView backImageView;
  
  public final RelativeLayout containerLayout;
  
  public final ImageView clearImageView;
  
  public final ListView resultsListView;
  
  public final EditText searchEditText;
  
  private final RelativeLayout rootView;
  
  private FragmentAddressLookupBinding(RelativeLayout rootView, EditText searchEditText, ImageView clearImageView, ImageView backImageView, ListView resultsListView, RelativeLayout containerLayout)
  {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.clearImageView = clearImageView;
    this.backImageView = backImageView;
    this.resultsListView = resultsListView;
    this.containerLayout = containerLayout;
  }
  
  public static FragmentAddressLookupBinding bind(View view)
  {
    // i is set before every lookup so the throw can name the failing ID. For instance, with the
    // search field and clear image present but no back image, the message names
    // address_back_image.
    int i = ResourceIds.address_search_edit_text;
    EditText searchEditText = (EditText)ViewBindings.findChildViewById(view, i);
    if (searchEditText != null)
    {
      i = ResourceIds.address_clear_image;
      ImageView clearImageView = (ImageView)ViewBindings.findChildViewById(view, i);
      if (clearImageView != null)
      {
        i = ResourceIds.address_back_image;
        ImageView backImageView = (ImageView)ViewBindings.findChildViewById(view, i);
        if (backImageView != null)
        {
          i = ResourceIds.address_results_list;
          // Typed as ListView, so any view of another class under this ID fails the cast.
          ListView resultsListView = (ListView)ViewBindings.findChildViewById(view, i);
          if (resultsListView != null)
          {
            i = ResourceIds.address_container_layout;
            RelativeLayout containerLayout = (RelativeLayout)ViewBindings.findChildViewById(view, i);
            if (containerLayout != null) {
              // The outer root is cast to RelativeLayout here; it is separate from the nested
              // container layout found just above.
              return new FragmentAddressLookupBinding((RelativeLayout)view, searchEditText, clearImageView, backImageView, resultsListView, containerLayout);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
  
  public static FragmentAddressLookupBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static FragmentAddressLookupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Inflated unattached so bind gets this layout's root rather than parent.
    View view = inflater.inflate(LayoutIds.fragment_address_lookup, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
