/*
 * Binds the weekly availability layout: inflate or inflateAndAttach builds the view tree, and bind
 * collects its views. These are a save Button, several text and container views, and seven
 * included day rows. Each day row is found by its own ID and wrapped in an
 * AvailablityItemLayoutBinding, so the seven day fields share one type but point at separate rows.
 * bind checks every ID in a fixed order and throws a NullPointerException naming the first one
 * absent, so a returned instance has no null fields.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyAvailabilityBinding {
  /**
   * Top-level ConstraintLayout; contentScroll is a separate ScrollView found beneath it, not the
   * root.
   */
  private final ConstraintLayout root;

  public final Button saveButton;

  public final ConstraintLayout daysLayout;

  public final TextView headerText;

  /**
   * One binding per weekday, mondayItem through sundayItem, each built from the row found under
   * the matching day ID.
   */
  public final AvailablityItemLayoutBinding mondayItem;

  public final AvailablityItemLayoutBinding tuesdayItem;

  public final AvailablityItemLayoutBinding wednesdayItem;

  public final AvailablityItemLayoutBinding thursdayItem;

  public final AvailablityItemLayoutBinding fridayItem;

  public final AvailablityItemLayoutBinding saturdayItem;

  public final AvailablityItemLayoutBinding sundayItem;

  public final ScrollView contentScroll;

  public final TextView emptyText;

  /**
   * Private: only bind constructs instances, after all twelve lookups succeed.
   */
  private FragmentMyAvailabilityBinding(ConstraintLayout root, Button saveButton,
      ConstraintLayout daysLayout, TextView headerText,
      AvailablityItemLayoutBinding mondayItem,
      AvailablityItemLayoutBinding tuesdayItem,
      AvailablityItemLayoutBinding wednesdayItem,
      AvailablityItemLayoutBinding thursdayItem,
      AvailablityItemLayoutBinding fridayItem,
      AvailablityItemLayoutBinding saturdayItem,
      AvailablityItemLayoutBinding sundayItem, ScrollView contentScroll,
      TextView emptyText) {
    this.root = root;
    this.saveButton = saveButton;
    this.daysLayout = daysLayout;
    this.headerText = headerText;
    this.mondayItem = mondayItem;
    this.tuesdayItem = tuesdayItem;
    this.wednesdayItem = wednesdayItem;
    this.thursdayItem = thursdayItem;
    this.fridayItem = fridayItem;
    this.saturdayItem = saturdayItem;
    this.sundayItem = sundayItem;
    this.contentScroll = contentScroll;
    this.emptyText = emptyText;
  }

  /**
   * Adds the root to parent itself rather than letting the inflater attach it, so bind always
   * receives the layout's own root. parent must be non-null when attachToParent is true.
   */
  public static FragmentMyAvailabilityBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_my_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id, looks the view up beneath rootView and breaks out of the labelled block
   * on null. The single exit after the block lets one error path serve all twelve lookups.
   */
  public static FragmentMyAvailabilityBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = ResourceIds.save_button;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.days_layout;
      ConstraintLayout daysLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = ResourceIds.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Day rows are checked Monday first. If tuesday_item is missing, id equals
      // ResourceIds.tuesday_item at the break and the message names it, even if later days are
      // also missing.
      id = ResourceIds.monday_item;
      View mondayItem = ViewBindings.findChildViewById(rootView, id);
      if (mondayItem == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never receives null;
      // anything it throws propagates out of this bind.
      AvailablityItemLayoutBinding binding_mondayItem = AvailablityItemLayoutBinding.bind(mondayItem);

      id = ResourceIds.tuesday_item;
      View tuesdayItem = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayItem == null) {
        break missingId;
      }
      AvailablityItemLayoutBinding binding_tuesdayItem = AvailablityItemLayoutBinding.bind(tuesdayItem);

      id = ResourceIds.wednesday_item;
      View wednesdayItem = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayItem == null) {
        break missingId;
      }
      AvailablityItemLayoutBinding binding_wednesdayItem = AvailablityItemLayoutBinding.bind(wednesdayItem);

      id = ResourceIds.thursday_item;
      View thursdayItem = ViewBindings.findChildViewById(rootView, id);
      if (thursdayItem == null) {
        break missingId;
      }
      AvailablityItemLayoutBinding binding_thursdayItem = AvailablityItemLayoutBinding.bind(thursdayItem);

      id = ResourceIds.friday_item;
      View fridayItem = ViewBindings.findChildViewById(rootView, id);
      if (fridayItem == null) {
        break missingId;
      }
      AvailablityItemLayoutBinding binding_fridayItem = AvailablityItemLayoutBinding.bind(fridayItem);

      id = ResourceIds.saturday_item;
      View saturdayItem = ViewBindings.findChildViewById(rootView, id);
      if (saturdayItem == null) {
        break missingId;
      }
      AvailablityItemLayoutBinding binding_saturdayItem = AvailablityItemLayoutBinding.bind(saturdayItem);

      id = ResourceIds.sunday_item;
      View sundayItem = ViewBindings.findChildViewById(rootView, id);
      if (sundayItem == null) {
        break missingId;
      }
      AvailablityItemLayoutBinding binding_sundayItem = AvailablityItemLayoutBinding.bind(sundayItem);

      id = ResourceIds.content_scroll;
      ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = ResourceIds.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here; otherwise the cast throws ClassCastException
      // after all lookups have succeeded.
      return new FragmentMyAvailabilityBinding((ConstraintLayout) rootView, saveButton, daysLayout,
          headerText, binding_mondayItem, binding_tuesdayItem, binding_wednesdayItem,
          binding_thursdayItem, binding_fridayItem, binding_saturdayItem, binding_sundayItem,
          contentScroll, emptyText);
    }
    // Only reached through a break; getResourceName turns id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shortcut for inflateAndAttach with no parent and no attachment, so the root gets no layout
   * params from a container.
   */
  public static FragmentMyAvailabilityBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
