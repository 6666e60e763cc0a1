/*
 * Binds the additional-charge screen: a ConstraintLayout root that must contain 18 identified
 * views, including title and status text views, four numbered icons, an action button, nested
 * layouts and two recycler views. bind resolves the IDs in a fixed order, starting with the title
 * texts and ending with the amount, due and status texts. It throws at the first missing one and
 * otherwise hands all 18 to the private constructor. inflate creates the tree and always ends in
 * bind, so instances exist only for complete layouts.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentAdditionalChargeBinding
{
  public final Button actionButton;
  
  public final TextView amountTextView;
  
  /**
   * One of two separate recycler views, each under its own ID. bind looks up the items list first,
   * so if both are missing, the error names the items list.
   */
  public final RecyclerView chargesRecyclerView;
  
  public final ConstraintLayout contentLayout;
  
  public final ConstraintLayout detailsLayout;
  
  public final TextView dueTextView;
  
  /**
   * First of four icons, which are bound in order from first to fourth; each one is required.
   */
  public final ImageView firstIcon;
  
  public final RelativeLayout headerLayout;
  
  public final ImageView iconImageView;
  
  public final RecyclerView itemsRecyclerView;
  
  public final LinearLayout listLayout;
  
  /**
   * The view passed to bind, held as ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  
  public final ImageView secondIcon;
  
  public final TextView statusTextView;
  
  public final TextView subtitleTextView;
  
  public final RelativeLayout summaryLayout;
  
  public final ImageView thirdIcon;
  
  public final TextView titleTextView;
  
  public final ImageView fourthIcon;
  
  /**
   * Only bind calls this, and only after all 18 lookups returned non-null, so every field is set
   * to a view present in the layout.
   */
  private FragmentAdditionalChargeBinding(ConstraintLayout rootView, TextView titleTextView, TextView subtitleTextView, RelativeLayout headerLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, Button actionButton, ConstraintLayout contentLayout, ConstraintLayout detailsLayout, LinearLayout listLayout, ImageView iconImageView, RecyclerView itemsRecyclerView, RecyclerView chargesRecyclerView, RelativeLayout summaryLayout, TextView amountTextView, TextView dueTextView, TextView statusTextView)
  {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.headerLayout = headerLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.detailsLayout = detailsLayout;
    this.listLayout = listLayout;
    this.iconImageView = iconImageView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.chargesRecyclerView = chargesRecyclerView;
    this.summaryLayout = summaryLayout;
    this.amountTextView = amountTextView;
    this.dueTextView = dueTextView;
    this.statusTextView = statusTextView;
  }
  
  /**
   * Expects view to be the root of this layout: the children are searched beneath it, and it is
   * cast to ConstraintLayout once they have all been found.
   */
  public static FragmentAdditionalChargeBinding bind(View view)
  {
    // i is reassigned just before each lookup and read only by the final throw. After a failed
    // check, it therefore still holds the ID of the view that was not found.
    int i = ResourceIds.charge_title_text_view;
    TextView titleTextView = (TextView)ViewBindings.findChildViewById(view, i);
    // Each check guards the next lookup, one nesting level per view. A miss at any level falls
    // straight through to the throw.
    if (titleTextView != null)
    {
      i = ResourceIds.charge_subtitle_text_view;
      TextView subtitleTextView = (TextView)ViewBindings.findChildViewById(view, i);
      if (subtitleTextView != null)
      {
        i = ResourceIds.charge_header_layout;
        RelativeLayout headerLayout = (RelativeLayout)ViewBindings.findChildViewById(view, i);
        if (headerLayout != null)
        {
          i = ResourceIds.charge_first_icon;
          ImageView firstIcon = (ImageView)ViewBindings.findChildViewById(view, i);
          if (firstIcon != null)
          {
            i = ResourceIds.charge_second_icon;
            ImageView secondIcon = (ImageView)ViewBindings.findChildViewById(view, i);
            if (secondIcon != null)
            {
              i = ResourceIds.charge_third_icon;
              ImageView thirdIcon = (ImageView)ViewBindings.findChildViewById(view, i);
              if (thirdIcon != null)
              {
                i = ResourceIds.charge_fourth_icon;
                ImageView fourthIcon = (ImageView)ViewBindings.findChildViewById(view, i);
                if (fourthIcon != null)
                {
                  // If the view under this ID is not a Button, the cast fails with
                  // ClassCastException before the null check is reached.
                  i = ResourceIds.charge_action_button;
                  Button actionButton = (Button)ViewBindings.findChildViewById(view, i);
                  if (actionButton != null)
                  {
                    i = ResourceIds.chargeContentLayout;
                    ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
                    if (contentLayout != null)
                    {
                      i = ResourceIds.charge_details_layout;
                      ConstraintLayout detailsLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
                      if (detailsLayout != null)
                      {
                        i = ResourceIds.charge_list_layout;
                        LinearLayout listLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
                        if (listLayout != null)
                        {
                          i = ResourceIds.charge_icon_image_view;
                          ImageView iconImageView = (ImageView)ViewBindings.findChildViewById(view, i);
                          if (iconImageView != null)
                          {
                            i = ResourceIds.charge_items_recycler_view;
                            RecyclerView itemsRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
                            if (itemsRecyclerView != null)
                            {
                              i = ResourceIds.charge_charges_recycler_view;
                              RecyclerView chargesRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
                              if (chargesRecyclerView != null)
                              {
                                i = ResourceIds.charge_summary_layout;
                                RelativeLayout summaryLayout = (RelativeLayout)ViewBindings.findChildViewById(view, i);
                                if (summaryLayout != null)
                                {
                                  i = ResourceIds.charge_amount_text_view;
                                  TextView amountTextView = (TextView)ViewBindings.findChildViewById(view, i);
                                  if (amountTextView != null)
                                  {
                                    i = ResourceIds.charge_due_text_view;
                                    TextView dueTextView = (TextView)ViewBindings.findChildViewById(view, i);
                                    if (dueTextView != null)
                                    {
                                      i = ResourceIds.charge_status_text_view;
                                      TextView statusTextView = (TextView)ViewBindings.findChildViewById(view, i);
                                      // Last check; passing it is the only path that returns a
                                      // binding.
                                      if (statusTextView != null) {
                                        return new FragmentAdditionalChargeBinding((ConstraintLayout)view, titleTextView, subtitleTextView, headerLayout, firstIcon, secondIcon, thirdIcon, fourthIcon, actionButton, contentLayout, detailsLayout, listLayout, iconImageView, itemsRecyclerView, chargesRecyclerView, summaryLayout, amountTextView, dueTextView, statusTextView);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Worked trace: with every view present except the due text view, the lookups succeed through
    // charge_amount_text_view, i becomes charge_due_text_view, and the check fails. The message
    // then ends with that entry's name in package:id/charge_due_text_view form, and the status
    // text view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
  
  public static FragmentAdditionalChargeBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static FragmentAdditionalChargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false so the inflater returns this layout's root. When attachToParent is
    // true, parent must be non-null for the addView call.
    View view = inflater.inflate(LayoutIds.fragment_additional_charge, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
