/*
 * Gives typed access to the bank info screen layout: its buttons, header and section containers,
 * titles, icons and three RecyclerViews. inflate creates the layout and passes the root to bind.
 * bind checks eighteen children in three runs of six, each starting with a button and ending with
 * a list. It throws a NullPointerException naming the first absent id, and only when every lookup
 * succeeds does the private constructor store the views.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class DriverComplianceBankInfoViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView1;

  @NonNull
  public final RecyclerView listView2;

  @NonNull
  public final RecyclerView listView3;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Holds the view found at info_icon_1; the constructor stores that parameter under this field
   * name.
   */
  @NonNull
  public final ImageView bankArrow;

  @NonNull
  public final ImageView iconView2;

  /**
   * Holds the view found at info_icon_3.
   */
  @NonNull
  public final ImageView creditCardArrow;

  @NonNull
  public final ImageView iconView4;

  /**
   * Holds the view found at info_icon_5.
   */
  @NonNull
  public final ImageView debitArrow;

  @NonNull
  public final ImageView iconView6;

  @NonNull
  public final ConstraintLayout sectionLayout1;

  @NonNull
  public final ConstraintLayout sectionLayout2;

  @NonNull
  public final TextView sectionTitleView1;

  @NonNull
  public final TextView sectionTitleView2;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments are positional and follow bind's lookup order. Six ImageViews, three Buttons and
   * three RecyclerViews share types, so a swap among same-typed arguments compiles but binds the
   * wrong view.
   */
  private DriverComplianceBankInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button primaryButton, @NonNull TextView titleView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconView1,
      @NonNull ImageView iconView2, @NonNull RecyclerView listView1, @NonNull Button secondaryButton,
      @NonNull ImageView iconView3, @NonNull ImageView iconView4,
      @NonNull ConstraintLayout sectionLayout1, @NonNull TextView sectionTitleView1,
      @NonNull RecyclerView listView2, @NonNull Button tertiaryButton,
      @NonNull ImageView iconView5, @NonNull ImageView iconView6,
      @NonNull ConstraintLayout sectionLayout2, @NonNull TextView sectionTitleView2,
      @NonNull RecyclerView listView3) {
    this.rootView = rootView;
    this.listView1 = listView1;
    this.listView2 = listView2;
    this.listView3 = listView3;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.headerLayout = headerLayout;
    // The odd-numbered icon parameters are stored under different names: iconView1 in bankArrow,
    // iconView3 in creditCardArrow and iconView5 in debitArrow. The even-numbered ones keep their
    // parameter names.
    this.bankArrow = iconView1;
    this.iconView2 = iconView2;
    this.creditCardArrow = iconView3;
    this.iconView4 = iconView4;
    this.debitArrow = iconView5;
    this.iconView6 = iconView6;
    this.sectionLayout1 = sectionLayout1;
    this.sectionLayout2 = sectionLayout2;
    this.sectionTitleView1 = sectionTitleView1;
    this.sectionTitleView2 = sectionTitleView2;
    this.titleView = titleView;
  }

  @NonNull
  public static DriverComplianceBankInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverComplianceBankInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.driver_compliance_bank_info_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a missing child throws only after the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static DriverComplianceBankInfoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the id being checked, so the first absent view in order is reported. For
    // example, if the first ten lookups succeed and info_section_title_1 is missing, the message
    // names info_section_title_1, and later ids such as info_list_2 are never checked.
    missingId: {
      id = ResourceIds.info_primary_button;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.info_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.info_header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The ImageView, ConstraintLayout, RecyclerView and Button casts below each throw
      // ClassCastException, not the missing-view error, when a found view has another type.
      id = ResourceIds.info_icon_1;
      ImageView iconView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView1 == null) {
        break missingId;
      }

      id = ResourceIds.info_icon_2;
      ImageView iconView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView2 == null) {
        break missingId;
      }

      id = ResourceIds.info_list_1;
      RecyclerView listView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = ResourceIds.info_secondary_button;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.info_icon_3;
      ImageView iconView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView3 == null) {
        break missingId;
      }

      id = ResourceIds.info_icon_4;
      ImageView iconView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView4 == null) {
        break missingId;
      }

      id = ResourceIds.info_section_layout_1;
      ConstraintLayout sectionLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.info_section_title_1;
      TextView sectionTitleView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView1 == null) {
        break missingId;
      }

      id = ResourceIds.info_list_2;
      RecyclerView listView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView2 == null) {
        break missingId;
      }

      id = ResourceIds.info_tertiary_button;
      Button tertiaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = ResourceIds.info_icon_5;
      ImageView iconView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView5 == null) {
        break missingId;
      }

      id = ResourceIds.info_icon_6;
      ImageView iconView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView6 == null) {
        break missingId;
      }

      id = ResourceIds.info_section_layout_2;
      ConstraintLayout sectionLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.info_section_title_2;
      TextView sectionTitleView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView2 == null) {
        break missingId;
      }

      id = ResourceIds.info_list_3;
      RecyclerView listView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eighteen children are found; a
      // root of another type fails at this point.
      return new DriverComplianceBankInfoViewBinding((ConstraintLayout) rootView, primaryButton,
          titleView, headerLayout, iconView1, iconView2, listView1, secondaryButton, iconView3,
          iconView4, sectionLayout1, sectionTitleView1, listView2, tertiaryButton, iconView5,
          iconView6, sectionLayout2, sectionTitleView2, listView3);
    }
    // The resource name of the failing id forms the message suffix; an id unknown to the resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
