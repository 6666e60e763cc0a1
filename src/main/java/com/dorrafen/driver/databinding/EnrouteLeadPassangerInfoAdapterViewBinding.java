/*
 * Gives typed access to six child views of a layout with a ConstraintLayout root. Both inflate
 * methods inflate without attaching, add the root to the parent only when asked, and end in bind.
 * bind looks up each child in a fixed order, throws with the resource name of the first one
 * missing, and otherwise passes the views to the private constructor.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.SquaredImageView;

import androidx.viewbinding.ViewBindings;

public final class EnrouteLeadPassangerInfoAdapterViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView callIcon;

  public final LinearLayout infoLayout;

  public final TextView leadName;

  /**
   * Typed as the app's SquaredImageView, so the view under this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  public final SquaredImageView leadPic;

  public final TextView phoneNo;

  public final ImageView textIcon;

  private EnrouteLeadPassangerInfoAdapterViewBinding(ConstraintLayout rootView,
      ImageView callIcon, LinearLayout infoLayout, TextView leadName,
      SquaredImageView leadPic, TextView phoneNo, ImageView textIcon) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.infoLayout = infoLayout;
    this.leadName = leadName;
    this.leadPic = leadPic;
    this.phoneNo = phoneNo;
    this.textIcon = textIcon;
  }

  public static EnrouteLeadPassangerInfoAdapterViewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnrouteLeadPassangerInfoAdapterViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root rather than parent, which bind
    // requires; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.enrouteLeadPassangerInfoAdapterView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EnrouteLeadPassangerInfoAdapterViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order (info layout, picture, call icon, text icon, name, phone) differs from
      // constructor order; it decides which id is reported when several are absent, here the info
      // layout first.
      id = ResourceIds.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.leadPic;
      SquaredImageView leadPic = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadPic == null) {
        break missingId;
      }

      id = ResourceIds.callIcon;
      ImageView callIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = ResourceIds.textIcon;
      ImageView textIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = ResourceIds.leadName;
      TextView leadName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leadName == null) {
        break missingId;
      }

      id = ResourceIds.phoneNo;
      TextView phoneNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a root of another
      // type throws ClassCastException here rather than earlier.
      return new EnrouteLeadPassangerInfoAdapterViewBinding((ConstraintLayout) rootView, callIcon,
          infoLayout, leadName, leadPic, phoneNo, textIcon);
    }
    // Only reached by a break, so id names the first missing view, for example
    // ResourceIds.callIcon when the info layout and picture were found but the call icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
