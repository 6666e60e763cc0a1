/*
 * Inflates the splash layout and binds its three required children: a LinearLayout container and
 * two TextViews. The inflate methods build the tree and pass its root to bind, which looks the
 * children up by id and throws a NullPointerException naming the first one missing.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentSplashBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from ResourceIds.splash_container, not from an id named container.
   */
  public final LinearLayout container;

  public final TextView textView;

  /**
   * Filled from ResourceIds.text_view2; textView comes from splash_text_view.
   */
  public final TextView textView1;

  private FragmentSplashBinding(ConstraintLayout rootView, LinearLayout container, TextView textView,
      TextView textView1) {
    this.rootView = rootView;
    this.container = container;
    this.textView = textView;
    this.textView1 = textView1;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static FragmentSplashBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it. A
    // true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Lookup order decides which id a failure reports: with no
   * splash_container present, the message names that id even if the text views are also absent.
   */
  public static FragmentSplashBinding bind(View rootView) {
    int id;
    // Any missing child view leaves this block and reports the id that was not found.
    missingId: {
      id = ResourceIds.splash_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.splash_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.text_view2;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, container, textView,
              textView1);
    }
    // id still holds the resource id of the lookup that broke out of the block.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
