/*
 * Binds the notes_common_layout layout: a ConstraintLayout root, kept as notesContainer, plus a
 * title TextView, a body TextView and a divider View. The inflate methods pass the new root to
 * bind. bind casts the root, finds the three children by ID, and throws naming the first one
 * missing.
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
 * com.dorrafen.driver.databinding.NotesCommonLayoutBinding
 * 视图绑定：notes_common_layout 布局
 */
public final class NotesCommonLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout notesContainer;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter names differ from the field names. container fills notesContainer and bodyText
   * fills notesText; bind passes the root as container and the notes_body_text view as bodyText.
   */
  private NotesCommonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout container, @NonNull TextView bodyText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.notesContainer = container;
    this.notesText = bodyText;
    this.titleText = titleText;
  }

  @NonNull
  public static NotesCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added below instead, and that
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.notes_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesCommonLayoutBinding bind(@NonNull View rootView) {
    // 任一必需子视图缺失时跳出，报告其 ID
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException even if
      // every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.notes_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.notes_body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The divider is checked last, so it is reported only when both text views were found.
      id = ResourceIds.notesDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The argument order is divider, then container, then body, then title, matching the
      // constructor rather than the lookup order.
      return new NotesCommonLayoutBinding((ConstraintLayout) rootView, divider, container,
          bodyText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
