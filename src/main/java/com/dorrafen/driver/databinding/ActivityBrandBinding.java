/*
 * Holds typed references to the views of the brand screen layout. Callers get an instance either
 * by inflating through one of the inflate overloads, which always end in bind, or by calling bind
 * on a root they already have. bind looks up each required child by id and throws an exception
 * naming the first one it cannot find, so a binding is only built when every view is present. The
 * toolbar is an included layout, wrapped in its own ToolbarFragmentBinding.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class ActivityBrandBinding {
   public final Button primaryButton;
   public final ConstraintLayout contentLayout;
   public final Button secondaryButton;
   public final ListView brandList;
   public final EditText searchInput;
   public final TextView titleText;
   public final ConstraintLayout headerLayout;
   /**
    * Binding for the included toolbar layout, not a raw view; its children are reached through
    * this object.
    */
   public final ToolbarFragmentBinding toolbar;
   public final CustomEditText nameInput;
   public final CustomEditText codeInput;
   public final CustomEditText phoneInput;
   public final Button submitButton;
   public final ConstraintLayout footerLayout;
   public final CustomEditText noteInput;
   /**
    * The inflated root; bind casts whatever view it receives to ConstraintLayout, which throws
    * ClassCastException for any other type.
    */
   private final ConstraintLayout rootView;

   private ActivityBrandBinding(ConstraintLayout rootView, Button primaryButton, ConstraintLayout contentLayout, Button secondaryButton, ListView brandList, EditText searchInput, TextView titleText, ConstraintLayout headerLayout, ToolbarFragmentBinding toolbar, CustomEditText nameInput, CustomEditText codeInput, CustomEditText phoneInput, Button submitButton, ConstraintLayout footerLayout, CustomEditText noteInput) {
      this.rootView = rootView;
      this.primaryButton = primaryButton;
      this.contentLayout = contentLayout;
      this.secondaryButton = secondaryButton;
      this.brandList = brandList;
      this.searchInput = searchInput;
      this.titleText = titleText;
      this.headerLayout = headerLayout;
      this.toolbar = toolbar;
      this.nameInput = nameInput;
      this.codeInput = codeInput;
      this.phoneInput = phoneInput;
      this.submitButton = submitButton;
      this.footerLayout = footerLayout;
      this.noteInput = noteInput;
   }

   public static ActivityBrandBinding inflate(LayoutInflater inflater) {
      // Inflates without a parent, so the root gets no layout params from a container and is
      // attached nowhere.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityBrandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here: the parent, if given, only supplies layout params.
      // Attaching is done by hand below so that bind always receives the layout's own root rather
      // than the parent.
      View root = inflater.inflate(LayoutIds.activityBrand, parent, false);
      if (attachToParent) {
         // With attachToParent true the parent must not be null, or this call throws.
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityBrandBinding bind(View rootView) {
      // id is updated before every lookup, so when a lookup comes back null it still holds the
      // missing id as control falls out of the nested checks.
      int id = ResourceIds.brandPrimaryButton;
      Button primaryButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (primaryButton != null) {
         id = ResourceIds.brandContentLayout;
         ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
         if (contentLayout != null) {
            id = ResourceIds.brandSecondaryButton;
            Button secondaryButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
               id = ResourceIds.brandList;
               ListView brandList = (ListView)ViewBindings.findChildViewById(rootView, id);
               if (brandList != null) {
                  id = ResourceIds.brandSearchInput;
                  EditText searchInput = (EditText)ViewBindings.findChildViewById(rootView, id);
                  if (searchInput != null) {
                     id = ResourceIds.brandTitleText;
                     TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (titleText != null) {
                        id = ResourceIds.brandHeaderLayout;
                        ConstraintLayout headerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                        if (headerLayout != null) {
                           id = ResourceIds.brandToolbar;
                           // Looked up as a plain View because it is the root of the included
                           // toolbar layout. It is then wrapped by ToolbarFragmentBinding.bind
                           // before the remaining lookups.
                           View toolbar = ViewBindings.findChildViewById(rootView, id);
                           if (toolbar != null) {
                              ToolbarFragmentBinding binding_toolbar = ToolbarFragmentBinding.bind(toolbar);
                              id = ResourceIds.brandNameInput;
                              CustomEditText nameInput = (CustomEditText)ViewBindings.findChildViewById(rootView, id);
                              if (nameInput != null) {
                                 id = ResourceIds.brandCodeInput;
                                 CustomEditText codeInput = (CustomEditText)ViewBindings.findChildViewById(rootView, id);
                                 if (codeInput != null) {
                                    id = ResourceIds.brandPhoneInput;
                                    CustomEditText phoneInput = (CustomEditText)ViewBindings.findChildViewById(rootView, id);
                                    if (phoneInput != null) {
                                       id = ResourceIds.brandSubmitButton;
                                       Button submitButton = (Button)ViewBindings.findChildViewById(rootView, id);
                                       if (submitButton != null) {
                                          id = ResourceIds.brandFooterLayout;
                                          ConstraintLayout footerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                          if (footerLayout != null) {
                                             id = ResourceIds.brandNoteInput;
                                             CustomEditText noteInput = (CustomEditText)ViewBindings.findChildViewById(rootView, id);
                                             if (noteInput != null) {
                                                // Reached only when all fourteen child lookups
                                                // succeeded.
                                                return new ActivityBrandBinding((ConstraintLayout)rootView, primaryButton, contentLayout, secondaryButton, brandList, searchInput, titleText, headerLayout, binding_toolbar, nameInput, codeInput, phoneInput, submitButton, footerLayout, noteInput);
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

      // Only the first missing view is reported. For example, if the search input is absent, the
      // first four lookups succeed, id is left at the search input's id, and the later views are
      // never looked up.
      String missingId = rootView.getResources().getResourceName(id);
      // The failure surfaces as a NullPointerException carrying the resource name of the missing
      // id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
