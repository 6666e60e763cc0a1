/*
 * Collects the views of the ConstraintLayout-rooted LayoutIds.fragmentSetting layout: three
 * labels, a divider, an included appearance tab and six included setting layouts. All six setting
 * layouts share one binding class, SettingLayoutBinding, each bound to the view found at its own
 * id. The six fields therefore have the same type but separate view trees. inflate leads to bind,
 * which checks eleven ids in order and wraps included layouts as it goes. It builds the object
 * only when all eleven exist and otherwise throws a NullPointerException naming the first absent
 * id.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentSettingBinding {
  /**
   * One of six fields of the same SettingLayoutBinding type. A swap among them in bind's
   * constructor call would compile, so that argument order alone ties each field to its id.
   */
  @NonNull
  public final SettingLayoutBinding secondSettingLayout;

  @NonNull
  public final SettingLayoutBinding fourthSettingLayout;

  @NonNull
  public final SettingLayoutBinding thirdSettingLayout;

  /**
   * Kept as a plain View: bind does no cast for it, so any view class at that id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * The root passed to bind, narrowed to ConstraintLayout only after every child is found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingLayoutBinding fifthSettingLayout;

  @NonNull
  public final SettingLayoutBinding firstSettingLayout;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final AppearanceTabBinding appearanceTab;

  @NonNull
  public final SettingLayoutBinding sixthSettingLayout;

  /**
   * Only stores its arguments; bind has already checked that every one of them exists.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull AppearanceTabBinding appearanceTab,
      @NonNull SettingLayoutBinding firstSettingLayout,
      @NonNull SettingLayoutBinding secondSettingLayout, @NonNull View divider,
      @NonNull SettingLayoutBinding thirdSettingLayout,
      @NonNull SettingLayoutBinding fourthSettingLayout,
      @NonNull SettingLayoutBinding fifthSettingLayout,
      @NonNull SettingLayoutBinding sixthSettingLayout, @NonNull TextView seventhLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.appearanceTab = appearanceTab;
    this.firstSettingLayout = firstSettingLayout;
    this.secondSettingLayout = secondSettingLayout;
    this.divider = divider;
    this.thirdSettingLayout = thirdSettingLayout;
    this.fourthSettingLayout = fourthSettingLayout;
    this.fifthSettingLayout = fifthSettingLayout;
    this.sixthSettingLayout = sixthSettingLayout;
    this.seventhLabel = seventhLabel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater receives parent only for layout params. A true attachToParent requires a
    // non-null parent for the addView call below.
    View root = inflater.inflate(LayoutIds.fragmentSetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = ResourceIds.settingFirstLabel;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.settingSecondLabel;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The appearance tab is the first included layout checked. It is wrapped by
      // AppearanceTabBinding before any setting layout is searched.
      id = ResourceIds.appearanceTab;
      View appearanceTab = ViewBindings.findChildViewById(rootView, id);
      if (appearanceTab == null) {
        break missingId;
      }
      AppearanceTabBinding binding_appearanceTab = AppearanceTabBinding.bind(appearanceTab);

      id = ResourceIds.settingFirstSettingLayout;
      View firstSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstSettingLayout == null) {
        break missingId;
      }
      // Each setting layout gets its own SettingLayoutBinding.bind call on its own subtree; the
      // six calls share only the class.
      SettingLayoutBinding binding_firstSettingLayout = SettingLayoutBinding.bind(firstSettingLayout);

      id = ResourceIds.secondSettingLayout;
      View secondSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondSettingLayout == null) {
        break missingId;
      }
      SettingLayoutBinding binding_secondSettingLayout = SettingLayoutBinding.bind(secondSettingLayout);

      // The divider is looked up between the second and third setting layouts. Unlike them, it is
      // neither cast nor wrapped.
      id = ResourceIds.settingDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.settingThirdSettingLayout;
      View thirdSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdSettingLayout == null) {
        break missingId;
      }
      SettingLayoutBinding binding_thirdSettingLayout = SettingLayoutBinding.bind(thirdSettingLayout);

      id = ResourceIds.fourth_setting_layout;
      View fourthSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthSettingLayout == null) {
        break missingId;
      }
      SettingLayoutBinding binding_fourthSettingLayout = SettingLayoutBinding.bind(fourthSettingLayout);

      id = ResourceIds.fifthSettingLayout;
      View fifthSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthSettingLayout == null) {
        break missingId;
      }
      SettingLayoutBinding binding_fifthSettingLayout = SettingLayoutBinding.bind(fifthSettingLayout);

      id = ResourceIds.sixth_setting_layout;
      View sixthSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthSettingLayout == null) {
        break missingId;
      }
      SettingLayoutBinding binding_sixthSettingLayout = SettingLayoutBinding.bind(sixthSettingLayout);

      id = ResourceIds.settingSeventhLabel;
      TextView seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all eleven lookups. A root of another
      // type fails only at this point, with ClassCastException.
      return new FragmentSettingBinding((ConstraintLayout) rootView, firstLabel, secondLabel,
          binding_appearanceTab, binding_firstSettingLayout, binding_secondSettingLayout, divider,
          binding_thirdSettingLayout, binding_fourthSettingLayout, binding_fifthSettingLayout,
          binding_sixthSettingLayout, seventhLabel);
    }
    // With eleven ordered checks, a layout lacking only the divider and seventhLabel reports the
    // divider's id, since the divider is checked sixth and seventhLabel last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
