/*
 * Gives typed access to the appearance tab layout: three LinearLayout tabs and three icons under a
 * ConstraintLayout root. The inflate overloads inflate LayoutIds.appearance_tab detached, add it
 * to the parent on request, and pass the root to bind. bind casts the root first, then looks up
 * six children by id in a fixed order. It stops with a NullPointerException naming the first id it
 * cannot find, and otherwise builds the binding through the private constructor.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class AppearanceTabBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Set from third_setting_layout. modeOneTab comes from first_setting_layout and modeTwoTab from
   * theme_mode_two_layout, so the order of the fields does not follow the order of the ids.
   */
  @NonNull
  public final LinearLayout defaultModeTab;

  @NonNull
  public final LinearLayout modeOneTab;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout modeTwoTab;

  /**
   * Stores arguments by position. firstLayout, secondLayout and thirdLayout become defaultModeTab,
   * modeOneTab and modeTwoTab, so reordering the call in bind would swap tabs without any error,
   * since all three share a type.
   */
  private AppearanceTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull LinearLayout thirdLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.defaultModeTab = firstLayout;
    this.modeOneTab = secondLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.modeTwoTab = thirdLayout;
  }

  @NonNull
  public static AppearanceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and added to the parent by hand only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static AppearanceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.appearance_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes first, so a root that is not a ConstraintLayout fails before any lookup.
   * Each id is stored before its lookup, so the break leaves the missing view's id ready for the
   * message.
   */
  @NonNull
  public static AppearanceTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.third_setting_layout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.first_setting_layout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.appearanceFirstIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.appearanceSecondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.appearanceThirdIcon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ResourceIds.theme_mode_two_layout;
      LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      return new AppearanceTabBinding((ConstraintLayout) rootView, contentLayout, firstLayout,
          secondLayout, firstIcon, secondIcon, thirdIcon, thirdLayout);
    }
    // Reached only by a break. The missing id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
