/*
 * Binds the common_bank_detail_small layout, a ConstraintLayout root with an icon ImageView and
 * two TextViews. inflate creates the tree and passes it to bind, which also accepts a root built
 * elsewhere. bind exposes the root itself as container and fills the icon, title and value fields
 * from three ID lookups, throwing on the first one not found.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class CommonBankDetailSmallBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; no separate lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameter names differ from the field names: imageView becomes iconImage, textView1 becomes
   * titleText and textView2 becomes valueText.
   */
  private CommonBankDetailSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = imageView;
    this.titleText = textView1;
    this.valueText = textView2;
  }

  @NonNull
  public static CommonBankDetailSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBankDetailSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.common_bank_detail_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBankDetailSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the container view.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // Because the cast comes before any lookup, a root of another type fails with
      // ClassCastException before any ID is checked.
      id = ResourceIds.card_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.detail_text_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.detail_text_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new CommonBankDetailSmallBinding(rootView_, rootView_, imageView, textView1,
          textView2);
    }
    // id names the failed lookup; a missing detail_text_2, for example, is reported after the icon
    // and first text were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
