/*
 * Binds a layout rooted at a ConstraintLayout to thirteen required children: a content layout, a
 * button, three icons, a button row, four labels and three sections. Unlike ToolbarBinding and
 * similar classes, which call the three-argument form inflateWithParent, both entry points here
 * are named inflate. The one-argument form delegates to the three-argument one, which inflates the
 * layout and calls bind. bind looks the children up in a fixed order and throws on the first
 * missing ID, and getRoot exposes the root for callers that add or show it.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class VrmFlowBottomViewBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final Button actionButton;

  public final ImageView iconFirst;

  public final LinearLayout buttonRow;

  public final ImageView iconSecond;

  public final ImageView iconThird;

  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView labelThird;

  public final TextView labelFourth;

  public final ConstraintLayout sectionFirst;

  public final ConstraintLayout sectionSecond;

  public final ConstraintLayout sectionThird;

  private VrmFlowBottomViewBinding(final ConstraintLayout rootLayout,
      final ConstraintLayout contentLayout, final Button actionButton,
      final ImageView iconFirst, final LinearLayout buttonRow, final ImageView iconSecond,
      final ImageView iconThird, final TextView labelFirst, final TextView labelSecond,
      final TextView labelThird, final TextView labelFourth, final ConstraintLayout sectionFirst,
      final ConstraintLayout sectionSecond, final ConstraintLayout sectionThird) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.iconFirst = iconFirst;
    this.buttonRow = buttonRow;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.sectionFirst = sectionFirst;
    this.sectionSecond = sectionSecond;
    this.sectionThird = sectionThird;
  }

  /**
   * Overload of the one-argument inflate below. The layout is inflated against parent without
   * attaching, then added with addView only when attachToParent is true.
   */
  public static VrmFlowBottomViewBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vrm_flow_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return VrmFlowBottomViewBinding.bind(root);
  }

  public static VrmFlowBottomViewBinding bind(final View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    // The order of checks decides which ID is reported. With flow_button and flow_third_section
    // both missing, the break comes right after the flow_button lookup, so the message names
    // flow_button.
    missingId: {
      id = ResourceIds.flow_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.flow_button;
      // VrmFlowSuccessViewBinding reads this same flow_button ID into secondaryButton; here it
      // fills actionButton.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.flow_start_icon;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ResourceIds.button_row_layout;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = ResourceIds.flow_middle_icon;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ResourceIds.flow_end_icon;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = ResourceIds.flow_first_label;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = ResourceIds.flow_second_label;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = ResourceIds.flow_third_label;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = ResourceIds.flow_fourth_label;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      // The three section lookups come last, so a missing section is reported only when every icon
      // and label before it was found.
      id = ResourceIds.flow_first_section;
      ConstraintLayout sectionFirst = ViewBindings.findChildViewById(rootView, id);
      if (sectionFirst == null) {
        break missingId;
      }

      id = ResourceIds.flow_second_section;
      ConstraintLayout sectionSecond = ViewBindings.findChildViewById(rootView, id);
      if (sectionSecond == null) {
        break missingId;
      }

      id = ResourceIds.flow_third_section;
      ConstraintLayout sectionThird = ViewBindings.findChildViewById(rootView, id);
      if (sectionThird == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups, and it is the object getRoot
      // returns.
      return new VrmFlowBottomViewBinding((ConstraintLayout) rootView, contentLayout, actionButton, iconFirst, buttonRow, iconSecond, iconThird, labelFirst, labelSecond, labelThird, labelFourth, sectionFirst, sectionSecond, sectionThird);
    }
    // id still holds the ID whose lookup returned null; getResourceName expands it to a full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VrmFlowBottomViewBinding inflate(final LayoutInflater inflater) {
    return VrmFlowBottomViewBinding.inflate(inflater, null, false);
  }

  /**
   * Returns the root stored at bind time; this is the view to add to a container when inflate was
   * called without attaching.
   */
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
