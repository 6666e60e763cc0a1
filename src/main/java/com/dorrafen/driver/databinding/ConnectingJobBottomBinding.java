/*
 * Binds the bottom panel of a job screen, a ConstraintLayout root holding a status button, a
 * parent LinearLayout and seven text views for pickup, drop-off, item and job details. The inflate
 * overloads inflate LayoutIds.connectingJobBottom and forward the tree to bind. bind takes content
 * from the root itself, then looks up the nine children in declaration order and throws on the
 * first absent ID. A built instance keeps all ten view references final and non-null for that one
 * tree.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ConnectingJobBottomBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, filled by cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Button jobStatusBtn;

  /**
   * Looked up by ID below the root; it is separate from content, which is the root.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textDropoffAddress;

  @NonNull
  public final TextView textDropoffPersonInfo;

  @NonNull
  public final TextView textHeavyLoadItems;

  @NonNull
  public final TextView textItemType;

  /**
   * Bound from ResourceIds.textJobID, so the layout must use that exact ID spelling.
   */
  @NonNull
  public final TextView textJobID;

  @NonNull
  public final TextView textPickupAddress;

  @NonNull
  public final TextView textPickupPersonInfo;

  /**
   * Arguments are stored in the order given, so the constructor call in bind must list them in
   * this same order to keep each field on the right view.
   */
  private ConnectingJobBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull Button jobStatusBtn,
      @NonNull LinearLayout layoutParent, @NonNull TextView textDropoffAddress,
      @NonNull TextView textDropoffPersonInfo, @NonNull TextView textHeavyLoadItems,
      @NonNull TextView textItemType, @NonNull TextView textJobID,
      @NonNull TextView textPickupAddress, @NonNull TextView textPickupPersonInfo) {
    this.rootView = rootView;
    this.content = content;
    this.jobStatusBtn = jobStatusBtn;
    this.layoutParent = layoutParent;
    this.textDropoffAddress = textDropoffAddress;
    this.textDropoffPersonInfo = textDropoffPersonInfo;
    this.textHeavyLoadItems = textHeavyLoadItems;
    this.textItemType = textItemType;
    this.textJobID = textJobID;
    this.textPickupAddress = textPickupAddress;
    this.textPickupPersonInfo = textPickupPersonInfo;
  }

  @NonNull
  public static ConnectingJobBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectingJobBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested; the addView below then
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.connectingJobBottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectingJobBottomBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the labeled block can name the first
    // failure.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // missing-ID check.
      final ConstraintLayout content = (ConstraintLayout) rootView;

      // Lookups run in this order, and when several IDs are absent only the first one in this
      // sequence is reported.
      id = ResourceIds.jobStatusBtn;
      Button jobStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusBtn == null) {
        break missingId;
      }

      id = ResourceIds.layoutParent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = ResourceIds.textDropoffAddress;
      TextView textDropoffAddress = ViewBindings.findChildViewById(rootView, id);
      if (textDropoffAddress == null) {
        break missingId;
      }

      id = ResourceIds.textDropoffPersonInfo;
      TextView textDropoffPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (textDropoffPersonInfo == null) {
        break missingId;
      }

      id = ResourceIds.textHeavyLoadItems;
      TextView textHeavyLoadItems = ViewBindings.findChildViewById(rootView, id);
      if (textHeavyLoadItems == null) {
        break missingId;
      }

      id = ResourceIds.textItemType;
      TextView textItemType = ViewBindings.findChildViewById(rootView, id);
      if (textItemType == null) {
        break missingId;
      }

      id = ResourceIds.textJobID;
      TextView textJobID = ViewBindings.findChildViewById(rootView, id);
      if (textJobID == null) {
        break missingId;
      }

      id = ResourceIds.textPickupAddress;
      TextView textPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (textPickupAddress == null) {
        break missingId;
      }

      id = ResourceIds.textPickupPersonInfo;
      TextView textPickupPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPickupPersonInfo == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and content are the same object.
      return new ConnectingJobBottomBinding((ConstraintLayout) rootView, content, jobStatusBtn,
          layoutParent, textDropoffAddress, textDropoffPersonInfo, textHeavyLoadItems, textItemType,
          textJobID, textPickupAddress, textPickupPersonInfo);
    }
    // Example: if textItemType is absent, the jobStatusBtn through textHeavyLoadItems lookups
    // succeed, id holds ResourceIds.textItemType, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
