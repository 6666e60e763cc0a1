/*
 * Inflates the terms-and-conditions layout and binds its single WebView child. The inflate methods
 * delegate to bind, which throws a NullPointerException naming the webView id if that child is
 * absent.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentTermsConditionBinding {
  private final ConstraintLayout rootView;

  public final WebView webView;

  private FragmentTermsConditionBinding(ConstraintLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public static FragmentTermsConditionBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or addView throws.
   */
  public static FragmentTermsConditionBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentTermsCondition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast runs only after the WebView is found.
   */
  public static FragmentTermsConditionBinding bind(View rootView) {
    int id;
    // A missing child view leaves this block and reports the id that was not found.
    missingId: {
      // The only lookup, so a failure always reports ResourceIds.webView.
      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentTermsConditionBinding((ConstraintLayout) rootView, webView);
    }
    // id is always ResourceIds.webView here, since that is the only lookup.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
