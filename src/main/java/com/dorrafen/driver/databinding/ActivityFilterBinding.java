/*
 * Collects thirty-three child references of the filter screen layout, one of them a nested toolbar
 * binding, plus its RelativeLayout root. The inflate overloads create the layout and always finish
 * in bind. bind looks up every child by id in a fixed order, casts each to its widget type and
 * wraps the toolbar in its own ToolbarFragmentBinding. It builds the binding only when every
 * lookup succeeded, and otherwise throws naming the first missing id. getRootView gives callers
 * the root typed as a RelativeLayout.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class ActivityFilterBinding {
   /**
    * Two autocomplete inputs, looked up first in bind; a miss here is reported before any other
    * view is checked.
    */
   public final AutoCompleteTextView categoryInput;
   public final AutoCompleteTextView locationInput;
   public final Button resetButton;
   public final Button applyButton;
   /**
    * Three sort checkboxes that bind fetches consecutively, so a missing one stops the lookup
    * before the ones after it are reached.
    */
   public final CheckBox sortByDateCheck;
   public final CheckBox sortByPriceCheck;
   public final CheckBox sortByRatingCheck;
   /**
    * The min/max price and distance inputs use CustomEditText; a plain EditText under one of these
    * ids would fail the cast in bind.
    */
   public final CustomEditText minPriceInput;
   public final CustomEditText maxPriceInput;
   /**
    * The distance inputs are separate widgets; the binding does not link them to each other or to
    * the distance label.
    */
   public final CustomEditText minDistanceInput;
   public final CustomEditText maxDistanceInput;
   public final CheckBox freeDeliveryCheck;
   /**
    * Nested binding for the included toolbar, not the toolbar's root view; use its own fields to
    * reach the toolbar's children.
    */
   public final ToolbarFragmentBinding toolbar;
   public final LinearLayout categoryLayout;
   /**
    * tagLayout and tagContainer are separate references: the container is the library tag widget,
    * the layout a plain LinearLayout.
    */
   public final LinearLayout tagLayout;
   public final LinearLayout priceLayout;
   public final LinearLayout distanceLayout;
   /**
    * The binding only holds these RecyclerViews, so adapters and layout managers must be set by
    * the caller.
    */
   public final RecyclerView categoryList;
   public final RecyclerView brandList;
   /**
    * Two SeekBars for the price range; nothing here ties their values to the price inputs.
    */
   public final SeekBar minPriceSeek;
   public final SeekBar maxPriceSeek;
   public final CheckBox onlineCheck;
   /**
    * Tag layout from the androidtagview library; its id must point at that exact class for the
    * cast in bind to pass.
    */
   public final TagContainerLayout tagContainer;
   public final CheckBox availableCheck;
   /**
    * Four labels that bind checks in the order title, price, distance, result.
    */
   public final TextView titleText;
   public final TextView priceLabel;
   public final TextView distanceLabel;
   public final TextView resultLabel;
   /**
    * Four divider views kept as plain View, so bind does no cast for them and any widget type
    * under these ids is accepted.
    */
   public final View dividerTop;
   public final View dividerBottom;
   public final View dividerMiddle;
   public final View dividerEnd;
   /**
    * Looked up last in bind, so it is reported missing only when every earlier view is present.
    */
   public final ImageView clearIcon;
   /**
    * The layout root is a RelativeLayout; bind casts whatever root it receives to this type, and
    * getRootView returns it.
    */
   private final RelativeLayout rootView;

   /**
    * Private, so only bind creates instances, and only after every argument has been checked
    * non-null.
    */
   private ActivityFilterBinding(RelativeLayout rootView, AutoCompleteTextView categoryInput, AutoCompleteTextView locationInput, Button resetButton, Button applyButton, CheckBox sortByDateCheck, CheckBox sortByPriceCheck, CheckBox sortByRatingCheck, CustomEditText minPriceInput, CustomEditText maxPriceInput, CustomEditText minDistanceInput, CustomEditText maxDistanceInput, CheckBox freeDeliveryCheck, ToolbarFragmentBinding toolbar, LinearLayout categoryLayout, LinearLayout tagLayout, LinearLayout priceLayout, LinearLayout distanceLayout, RecyclerView categoryList, RecyclerView brandList, SeekBar minPriceSeek, SeekBar maxPriceSeek, CheckBox onlineCheck, TagContainerLayout tagContainer, CheckBox availableCheck, TextView titleText, TextView priceLabel, TextView distanceLabel, TextView resultLabel, View dividerTop, View dividerBottom, View dividerMiddle, View dividerEnd, ImageView clearIcon) {
      // Stores the given references only; the toolbar field holds the nested binding passed in,
      // not a view.
      this.rootView = rootView;
      this.categoryInput = categoryInput;
      this.locationInput = locationInput;
      this.resetButton = resetButton;
      this.applyButton = applyButton;
      this.sortByDateCheck = sortByDateCheck;
      this.sortByPriceCheck = sortByPriceCheck;
      this.sortByRatingCheck = sortByRatingCheck;
      this.minPriceInput = minPriceInput;
      this.maxPriceInput = maxPriceInput;
      this.minDistanceInput = minDistanceInput;
      this.maxDistanceInput = maxDistanceInput;
      this.freeDeliveryCheck = freeDeliveryCheck;
      this.toolbar = toolbar;
      this.categoryLayout = categoryLayout;
      this.tagLayout = tagLayout;
      this.priceLayout = priceLayout;
      this.distanceLayout = distanceLayout;
      this.categoryList = categoryList;
      this.brandList = brandList;
      this.minPriceSeek = minPriceSeek;
      this.maxPriceSeek = maxPriceSeek;
      this.onlineCheck = onlineCheck;
      this.tagContainer = tagContainer;
      this.availableCheck = availableCheck;
      this.titleText = titleText;
      this.priceLabel = priceLabel;
      this.distanceLabel = distanceLabel;
      this.resultLabel = resultLabel;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
      this.dividerMiddle = dividerMiddle;
      this.dividerEnd = dividerEnd;
      this.clearIcon = clearIcon;
   }

   /**
    * Returns the same root that bind received, typed as RelativeLayout; after inflate with
    * attachToParent true, it is already a child of that parent.
    */
   public RelativeLayout getRootView() {
      return this.rootView;
   }

   public static ActivityFilterBinding inflate(LayoutInflater inflater) {
      // Shortcut for inflating with no parent: no layout params from a container and no attaching.
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates the filter layout and binds it. Any bind exception propagates, and with
    * attachToParent true the root has already been added to the parent by then.
    */
   public static ActivityFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing the parent with attachToRoot false lets the inflater build layout params from the
      // parent while still returning the layout's root. With true it would return the parent
      // instead, which is not the view bind expects.
      View root = inflater.inflate(LayoutIds.activityFilter, parent, false);
      if (attachToParent) {
         // Attached by hand; a null parent with attachToParent true throws here.
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityFilterBinding bind(View rootView) {
      // id always holds the id of the lookup in progress; when one returns null, control drops
      // through every nested if to the throw with id still naming that view.
      int id = ResourceIds.filterCategoryInput;
      AutoCompleteTextView categoryInput = (AutoCompleteTextView)ViewBindings.findChildViewById(rootView, id);
      if (categoryInput != null) {
         id = ResourceIds.filterLocationInput;
         AutoCompleteTextView locationInput = (AutoCompleteTextView)ViewBindings.findChildViewById(rootView, id);
         if (locationInput != null) {
            id = ResourceIds.filterResetButton;
            // The reset and apply buttons are checked before any checkbox, so a layout missing
            // both reports the reset button.
            Button resetButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (resetButton != null) {
               id = ResourceIds.filterApplyButton;
               Button applyButton = (Button)ViewBindings.findChildViewById(rootView, id);
               if (applyButton != null) {
                  id = ResourceIds.filterSortByDateCheck;
                  CheckBox sortByDateCheck = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                  if (sortByDateCheck != null) {
                     id = ResourceIds.filterSortByPriceCheck;
                     CheckBox sortByPriceCheck = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                     if (sortByPriceCheck != null) {
                        id = ResourceIds.filterSortByRatingCheck;
                        CheckBox sortByRatingCheck = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                        if (sortByRatingCheck != null) {
                           id = ResourceIds.filterMinPriceInput;
                           CustomEditText minPriceInput = (CustomEditText)ViewBindings.findChildViewById(rootView, id);
                           if (minPriceInput != null) {
                              id = ResourceIds.filterMaxPriceInput;
                              CustomEditText maxPriceInput = (CustomEditText)ViewBindings.findChildViewById(rootView, id);
                              if (maxPriceInput != null) {
                                 id = ResourceIds.filterMinDistanceInput;
                                 CustomEditText minDistanceInput = (CustomEditText)ViewBindings.findChildViewById(rootView, id);
                                 if (minDistanceInput != null) {
                                    id = ResourceIds.filterMaxDistanceInput;
                                    CustomEditText maxDistanceInput = (CustomEditText)ViewBindings.findChildViewById(rootView, id);
                                    if (maxDistanceInput != null) {
                                       id = ResourceIds.filterFreeDeliveryCheck;
                                       // The free delivery checkbox is the last lookup before the
                                       // toolbar; a miss here means the toolbar was never
                                       // searched.
                                       CheckBox freeDeliveryCheck = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                                       if (freeDeliveryCheck != null) {
                                          id = ResourceIds.filterToolbar;
                                          // The toolbar id is the root of an included layout. It
                                          // is fetched as a plain View and handed to
                                          // ToolbarFragmentBinding.bind, and any exception that
                                          // call throws propagates out of this method.
                                          View toolbar = ViewBindings.findChildViewById(rootView, id);
                                          if (toolbar != null) {
                                             ToolbarFragmentBinding binding_toolbar = ToolbarFragmentBinding.bind(toolbar);
                                             // Lookups continue in the main layout after the
                                             // toolbar; the toolbar's own children are resolved
                                             // only inside its binding.
                                             id = ResourceIds.filterCategoryLayout;
                                             LinearLayout categoryLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                             if (categoryLayout != null) {
                                                id = ResourceIds.filterTagLayout;
                                                LinearLayout tagLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                if (tagLayout != null) {
                                                   id = ResourceIds.filterPriceLayout;
                                                   LinearLayout priceLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (priceLayout != null) {
                                                      id = ResourceIds.filterDistanceLayout;
                                                      LinearLayout distanceLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                      if (distanceLayout != null) {
                                                         id = ResourceIds.filterCategoryList;
                                                         // RecyclerViews are located like any other child;
                                                         // nothing about their contents is checked here.
                                                         RecyclerView categoryList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                         if (categoryList != null) {
                                                            id = ResourceIds.filterBrandList;
                                                            // Both lists are RecyclerViews, so the casts would
                                                            // still pass if the two ids were swapped in the
                                                            // layout; only the ids tell them apart.
                                                            RecyclerView brandList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                            if (brandList != null) {
                                                               id = ResourceIds.filterMinPriceSeek;
                                                               SeekBar minPriceSeek = (SeekBar)ViewBindings.findChildViewById(rootView, id);
                                                               if (minPriceSeek != null) {
                                                                  id = ResourceIds.filterMaxPriceSeek;
                                                                  // Each seek bar is required on its own: a layout
                                                                  // with only the first of the two fails at this
                                                                  // lookup.
                                                                  SeekBar maxPriceSeek = (SeekBar)ViewBindings.findChildViewById(rootView, id);
                                                                  if (maxPriceSeek != null) {
                                                                     id = ResourceIds.filterOnlineCheck;
                                                                     CheckBox onlineCheck = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                                                                     if (onlineCheck != null) {
                                                                        id = ResourceIds.filterTagContainer;
                                                                        // A ClassCastException here means the view under
                                                                        // this id is not the library's TagContainerLayout.
                                                                        TagContainerLayout tagContainer = (TagContainerLayout)ViewBindings.findChildViewById(rootView, id);
                                                                        if (tagContainer != null) {
                                                                           id = ResourceIds.filterAvailableCheck;
                                                                           CheckBox availableCheck = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                                                                           if (availableCheck != null) {
                                                                              id = ResourceIds.filterTitleText;
                                                                              TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                              if (titleText != null) {
                                                                                 id = ResourceIds.filterPriceLabel;
                                                                                 TextView priceLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                 if (priceLabel != null) {
                                                                                    id = ResourceIds.filterDistanceLabel;
                                                                                    TextView distanceLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (distanceLabel != null) {
                                                                                       id = ResourceIds.filterResultLabel;
                                                                                       // The result label is the last TextView; after it,
                                                                                       // only the four dividers and the clear icon remain
                                                                                       // to be found.
                                                                                       TextView resultLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                       if (resultLabel != null) {
                                                                                          id = ResourceIds.filterDividerTop;
                                                                                          // Dividers need no cast; only their presence is
                                                                                          // checked.
                                                                                          View dividerTop = ViewBindings.findChildViewById(rootView, id);
                                                                                          if (dividerTop != null) {
                                                                                             id = ResourceIds.filterDividerBottom;
                                                                                             View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                             if (dividerBottom != null) {
                                                                                                id = ResourceIds.filterDividerMiddle;
                                                                                                View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (dividerMiddle != null) {
                                                                                                   id = ResourceIds.filterDividerEnd;
                                                                                                   View dividerEnd = ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (dividerEnd != null) {
                                                                                                      id = ResourceIds.filterClearIcon;
                                                                                                      ImageView clearIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (clearIcon != null) {
                                                                                                         // Reached only when all thirty-three lookups
                                                                                                         // returned non-null; the argument order must match
                                                                                                         // the constructor, which takes the toolbar binding,
                                                                                                         // not its raw view.
                                                                                                         return new ActivityFilterBinding((RelativeLayout)rootView, categoryInput, locationInput, resetButton, applyButton, sortByDateCheck, sortByPriceCheck, sortByRatingCheck, minPriceInput, maxPriceInput, minDistanceInput, maxDistanceInput, freeDeliveryCheck, binding_toolbar, categoryLayout, tagLayout, priceLayout, distanceLayout, categoryList, brandList, minPriceSeek, maxPriceSeek, onlineCheck, tagContainer, availableCheck, titleText, priceLabel, distanceLabel, resultLabel, dividerTop, dividerBottom, dividerMiddle, dividerEnd, clearIcon);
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
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if the apply button is missing, the two inputs and the reset button are found. id
      // is left at the apply button's id, and the remaining twenty-nine views are never looked up.
      String missingId = rootView.getResources().getResourceName(id);
      // The exception type is NullPointerException even though the cause is a view missing from
      // the layout.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
