/*
 * Binds the common_alert_dialog_layout layout: two TextViews, three Buttons and two LinearLayouts
 * under a ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, and
 * passes it to bind; bind can also wrap a tree inflated elsewhere. Lookups run in declaration
 * order and stop at the first missing view, so a returned binding never holds a null field.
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

public final class CommonAlertDialogLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Same-typed parameters sit side by side, so the argument order in bind decides which button or
   * layout lands in which field.
   */
  private CommonAlertDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
  }

  @NonNull
  public static CommonAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the addView below does it instead, which
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.common_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Carries the ID of whichever lookup is in progress, so the error path can name it.
    int id;
    missingId: {
      id = ResourceIds.alert_dialog_text_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.alert_dialog_text_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.alert_dialog_button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.alert_dialog_button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ResourceIds.alert_dialog_button_3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      // The two layouts are looked up last; if alert_dialog_layout_1 is missing, all five earlier
      // views were found and alert_dialog_layout_2 is never searched.
      id = ResourceIds.alert_dialog_layout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.alert_dialog_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      return new CommonAlertDialogLayoutBinding((ConstraintLayout) rootView, textView1, textView2,
          button1, button2, button3, linearLayout1, linearLayout2);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
