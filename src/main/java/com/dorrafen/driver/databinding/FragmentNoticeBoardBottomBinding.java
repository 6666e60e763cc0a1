/*
 * Exposes the nine named children of the notice board bottom layout as typed final fields, among
 * them a web view, three image views and four nested constraint layouts. The inflate overloads
 * build the tree from the layout resource and hand the root to bind. bind checks the children one
 * by one and either returns a fully populated instance or throws naming the first absent id, so a
 * returned instance has no null field.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentNoticeBoardBottomBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final WebView webView;

  /**
   * Filled from ResourceIds.bottomTextView; the field name and the resource id differ.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageViewThird;

  @NonNull
  public final ConstraintLayout layoutFourth;

  private FragmentNoticeBoardBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layoutFirst,
      @NonNull ConstraintLayout layoutSecond, @NonNull ConstraintLayout layoutThird,
      @NonNull ImageView imageViewSecond, @NonNull WebView webView, @NonNull TextView textView,
      @NonNull ImageView imageViewThird, @NonNull ConstraintLayout layoutFourth) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.imageViewSecond = imageViewSecond;
    this.webView = webView;
    this.textView = textView;
    this.imageViewThird = imageViewThird;
    this.layoutFourth = layoutFourth;
  }

  @NonNull
  public static FragmentNoticeBoardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBoardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is attached only after inflation succeeded; with
    // attachToParent true, parent must then be non-null.
    View root = inflater.inflate(LayoutIds.fragment_notice_board_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBoardBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id pointing at the view that
      // was not found. For example, if webView is absent, the five checks before it pass and the
      // error names webView's resource.
      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.layoutFirst;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = ResourceIds.layoutSecond;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = ResourceIds.layoutThird;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = ResourceIds.imageViewSecond;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.bottomTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.imageViewThird;
      ImageView imageViewThird = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThird == null) {
        break missingId;
      }

      id = ResourceIds.layoutFourth;
      ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      return new FragmentNoticeBoardBottomBinding((ConstraintLayout) rootView, imageView,
          layoutFirst, layoutSecond, layoutThird, imageViewSecond, webView, textView,
          imageViewThird, layoutFourth);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message; this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
