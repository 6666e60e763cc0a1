/*
 * Binds a screen made of a RelativeLayout root with an included toolbar and a WebView, both
 * required. bind resolves the toolbar first and wraps it in ToolbarBinding, then finds the
 * WebView. Whichever is missing first is reported by its ID.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddDirectDebitAccountBinding
{
  private final RelativeLayout rootView;
  
  public final ToolbarBinding toolbar;
  
  public final WebView webView;
  
  private FragmentAddDirectDebitAccountBinding(RelativeLayout rootView, ToolbarBinding toolbar, WebView webView)
  {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }
  
  public static FragmentAddDirectDebitAccountBinding bind(View view)
  {
    // i tracks the ID being looked up, so the throw below names whichever of the two views was
    // missing.
    int i = ResourceIds.toolbar;
    View toolbarView = ViewBindings.findChildViewById(view, i);
    if (toolbarView != null)
    {
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
      i = ResourceIds.direct_debit_web_view;
      WebView webView = (WebView)ViewBindings.findChildViewById(view, i);
      if (webView != null) {
        // The root is cast to RelativeLayout only after both children were found.
        return new FragmentAddDirectDebitAccountBinding((RelativeLayout)view, toolbar, webView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
  
  public static FragmentAddDirectDebitAccountBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static FragmentAddDirectDebitAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(LayoutIds.fragment_add_direct_debit_account, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
