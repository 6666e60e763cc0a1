/*
 * Binds the views of a decision list-item layout whose root is a CoordinatorLayout, exposing four
 * image views, a container, four text views and a plain view. Callers obtain it from inflate, from
 * inflateAndAttach, or from bind on an existing root. bind checks ten IDs in a fixed order and
 * throws on the first one absent, so a returned binding always has every field non-null.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

public final class DecideLateAdapterLayoutBinding {
  private final CoordinatorLayout rootView;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ConstraintLayout constraintLayout;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final View view;

  /**
   * Parameters are positional and two share a type in several runs, so the argument order in bind
   * must match this list exactly.
   */
  private DecideLateAdapterLayoutBinding(CoordinatorLayout rootView, ImageView imageView,
      ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3,
      TextView textView4, View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view = view;
  }

  /**
   * The view is inflated detached and added to parent only when attachToParent is true. A true
   * flag with a null parent throws at addView.
   */
  public static DecideLateAdapterLayoutBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.decide_late_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup sets id first, and the first null breaks out of the labeled block with id still
   * pointing at it. The root is cast to CoordinatorLayout only once all ten views are found.
   */
  public static DecideLateAdapterLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.adapter_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.adapter_image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.adapter_image_view_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ResourceIds.adapter_image_view_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The decide_* IDs are also looked up in DecideLaterBinding, where decide_container is typed
      // as a LinearLayout. Each search only covers its own root, and the generic result is cast to
      // the declared type on assignment, so a view of another type here throws ClassCastException.
      id = ResourceIds.decide_container;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.adapter_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.decide_text_view;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.decide_text_view_2;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.decide_text_view_3;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.decide_view;
      // The result is kept as a plain View, so any view type carrying this ID satisfies the
      // lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DecideLateAdapterLayoutBinding((CoordinatorLayout) rootView, imageView, imageView2,
          imageView3, imageView4, constraintLayout, textView, textView2, textView3, textView4, view);
    }
    // For example, a layout lacking decide_text_view_2 yields a message with that entry's full
    // name, and decide_text_view_3 and decide_view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent layout
   * params.
   */
  public static DecideLateAdapterLayoutBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
