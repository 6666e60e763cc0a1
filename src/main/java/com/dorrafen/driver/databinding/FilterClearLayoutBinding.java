/*
 * Gives typed access to a layout made of a ConstraintLayout root and one required button. Both
 * inflate overloads build the view tree and finish in bind, and bind can also be called on its own
 * with a root inflated elsewhere. Either way, an object is created only after the button has been
 * found.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FilterClearLayoutBinding
{
  public final Button clearButton;
  
  private final ConstraintLayout rootView;
  
  private FilterClearLayoutBinding(ConstraintLayout rootView, Button clearButton)
  {
    this.rootView = rootView;
    this.clearButton = clearButton;
  }
  
  public static FilterClearLayoutBinding bind(View view)
  {
    // The lookup searches beneath view. If a view with this ID is not a Button, the cast throws
    // ClassCastException.
    Button button = (Button)ViewBindings.findChildViewById(view, ResourceIds.filter_clear_button);
    if (button != null) {
      return new FilterClearLayoutBinding((ConstraintLayout)view, button);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.filter_clear_button)));
  }
  
  public static FilterClearLayoutBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static FilterClearLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(LayoutIds.filter_clear_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
