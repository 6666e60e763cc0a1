/*
 * Binds a ConstraintLayout holding two TextViews and an ImageView to typed public fields. inflate
 * and inflateAttached inflate the layout and call bind, which finds the three children in order
 * and throws naming the first missing id. The constructor copies each found view into its
 * same-named field, and nothing changes afterward.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ModelAdapterLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  /**
   * Takes the texts before the icon, matching bind's lookup order. The assignments store them into
   * fields declared in a different order, which does not matter.
   */
  private ModelAdapterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView detailText, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.detailText = detailText;
    this.nameText = nameText;
  }

  public static ModelAdapterLayoutBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching. The separate addView runs only on request and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.modelAdapterLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModelAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // textTwelveId is nameText and textThirteenId is detailText. Each id is stored before its
      // lookup so the failure message can name it.
      id = ResourceIds.textTwelveId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.textThirteenId;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.iconSixId;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all three children are found.
      return new ModelAdapterLayoutBinding((ConstraintLayout) rootView, nameText, detailText,
          iconView);
    }
    // id still names the lookup that returned null, and getResourceName gives the readable form
    // used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ModelAdapterLayoutBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
