/*
 * Binds the notice_board_detail_view layout: a ConstraintLayout root with a title TextView and a
 * WebView. Both inflate methods pass the new root to bind. bind finds the two children by ID and
 * throws naming the first one missing.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * com.dorrafen.driver.databinding.NoticeBoardDetailViewBinding
 * 视图绑定：notice_board_detail_view 布局，标题标签titleText、内容标签webView
 */
public final class NoticeBoardDetailViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * The binding only holds the WebView; nothing here configures it or loads content into it.
   */
  @NonNull
  public final WebView webView;

  private NoticeBoardDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.webView = webView;
  }

  @NonNull
  public static NoticeBoardDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBoardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(LayoutIds.notice_board_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBoardDetailViewBinding bind(@NonNull View rootView) {
    // 任一必需子视图缺失时跳出，报告其 ID
    int id;
    missingId: {
      id = ResourceIds.notice_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The WebView is looked up second, so when both children are missing the title's ID is
      // reported.
      id = ResourceIds.notice_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a wrong root type fails only once both children have
      // been found.
      return new NoticeBoardDetailViewBinding((ConstraintLayout) rootView, titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
