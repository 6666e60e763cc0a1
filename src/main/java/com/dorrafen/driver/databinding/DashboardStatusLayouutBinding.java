/*
 * Binds the views of the dashboard status layout to typed public fields in one pass. Callers get a
 * binding from inflate, which passes a null parent, from inflateAndAttach, or from bind on a root
 * they already hold. The inflating paths both delegate to bind. bind resolves every required child
 * by ID in a fixed order and builds the binding through the private constructor. Because the
 * binding only holds references, callers that share one instance share the same live views. The
 * first absent ID aborts the whole bind with an exception that names it.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DashboardStatusLayouutBinding {
  private final ConstraintLayout rootView;

  public final SwitchCompat availabilitySwitch;

  public final ImageView dashboardNoticeAnimeation;

  public final ConstraintLayout activeLayout;

  public final TextView greetingText;

  public final ImageView unreadIndicator;

  public final TextView notiTextView;

  public final TextView summaryTitle;

  public final ConstraintLayout availabilityButton;

  public final ConstraintLayout availabilityPopupLayout;

  public final LinearLayout linearLayout;

  public final TextView dateText;

  public final ConstraintLayout unavailableBanner;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final TextView onlineLabel;

  public final TextView offlineLabel;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  /**
   * Arguments are matched by position, not by name, and field names differ from parameter names,
   * so switchCompat fills availabilitySwitch and constraintLayout4 fills unavailableBanner.
   * Reordering parameters without reordering the call in bind would silently swap views of the
   * same type.
   */
  private DashboardStatusLayouutBinding(ConstraintLayout rootView, SwitchCompat switchCompat,
      ImageView imageView, ConstraintLayout constraintLayout, TextView textView,
      ImageView imageView2, TextView textView2, TextView textView3,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      LinearLayout linearLayout, TextView textView4, ConstraintLayout constraintLayout4,
      ImageView imageView3, ImageView imageView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
    this.rootView = rootView;
    this.availabilitySwitch = switchCompat;
    this.dashboardNoticeAnimeation = imageView;
    this.activeLayout = constraintLayout;
    this.greetingText = textView;
    this.unreadIndicator = imageView2;
    this.notiTextView = textView2;
    this.summaryTitle = textView3;
    this.availabilityButton = constraintLayout2;
    this.availabilityPopupLayout = constraintLayout3;
    this.linearLayout = linearLayout;
    this.dateText = textView4;
    this.unavailableBanner = constraintLayout4;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.onlineLabel = textView5;
    this.offlineLabel = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
  }

  /**
   * The view is inflated without attaching and then added by hand only when asked. Either way the
   * inflated root, not parent, is what bind receives. Passing attachToParent true with a null
   * parent throws at addView.
   */
  public static DashboardStatusLayouutBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dashboard_status_layouut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty lookups run in declaration order, each guarded by a break out of the missingId block.
   * The variable id always holds the ID of the most recent lookup, so when two views are missing
   * only the earlier one is reported.
   */
  public static DashboardStatusLayouutBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.status_switch;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = ResourceIds.statusImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.status_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.statusTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.status_image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.status_text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.status_text_view_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.status_constraint_layout_2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.status_constraint_layout_3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.status_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.status_text_view_4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // unavailableBanner is the root view itself, cast here rather than looked up. A root of
      // another type throws ClassCastException at this point, after eleven children have already
      // been found.
      ConstraintLayout constraintLayout4 = (ConstraintLayout) rootView;

      id = ResourceIds.status_image_view_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ResourceIds.status_image_view_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ResourceIds.status_text_view_5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.status_text_view_6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ResourceIds.status_text_view_7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ResourceIds.status_text_view_8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ResourceIds.status_text_view_9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ResourceIds.status_text_view_10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and unavailableBanner reference the same
      // ConstraintLayout.
      return new DashboardStatusLayouutBinding((ConstraintLayout) rootView, switchCompat, imageView,
          constraintLayout, textView, imageView2, textView2, textView3, constraintLayout2,
          constraintLayout3, linearLayout, textView4, constraintLayout4, imageView3, imageView4,
          textView5, textView6, textView7, textView8, textView9, textView10);
    }
    // This is reached only through a break, with id left at the failed lookup. For instance, if
    // status_text_view_5 is absent, the message names that entry and none of the five lookups
    // after it are attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the returned
   * root carries none until the caller adds it somewhere.
   */
  public static DashboardStatusLayouutBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
