/*
 * Binds the views of a decide-later screen layout, rooted in a RelativeLayout, to twenty-two
 * public fields. Callers obtain the binding through inflate or inflateAndAttach, which both
 * delegate to bind, or call bind directly with a root they already hold. bind resolves each child
 * by ID in a fixed sequence, mixing its own later_* IDs with the decide_* IDs also used by
 * DecideLateAdapterLayoutBinding. Any missing ID stops construction and surfaces as an exception
 * naming it, so a returned binding holds every view.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class DecideLaterBinding {
  private final RelativeLayout rootView;

  public final ImageView imageView;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final RelativeLayout relativeLayout;

  public final RelativeLayout relativeLayout2;

  public final RelativeLayout relativeLayout3;

  public final LinearLayout linearLayout4;

  public final RelativeLayout relativeLayout4;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final View view;

  /**
   * Twenty-three arguments are matched by position. Twelve TextViews sit next to each other, so a
   * misordered call in bind compiles but binds the wrong text to the wrong field.
   */
  private DecideLaterBinding(RelativeLayout rootView, ImageView imageView,
      LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3,
      RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, LinearLayout linearLayout4, RelativeLayout relativeLayout4,
      TextView textView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12, View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.linearLayout4 = linearLayout4;
    this.relativeLayout4 = relativeLayout4;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.view = view;
  }

  /**
   * Inflates without attaching, then adds the root to parent only on request. The returned binding
   * wraps the inflated root, not parent. A null parent with attachToParent true fails at addView.
   */
  public static DecideLaterBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.decideLater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable tracks the lookup in progress. A null result breaks out with it unchanged, so
   * the thrown message names the first missing view, counted in this order.
   */
  public static DecideLaterBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.later_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.later_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.later_linear_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // decide_container is typed as a LinearLayout here, while DecideLateAdapterLayoutBinding
      // types the same ID as a ConstraintLayout. The generic lookup casts to the declared type, so
      // a view of another type under this ID throws ClassCastException.
      id = ResourceIds.decide_container;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.later_relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ResourceIds.later_relative_layout_2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.later_relative_layout_3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.later_linear_layout_3;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.later_relative_layout_4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.later_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.later_text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.later_text_view_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The decide_text_view IDs fill the fourth, eighth and twelfth text fields, interleaved with
      // later_* IDs. The later_text_view_N suffixes therefore do not match the textViewN field
      // numbers.
      id = ResourceIds.decide_text_view;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.later_text_view_4;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.later_text_view_5;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ResourceIds.later_text_view_6;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ResourceIds.decide_text_view_2;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ResourceIds.later_text_view_7;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ResourceIds.later_text_view_8;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ResourceIds.later_text_view_9;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ResourceIds.decide_text_view_3;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Kept as a plain View, so any view with this ID satisfies the check. It is the last lookup,
      // so it is reached only when all twenty-one earlier views exist.
      id = ResourceIds.decide_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a RelativeLayout throws ClassCastException
      // only after every child was found.
      return new DecideLaterBinding((RelativeLayout) rootView, imageView, linearLayout,
          linearLayout2, linearLayout3, relativeLayout, relativeLayout2, relativeLayout3,
          linearLayout4, relativeLayout4, textView, textView2, textView3, textView4, textView5,
          textView6, textView7, textView8, textView9, textView10, textView11, textView12, view);
    }
    // For example, if later_text_view_3 is missing, the message carries that entry's full resource
    // name and decide_text_view onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent the root gets no layout params until the caller attaches it elsewhere.
   */
  public static DecideLaterBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
