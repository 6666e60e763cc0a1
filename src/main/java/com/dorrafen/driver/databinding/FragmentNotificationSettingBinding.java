/*
 * Binds the notification settings layout, which holds six switches, ten text views, two buttons
 * and seven constraint layouts, one of them the root itself. inflate produces the tree and passes
 * it to bind, which looks up twenty-four children by id in a fixed order. It builds the instance
 * only when every lookup succeeded. A failed lookup stops the sequence at once and throws a
 * NullPointerException carrying that id's resource name, so later views are never searched.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationSettingBinding {
  /**
   * The inflated root; bind also stores this same view in layoutFirst.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * switchFirst comes first in lookup order, so a layout lacking it reports switchFirst regardless
   * of what else is absent.
   */
  @NonNull
  public final SwitchCompat switchFirst;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final SwitchCompat switchSecond;

  /**
   * Not a child view: bind assigns the root here, so layoutFirst and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout layoutFirst;

  /**
   * Looked up after the root step; buttonFirst and buttonSecond use plain ids matching their field
   * names.
   */
  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  /**
   * Filled from ResourceIds.settingLayoutSecond; layouts two to seven all use ids with the setting
   * prefix rather than the field names.
   */
  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final ConstraintLayout layoutFourth;

  @NonNull
  public final ConstraintLayout layoutFifth;

  @NonNull
  public final ConstraintLayout layoutSixth;

  @NonNull
  public final ConstraintLayout layoutSeventh;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final SwitchCompat switchThird;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final SwitchCompat switchFourth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final SwitchCompat switchFifth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final SwitchCompat switchSixth;

  /**
   * Private so that instances come only from bind, which ensures each argument was found. The
   * parameter order must match the call at the end of bind, since many arguments share a type and
   * a swap would still compile.
   */
  private FragmentNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchFirst, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull SwitchCompat switchSecond, @NonNull ConstraintLayout layoutFirst,
      @NonNull Button buttonFirst, @NonNull Button buttonSecond,
      @NonNull ConstraintLayout layoutSecond, @NonNull ConstraintLayout layoutThird,
      @NonNull ConstraintLayout layoutFourth, @NonNull ConstraintLayout layoutFifth,
      @NonNull ConstraintLayout layoutSixth, @NonNull ConstraintLayout layoutSeventh,
      @NonNull TextView textThird, @NonNull TextView textFourth, @NonNull SwitchCompat switchThird,
      @NonNull TextView textFifth, @NonNull TextView textSixth, @NonNull SwitchCompat switchFourth,
      @NonNull TextView textSeventh, @NonNull TextView textEighth,
      @NonNull SwitchCompat switchFifth, @NonNull TextView textNinth, @NonNull TextView textTenth,
      @NonNull SwitchCompat switchSixth) {
    this.rootView = rootView;
    this.switchFirst = switchFirst;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.switchSecond = switchSecond;
    this.layoutFirst = layoutFirst;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.layoutSeventh = layoutSeventh;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.switchThird = switchThird;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.switchFourth = switchFourth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.switchFifth = switchFifth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.switchSixth = switchSixth;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot is false and the attach is done
    // manually, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after the root was already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root created by inflate or elsewhere; it must be a ConstraintLayout, and each of the
   * twenty-four ids must be found beneath it.
   */
  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order: the first two switches with their text views, then the root
      // step, the buttons, the layouts, and the remaining text and switch groups. The error names
      // the earliest id in this order that is absent.
      id = ResourceIds.switchFirst;
      SwitchCompat switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = ResourceIds.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ResourceIds.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ResourceIds.switchSecond;
      SwitchCompat switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      // No lookup and no id assignment here, so id still holds switchSecond. The cast cannot
      // produce null, so this step never triggers the error, but a non-ConstraintLayout root
      // throws ClassCastException.
      ConstraintLayout layoutFirst = (ConstraintLayout) rootView;

      id = ResourceIds.buttonFirst;
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = ResourceIds.buttonSecond;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = ResourceIds.settingLayoutSecond;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = ResourceIds.settingLayoutThird;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      // For example, when settingLayoutFourth is absent, the eight earlier lookups succeed, id is
      // set to settingLayoutFourth, the null result breaks out, and the message names that
      // resource. Layouts five to seven are never searched.
      id = ResourceIds.settingLayoutFourth;
      ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = ResourceIds.settingLayoutFifth;
      ConstraintLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifth == null) {
        break missingId;
      }

      id = ResourceIds.settingLayoutSixth;
      ConstraintLayout layoutSixth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSixth == null) {
        break missingId;
      }

      id = ResourceIds.settingLayoutSeventh;
      ConstraintLayout layoutSeventh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeventh == null) {
        break missingId;
      }

      // From here on the views come in groups of two text views followed by a switch, running from
      // textThird, textFourth, switchThird through textNinth, textTenth, switchSixth.
      id = ResourceIds.textThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = ResourceIds.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = ResourceIds.switchThird;
      SwitchCompat switchThird = ViewBindings.findChildViewById(rootView, id);
      if (switchThird == null) {
        break missingId;
      }

      id = ResourceIds.textFifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = ResourceIds.textSixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = ResourceIds.switchFourth;
      SwitchCompat switchFourth = ViewBindings.findChildViewById(rootView, id);
      if (switchFourth == null) {
        break missingId;
      }

      id = ResourceIds.textSeventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = ResourceIds.textEighth;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = ResourceIds.switchFifth;
      SwitchCompat switchFifth = ViewBindings.findChildViewById(rootView, id);
      if (switchFifth == null) {
        break missingId;
      }

      id = ResourceIds.textNinth;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = ResourceIds.textTenth;
      TextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      // Last lookup: once switchSixth is found, all twenty-four searched views are non-null and
      // the constructor call cannot fail on a missing view.
      id = ResourceIds.switchSixth;
      SwitchCompat switchSixth = ViewBindings.findChildViewById(rootView, id);
      if (switchSixth == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; the first is the cast root, which together with
      // the earlier cast gives rootView and layoutFirst the same object.
      return new FragmentNotificationSettingBinding((ConstraintLayout) rootView, switchFirst,
          textFirst, textSecond, switchSecond, layoutFirst, buttonFirst, buttonSecond, layoutSecond,
          layoutThird, layoutFourth, layoutFifth, layoutSixth, layoutSeventh, textThird, textFourth,
          switchThird, textFifth, textSixth, switchFourth, textSeventh, textEighth, switchFifth,
          textNinth, textTenth, switchSixth);
    }
    // Only reached by a break; id is the id set immediately before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
