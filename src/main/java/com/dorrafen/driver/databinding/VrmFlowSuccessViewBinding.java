/*
 * Binds a layout rooted at a ConstraintLayout to sixteen required children: a content layout, two
 * buttons, four icons, a button row, five labels and three sections. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, attaches it only on request
 * and calls bind. bind checks each ID in a fixed order and throws, naming the first one missing.
 * Otherwise it builds the binding whose root getRoot returns.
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

public final class VrmFlowSuccessViewBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  /**
   * Filled from success_button. The flow_button ID, which VrmFlowBottomViewBinding puts in
   * actionButton, goes to secondaryButton here.
   */
  public final Button actionButton;

  public final Button secondaryButton;

  /**
   * Filled from success_icon, which shifts the shared flow icons one place: flow_start_icon lands
   * in iconSecond, flow_middle_icon in iconThird and flow_end_icon in iconFourth.
   */
  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final LinearLayout buttonRow;

  public final ImageView iconThird;

  public final ImageView iconFourth;

  /**
   * Filled from success_label_text; the four flow labels follow as labelSecond through labelFifth,
   * one place later than in VrmFlowBottomViewBinding.
   */
  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView labelThird;

  public final TextView labelFourth;

  public final TextView labelFifth;

  public final ConstraintLayout sectionFirst;

  public final ConstraintLayout sectionSecond;

  public final ConstraintLayout sectionThird;

  private VrmFlowSuccessViewBinding(final ConstraintLayout rootLayout,
      final ConstraintLayout contentLayout, final Button actionButton,
      final Button secondaryButton, final ImageView iconFirst, final ImageView iconSecond,
      final LinearLayout buttonRow, final ImageView iconThird, final ImageView iconFourth,
      final TextView labelFirst, final TextView labelSecond, final TextView labelThird,
      final TextView labelFourth, final TextView labelFifth, final ConstraintLayout sectionFirst,
      final ConstraintLayout sectionSecond, final ConstraintLayout sectionThird) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.buttonRow = buttonRow;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.sectionFirst = sectionFirst;
    this.sectionSecond = sectionSecond;
    this.sectionThird = sectionThird;
  }

  /**
   * Passing parent lets the inflater give the root layout params from that container without
   * attaching it; attachToParent true with a null parent fails at addView.
   */
  public static VrmFlowSuccessViewBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vrm_flow_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return VrmFlowSuccessViewBinding.bind(root);
  }

  public static VrmFlowSuccessViewBinding bind(final View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    // Each check assigns id before its lookup, so a break leaves id on the failing view. If
    // success_icon is the first absent view, the lookups for the content layout and both buttons
    // pass, and the message names success_icon.
    missingId: {
      id = ResourceIds.flow_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.success_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.flow_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.success_icon;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ResourceIds.flow_start_icon;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ResourceIds.button_row_layout;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = ResourceIds.flow_middle_icon;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = ResourceIds.flow_end_icon;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = ResourceIds.success_label_text;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = ResourceIds.flow_first_label;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = ResourceIds.flow_second_label;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = ResourceIds.flow_third_label;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = ResourceIds.flow_fourth_label;
      TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      // The three section lookups come last, so a missing section is reported only after every
      // button, icon and label was found.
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

      // The root is cast to ConstraintLayout only after all sixteen lookups pass, so a wrong root
      // type shows up as ClassCastException rather than the missing-view error.
      return new VrmFlowSuccessViewBinding((ConstraintLayout) rootView, contentLayout, actionButton, secondaryButton, iconFirst, iconSecond, buttonRow, iconThird, iconFourth, labelFirst, labelSecond, labelThird, labelFourth, labelFifth, sectionFirst, sectionSecond, sectionThird);
    }
    // Reached only through a break; the name comes from the resources of the root view being
    // bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and returns the root unattached; getRoot gives access to it.
   */
  public static VrmFlowSuccessViewBinding inflate(final LayoutInflater inflater) {
    return VrmFlowSuccessViewBinding.inflate(inflater, null, false);
  }

  /**
   * Returns the same root object that bind received.
   */
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
