/*
 * Binds the add-credit-card screen: a LinearLayout root holding buttons, text fields, a Stripe
 * CardInputWidget, a custom text input layout and an included toolbar. bind looks up the children
 * one by one in a fixed order and throws, naming the first absent ID. The toolbar include is
 * wrapped in its own ToolbarBinding, so its inner views are reached through the toolbar field.
 * inflate builds the view tree and always ends in bind.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrafen.driver.view.customview.CustomTextInputLayout;
import com.stripe.android.view.CardInputWidget;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddCreditCardBinding
{
  public final Button cancelButton;
  
  public final AppCompatEditText cardNameEditText;
  
  /**
   * Card entry widget from the Stripe Android library. The view under its ID must be that class
   * for the cast in bind to succeed.
   */
  public final CardInputWidget cardInputWidget;
  
  /**
   * Typed as CustomTextInputLayout, so the layout must declare that class under this ID.
   */
  public final CustomTextInputLayout inputLayout;
  
  public final TextView labelTextView;
  
  public final Button saveButton;
  
  public final Button scanButton;
  
  public final TextView errorTextView;
  
  public final EditText nameEditText;
  
  private final LinearLayout rootView;
  
  /**
   * Nested binding for the included toolbar, built from the include's root view instead of being
   * kept as a raw View.
   */
  public final ToolbarBinding toolbar;
  
  public final TextView titleTextView;
  
  private FragmentAddCreditCardBinding(LinearLayout rootView, Button saveButton, Button cancelButton, Button scanButton, CardInputWidget cardInputWidget, TextView titleTextView, EditText nameEditText, AppCompatEditText cardNameEditText, ToolbarBinding toolbar, CustomTextInputLayout inputLayout, TextView labelTextView, TextView errorTextView)
  {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.scanButton = scanButton;
    this.cardInputWidget = cardInputWidget;
    this.titleTextView = titleTextView;
    this.nameEditText = nameEditText;
    this.cardNameEditText = cardNameEditText;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
    this.labelTextView = labelTextView;
    this.errorTextView = errorTextView;
  }
  
  public static FragmentAddCreditCardBinding bind(View view)
  {
    // i is updated before each lookup, so when a check fails, the throw at the end reports the ID
    // that was being resolved. For example, a missing scan button produces the name of
    // credit_card_scan_button.
    int i = ResourceIds.credit_card_save_button;
    Button saveButton = (Button)ViewBindings.findChildViewById(view, i);
    if (saveButton != null)
    {
      i = ResourceIds.credit_card_cancel_button;
      Button cancelButton = (Button)ViewBindings.findChildViewById(view, i);
      if (cancelButton != null)
      {
        i = ResourceIds.credit_card_scan_button;
        Button scanButton = (Button)ViewBindings.findChildViewById(view, i);
        if (scanButton != null)
        {
          i = ResourceIds.credit_card_input_widget;
          CardInputWidget cardInputWidget = (CardInputWidget)ViewBindings.findChildViewById(view, i);
          if (cardInputWidget != null)
          {
            i = ResourceIds.credit_card_title_text_view;
            TextView titleTextView = (TextView)ViewBindings.findChildViewById(view, i);
            if (titleTextView != null)
            {
              i = ResourceIds.credit_card_name_edit_text;
              EditText nameEditText = (EditText)ViewBindings.findChildViewById(view, i);
              if (nameEditText != null)
              {
                i = ResourceIds.credit_card_card_name_edit_text;
                AppCompatEditText cardNameEditText = (AppCompatEditText)ViewBindings.findChildViewById(view, i);
                if (cardNameEditText != null)
                {
                  i = ResourceIds.toolbar;
                  // The include is found as a plain View because only its ID is needed here. Its
                  // own children are resolved by ToolbarBinding.bind on the next line.
                  View toolbarView = ViewBindings.findChildViewById(view, i);
                  if (toolbarView != null)
                  {
                    // The toolbar is bound before the remaining lookups, so anything
                    // ToolbarBinding.bind throws surfaces ahead of a missing input layout, label
                    // or error view.
                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                    i = ResourceIds.credit_card_input_layout;
                    CustomTextInputLayout inputLayout = (CustomTextInputLayout)ViewBindings.findChildViewById(view, i);
                    if (inputLayout != null)
                    {
                      i = ResourceIds.subtitle_text_view;
                      // Uses the subtitle_text_view ID, which the add-charge layout also uses;
                      // only the field name differs.
                      TextView labelTextView = (TextView)ViewBindings.findChildViewById(view, i);
                      if (labelTextView != null)
                      {
                        i = ResourceIds.credit_card_error_text_view;
                        TextView errorTextView = (TextView)ViewBindings.findChildViewById(view, i);
                        if (errorTextView != null) {
                          // Reached only after all eleven lookups succeeded; the root must be a
                          // LinearLayout for this cast.
                          return new FragmentAddCreditCardBinding((LinearLayout)view, saveButton, cancelButton, scanButton, cardInputWidget, titleTextView, nameEditText, cardNameEditText, toolbar, inputLayout, labelTextView, errorTextView);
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
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
  
  public static FragmentAddCreditCardBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static FragmentAddCreditCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Inflated unattached so bind receives this layout's root. Attaching to parent, if requested,
    // follows.
    View view = inflater.inflate(LayoutIds.fragment_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
