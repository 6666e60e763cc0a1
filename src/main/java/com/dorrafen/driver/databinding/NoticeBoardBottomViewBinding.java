/*
 * Binds the notice_board_bottom_view layout: a ConstraintLayout root holding three
 * ConstraintLayouts, two ImageViews and two TextViews. Each of the seven is found by ID; none is
 * taken from the root itself. The inflate methods create the root and pass it to bind. bind either
 * returns a binding with every field set or throws with the resource name of the first child
 * missing.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * com.dorrafen.driver.databinding.NoticeBoardBottomViewBinding
 * 视图绑定：notice_board_bottom_view 布局
 */
public final class NoticeBoardBottomViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the two layouts below it are children found by ID, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor only stores its arguments and checks nothing. Non-null values depend on calls
   * going through bind, which is the only caller shown.
   */
  private NoticeBoardBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout middleLayout,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull TextView bodyText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.middleLayout = middleLayout;
    this.topLayout = topLayout;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.bodyText = bodyText;
    this.titleText = titleText;
  }

  @NonNull
  public static NoticeBoardBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBoardBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with attach set to false, and attachToParent is applied afterwards by
    // addView. That step throws if parent is null.
    View root = inflater.inflate(LayoutIds.notice_board_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBoardBottomViewBinding bind(@NonNull View rootView) {
    // 任一必需子视图缺失时跳出，报告其 ID
    int id;
    // The checks run in a fixed order: bottom, middle and top layouts, left and right icons, body
    // text, then title text. When several children are missing, only the earliest in this order is
    // reported.
    missingId: {
      id = ResourceIds.notice_board_bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.notice_board_middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ResourceIds.notice_board_top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The icons are checked only after all three layouts are found, so a missing layout is
      // reported first.
      id = ResourceIds.notice_board_icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ResourceIds.notice_board_icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = ResourceIds.notice_board_body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The title is the last lookup, so its ID can appear in the message only when the other six
      // children are all present.
      id = ResourceIds.notice_board_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven lookups.
      return new NoticeBoardBottomViewBinding((ConstraintLayout) rootView, bottomLayout,
          middleLayout, topLayout, iconLeft, iconRight, bodyText, titleText);
    }
    // The message is "Missing required view with ID: " followed by the resource name for whichever
    // ID was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
