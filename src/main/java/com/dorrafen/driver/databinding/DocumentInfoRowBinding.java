/*
 * Wraps an inflated document row in typed view references. bind searches below the root for seven
 * children in layout order and stops at the first absent one. It then reuses the root for both
 * rootView and docRow, so callers reach the row container without a separate lookup. The same row
 * layout can be bound several times on one screen, because each search covers only the root it is
 * given.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one document row: its title, status icon, expiry text and change-request status. The row
 * itself is the root, so an include gives it the include's id.
 */
public final class DocumentInfoRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is taken from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout docRow;

  @NonNull
  public final TextView docStatus;

  @NonNull
  public final TextView docTitle;

  @NonNull
  public final View expiryDivider;

  @NonNull
  public final TextView expiryInfo;

  @NonNull
  public final TextView expiryLabel;

  @NonNull
  public final LinearLayout llDocStatus;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Argument order follows the lookup order in bind, not the alphabetical order of the fields.
   */
  private DocumentInfoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout docRow, @NonNull TextView docTitle, @NonNull ImageView statusIcon,
      @NonNull TextView expiryLabel, @NonNull View expiryDivider, @NonNull TextView expiryInfo,
      @NonNull LinearLayout llDocStatus, @NonNull TextView docStatus) {
    this.rootView = rootView;
    this.docRow = docRow;
    this.docTitle = docTitle;
    this.statusIcon = statusIcon;
    this.expiryLabel = expiryLabel;
    this.expiryDivider = expiryDivider;
    this.expiryInfo = expiryInfo;
    this.llDocStatus = llDocStatus;
    this.docStatus = docStatus;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static DocumentInfoRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id searched most recently, so after a break it names the first missing
    // view. For example, a row lacking expiryLabel fails on that id even if docStatus is also
    // absent.
    missingId: {
      id = ResourceIds.docTitle;
      TextView docTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTitle == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ResourceIds.expiryLabel;
      TextView expiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = ResourceIds.expiryDivider;
      View expiryDivider = ViewBindings.findChildViewById(rootView, id);
      if (expiryDivider == null) {
        break missingId;
      }

      id = ResourceIds.expiryInfo;
      TextView expiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (expiryInfo == null) {
        break missingId;
      }

      id = ResourceIds.llDocStatus;
      LinearLayout llDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDocStatus == null) {
        break missingId;
      }

      id = ResourceIds.docStatus;
      TextView docStatus = ViewBindings.findChildViewById(rootView, id);
      if (docStatus == null) {
        break missingId;
      }

      // docRow is the root itself; an include that overrides the root's id gives it that id.
      return new DocumentInfoRowBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          docTitle, statusIcon, expiryLabel, expiryDivider, expiryInfo, llDocStatus, docStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
