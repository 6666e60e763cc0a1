/*
 * Binds the new_job_window_tab layout: a LinearLayout root holding a RadioGroup and two
 * RadioButtons. The inflate methods create the root and hand it to bind. bind finds each child by
 * ID and returns a binding only when all three are present; otherwise it throws with the resource
 * name of the missing one.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

/**
 * com.dorrafen.driver.databinding.NewJobWindowTabBinding
 * 视图绑定：new_job_window_tab 布局
 */
public final class NewJobWindowTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabContent;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton firstTab;

  @NonNull
  public final RadioButton secondTab;

  /**
   * tabContent and rootView receive the same LinearLayout, since bind passes the root for both.
   */
  private NewJobWindowTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabContent, @NonNull RadioGroup tabGroup,
      @NonNull RadioButton firstTab, @NonNull RadioButton secondTab) {
    this.rootView = rootView;
    this.tabContent = tabContent;
    this.tabGroup = tabGroup;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
  }

  @NonNull
  public static NewJobWindowTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewJobWindowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent fails
    // in addView.
    View root = inflater.inflate(LayoutIds.new_job_window_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewJobWindowTabBinding bind(@NonNull View rootView) {
    // 任一必需子视图缺失时跳出，报告其 ID
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when every child exists.
      LinearLayout tabContent = (LinearLayout) rootView;

      id = ResourceIds.job_tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = ResourceIds.job_tab_first;
      RadioButton firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = ResourceIds.job_tab_second;
      RadioButton secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      return new NewJobWindowTabBinding((LinearLayout) rootView, tabContent, tabGroup, firstTab,
          secondTab);
    }
    // This is reached only through a break. id names the first child found missing, in the order
    // group, first tab, second tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
