/*
 * Binds the notice_adapter_view layout: a ConstraintLayout root, an inner ConstraintLayout and
 * three TextViews, all children found by ID. The inflate methods create the root and hand it to
 * bind. bind returns a filled binding, or throws naming the first child it could not find.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * com.dorrafen.driver.databinding.NoticeAdapterViewBinding
 * 视图绑定：notice_adapter_view 布局
 */
public final class NoticeAdapterViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is looked up by notice_item_layout under the root, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private NoticeAdapterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView dateText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static NoticeAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true it is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(LayoutIds.notice_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeAdapterViewBinding bind(@NonNull View rootView) {
    // 任一必需子视图缺失时跳出，报告其 ID
    int id;
    // The lookup order is item layout, date, subtitle, then title. If the date and title are both
    // absent, only the date's ID is reported.
    missingId: {
      id = ResourceIds.notice_item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = ResourceIds.notice_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.notice_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.notice_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a
      // ConstraintLayout fails last with ClassCastException.
      return new NoticeAdapterViewBinding((ConstraintLayout) rootView, itemLayout, dateText,
          subtitleText, titleText);
    }
    // id was last set by the lookup that returned null, so the message names that child's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
