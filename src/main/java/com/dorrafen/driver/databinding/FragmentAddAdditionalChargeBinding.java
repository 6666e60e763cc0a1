/*
 * Binds the add-charge screen, whose ConstraintLayout root must contain 24 identified child views:
 * edit texts, an auto-complete field, spinners, recycler views, image views, text views, a button
 * and several nested layouts. inflate builds the tree and hands it to bind. bind resolves each ID
 * in a fixed order and throws at the first one that is missing; otherwise it passes every view to
 * the private constructor. The references never change after construction, and getRoot returns the
 * same root bind was given.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddAdditionalChargeBinding
{
  public final EditText amountEditText;
  
  public final ConstraintLayout amountLayout;
  
  /**
   * Declared as the AppCompat auto-complete class, so the view inflated under this ID must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  public final AppCompatAutoCompleteTextView categoryAutoComplete;
  
  public final RecyclerView chargesRecyclerView;
  
  public final Spinner currencySpinner;
  
  public final EditText descriptionEditText;
  
  public final ConstraintLayout detailsLayout;
  
  public final LinearLayout discountLayout;
  
  public final LinearLayout footerLayout;
  
  public final ImageView firstImageView;
  
  public final RecyclerView itemsRecyclerView;
  
  public final Button submitButton;
  
  public final Spinner unitSpinner;
  
  public final EditText nameEditText;
  
  public final EditText noteEditText;
  
  public final LinearLayout optionsLayout;
  
  public final EditText quantityEditText;
  
  public final LinearLayout ruleLayout;
  
  public final ImageView secondImageView;
  
  /**
   * Private and reached through getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  
  public final TextView subtitleTextView;
  
  public final LinearLayout taxLayout;
  
  public final TextView titleTextView;
  
  public final TextView totalTextView;
  
  public final ConstraintLayout typeLayout;
  
  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null. As a result, no field of a constructed binding is null.
   */
  private FragmentAddAdditionalChargeBinding(ConstraintLayout rootView, Button submitButton, ConstraintLayout typeLayout, ConstraintLayout amountLayout, ConstraintLayout detailsLayout, EditText nameEditText, EditText amountEditText, EditText descriptionEditText, AppCompatAutoCompleteTextView categoryAutoComplete, EditText quantityEditText, EditText noteEditText, ImageView firstImageView, ImageView secondImageView, LinearLayout optionsLayout, LinearLayout ruleLayout, LinearLayout taxLayout, LinearLayout discountLayout, LinearLayout footerLayout, RecyclerView itemsRecyclerView, RecyclerView chargesRecyclerView, Spinner currencySpinner, Spinner unitSpinner, TextView titleTextView, TextView subtitleTextView, TextView totalTextView)
  {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.typeLayout = typeLayout;
    this.amountLayout = amountLayout;
    this.detailsLayout = detailsLayout;
    this.nameEditText = nameEditText;
    this.amountEditText = amountEditText;
    this.descriptionEditText = descriptionEditText;
    this.categoryAutoComplete = categoryAutoComplete;
    this.quantityEditText = quantityEditText;
    this.noteEditText = noteEditText;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.optionsLayout = optionsLayout;
    this.ruleLayout = ruleLayout;
    this.taxLayout = taxLayout;
    this.discountLayout = discountLayout;
    this.footerLayout = footerLayout;
    this.itemsRecyclerView = itemsRecyclerView;
    this.chargesRecyclerView = chargesRecyclerView;
    this.currencySpinner = currencySpinner;
    this.unitSpinner = unitSpinner;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.totalTextView = totalTextView;
  }
  
  /**
   * Resolves every required child beneath view and wraps them. view must be the root of this
   * layout, because it is searched for the IDs and then cast to ConstraintLayout.
   */
  public static FragmentAddAdditionalChargeBinding bind(View view)
  {
    // i always holds the ID being looked up at that moment. It is reassigned before each lookup
    // and never after a check, so when a check fails, control falls out of the nested ifs with i
    // still naming the missing view, and the single throw at the end can report it.
    int i = ResourceIds.add_charge_submit_button;
    // If a view is found under this ID but is of another type, the cast throws ClassCastException
    // here rather than the NullPointerException below.
    Button submitButton = (Button)ViewBindings.findChildViewById(view, i);
    if (submitButton != null)
    {
      // Each lookup sits inside the success branch of the one before it. The first missing view
      // therefore ends the search, and later IDs are never checked.
      i = ResourceIds.add_charge_type_layout;
      ConstraintLayout typeLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
      if (typeLayout != null)
      {
        i = ResourceIds.add_charge_amount_layout;
        ConstraintLayout amountLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
        if (amountLayout != null)
        {
          i = ResourceIds.add_charge_details_layout;
          ConstraintLayout detailsLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
          if (detailsLayout != null)
          {
            i = ResourceIds.add_charge_name_edit_text;
            EditText nameEditText = (EditText)ViewBindings.findChildViewById(view, i);
            if (nameEditText != null)
            {
              i = ResourceIds.add_charge_amount_edit_text;
              EditText amountEditText = (EditText)ViewBindings.findChildViewById(view, i);
              if (amountEditText != null)
              {
                i = ResourceIds.add_charge_description_edit_text;
                EditText descriptionEditText = (EditText)ViewBindings.findChildViewById(view, i);
                if (descriptionEditText != null)
                {
                  i = ResourceIds.add_charge_category_auto_complete;
                  AppCompatAutoCompleteTextView categoryAutoComplete = (AppCompatAutoCompleteTextView)ViewBindings.findChildViewById(view, i);
                  if (categoryAutoComplete != null)
                  {
                    i = ResourceIds.add_charge_quantity_edit_text;
                    EditText quantityEditText = (EditText)ViewBindings.findChildViewById(view, i);
                    if (quantityEditText != null)
                    {
                      i = ResourceIds.add_charge_note_edit_text;
                      EditText noteEditText = (EditText)ViewBindings.findChildViewById(view, i);
                      if (noteEditText != null)
                      {
                        i = ResourceIds.add_charge_first_image;
                        ImageView firstImageView = (ImageView)ViewBindings.findChildViewById(view, i);
                        if (firstImageView != null)
                        {
                          i = ResourceIds.add_charge_second_image;
                          ImageView secondImageView = (ImageView)ViewBindings.findChildViewById(view, i);
                          if (secondImageView != null)
                          {
                            i = ResourceIds.add_charge_options_layout;
                            LinearLayout optionsLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
                            if (optionsLayout != null)
                            {
                              i = ResourceIds.add_charge_rule_layout;
                              LinearLayout ruleLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
                              if (ruleLayout != null)
                              {
                                i = ResourceIds.add_charge_tax_layout;
                                LinearLayout taxLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
                                if (taxLayout != null)
                                {
                                  i = ResourceIds.add_charge_discount_layout;
                                  LinearLayout discountLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
                                  if (discountLayout != null)
                                  {
                                    i = ResourceIds.add_charge_footer_layout;
                                    LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
                                    if (footerLayout != null)
                                    {
                                      i = ResourceIds.add_charge_items_recycler_view;
                                      RecyclerView itemsRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
                                      if (itemsRecyclerView != null)
                                      {
                                        i = ResourceIds.add_charge_charges_recycler_view;
                                        RecyclerView chargesRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
                                        if (chargesRecyclerView != null)
                                        {
                                          i = ResourceIds.add_charge_currency_spinner;
                                          Spinner currencySpinner = (Spinner)ViewBindings.findChildViewById(view, i);
                                          if (currencySpinner != null)
                                          {
                                            i = ResourceIds.add_charge_unit_spinner;
                                            Spinner unitSpinner = (Spinner)ViewBindings.findChildViewById(view, i);
                                            if (unitSpinner != null)
                                            {
                                              i = ResourceIds.add_charge_title_text_view;
                                              TextView titleTextView = (TextView)ViewBindings.findChildViewById(view, i);
                                              if (titleTextView != null)
                                              {
                                                // This ID has no add_charge prefix and is also
                                                // looked up in FragmentAddCreditCardBinding. Each
                                                // lookup searches only below the root it is given,
                                                // so the two layouts can both use it.
                                                i = ResourceIds.subtitle_text_view;
                                                TextView subtitleTextView = (TextView)ViewBindings.findChildViewById(view, i);
                                                if (subtitleTextView != null)
                                                {
                                                  i = ResourceIds.add_charge_total_text_view;
                                                  TextView totalTextView = (TextView)ViewBindings.findChildViewById(view, i);
                                                  // Last of the 24 checks; only when it passes is an
                                                  // instance built.
                                                  if (totalTextView != null) {
                                                    // The root itself is cast here, after all children
                                                    // were found, so a root of another type throws
                                                    // ClassCastException only at this point.
                                                    return new FragmentAddAdditionalChargeBinding((ConstraintLayout)view, submitButton, typeLayout, amountLayout, detailsLayout, nameEditText, amountEditText, descriptionEditText, categoryAutoComplete, quantityEditText, noteEditText, firstImageView, secondImageView, optionsLayout, ruleLayout, taxLayout, discountLayout, footerLayout, itemsRecyclerView, chargesRecyclerView, currencySpinner, unitSpinner, titleTextView, subtitleTextView, totalTextView);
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
              }
            }
          }
        }
      }
    }
    // Worked trace: if the submit button and type layout are found but the amount layout is not, i
    // was last set to add_charge_amount_layout. The message then reads "Missing required view with
    // ID: " followed by that entry's full name in package:id/add_charge_amount_layout form.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
  
  /**
   * Inflates without a parent, so the result is a detached tree that the caller must add to a
   * hierarchy itself.
   */
  public static FragmentAddAdditionalChargeBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it. With
   * false, parent is only passed to the inflater and the view stays unattached.
   */
  public static FragmentAddAdditionalChargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is always false so inflate returns the layout's own root, which is what bind
    // expects. Attaching is done in the next step instead.
    View view = inflater.inflate(LayoutIds.fragment_add_additional_charge, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  /**
   * Returns the root view bind received, typed as ConstraintLayout.
   */
  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }
}
