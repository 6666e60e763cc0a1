/*
 * Binds the new_short_location_view layout, a ConstraintLayout root holding four ImageViews and
 * three TextViews. Both inflate overloads create the root and hand it to bind. bind finds each
 * child by ID and casts the root to fill the content field. It either returns a binding with every
 * field filled or throws, naming the first missing child.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * com.dorrafen.driver.databinding.NewShortLocationViewBinding
 * 视图绑定：new_short_location_view 布局
 */
public final class NewShortLocationViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * The parameter order differs from the field order: content comes after the four icons. bind
   * passes its arguments in this same order.
   */
  private NewShortLocationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ConstraintLayout content, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3) {
    this.rootView = rootView;
    this.content = content;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @NonNull
  public static NewShortLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewShortLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so a true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(LayoutIds.new_short_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewShortLocationViewBinding bind(@NonNull View rootView) {
    // 任一必需子视图缺失时跳出，报告其 ID
    int id;
    // Lookups run icons 1 to 4, then labels 1 to 3. If icon3 and label2 are both missing, only
    // icon3 is reported.
    missingId: {
      id = ResourceIds.short_location_icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ResourceIds.short_location_icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = ResourceIds.short_location_icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = ResourceIds.short_location_icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      // The cast happens only after all four icons are found, so a missing icon is reported before
      // a wrong root type.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.short_location_label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.short_location_label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.short_location_label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // content and rootView are the same ConstraintLayout object.
      return new NewShortLocationViewBinding((ConstraintLayout) rootView, icon1, icon2, icon3, icon4,
          content, label1, label2, label3);
    }
    // Resources.getResourceName turns the numeric ID into its resource name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
