/*
 * Wraps an alert layout in typed fields: a title and message TextView, positive, negative and
 * neutral Buttons, and left and right LinearLayouts. The inflate overloads create the view tree
 * and hand it to bind. bind resolves all seven children by id and fails fast on the first one it
 * cannot find. The root is kept privately as a ConstraintLayout, so this binding only fits layouts
 * whose top-level element is of that type.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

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

public final class HtmlAlertLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button neutralButton;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  private HtmlAlertLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView message, @NonNull Button positiveButton, @NonNull Button negativeButton,
      @NonNull Button neutralButton, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @NonNull
  public static HtmlAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but never attached at this step;
    // the explicit addView below is the only place attachment happens.
    View root = inflater.inflate(LayoutIds.html_alert_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlAlertLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run title, message, positive, negative, neutral, left container, right container.
      // If both the title and a button are absent, only the title is reported, because the block
      // exits at the first null.
      id = ResourceIds.html_alert_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.html_alert_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ResourceIds.html_alert_positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ResourceIds.html_alert_negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ResourceIds.html_alert_neutral_button;
      Button neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = ResourceIds.html_alert_left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ResourceIds.html_alert_right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null views; the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new HtmlAlertLayoutBinding((ConstraintLayout) rootView, title, message, positiveButton,
          negativeButton, neutralButton, leftContainer, rightContainer);
    }
    // The missing view is reported as a NullPointerException whose message ends with the resource
    // name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HtmlAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves the root with no generated
    // layout params.
    return inflate(inflater, null, false);
  }
}
