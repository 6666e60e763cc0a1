/*
 * Gives typed access to a footer layout whose LinearLayout root holds one required button. inflate
 * builds the tree and passes it to bind, which finds and casts the button before wrapping both
 * views.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

public final class FooterRateCardListBinding
{
  public final Button rateCardButton;
  
  private final LinearLayout rootView;
  
  private FooterRateCardListBinding(LinearLayout rootView, Button rateCardButton)
  {
    this.rootView = rootView;
    this.rateCardButton = rateCardButton;
  }
  
  public static FooterRateCardListBinding bind(View view)
  {
    Button button = (Button)ViewBindings.findChildViewById(view, ResourceIds.rate_card_footer_button);
    if (button != null) {
      return new FooterRateCardListBinding((LinearLayout)view, button);
    }
    // Reached only when the lookup returned null. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message says which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ResourceIds.rate_card_footer_button)));
  }
  
  public static FooterRateCardListBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static FooterRateCardListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false so inflate returns the new root rather than the parent.
    View view = inflater.inflate(LayoutIds.footer_rate_card_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
