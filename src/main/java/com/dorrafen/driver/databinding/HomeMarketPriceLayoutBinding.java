/*
 * Wraps the views of a market price row, whose root is a ConstraintLayout, in typed fields: two
 * ImageViews, a LinearLayout and four TextViews. Both inflate overloads end in bind. bind looks up
 * each child by resource id in a fixed order and either returns a complete instance or throws.
 * Because the constructor is private and only bind calls it, and only after every lookup has
 * succeeded, no instance ever holds a null view field.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class HomeMarketPriceLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView change;

  private HomeMarketPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull LinearLayout container,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView price,
      @NonNull TextView change) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.change = change;
  }

  @NonNull
  public static HomeMarketPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit the parent's type, while
    // false keeps the new view detached so attaching stays under this method's control.
    View root = inflater.inflate(LayoutIds.home_market_price_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMarketPriceLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the first view that could not be found, and the message below can name that view.
    int id;
    missingId: {
      id = ResourceIds.market_price_icon1;
      // findChildViewById searches below rootView and returns null when no view with this id
      // exists there, which the check after each lookup turns into a break.
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ResourceIds.market_price_icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = ResourceIds.market_price_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.market_price_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.market_price_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.market_price_value;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ResourceIds.market_price_change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException, not with the missing-view error.
      return new HomeMarketPriceLayoutBinding((ConstraintLayout) rootView, icon1, icon2, container,
          title, subtitle, price, change);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeMarketPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and nothing is attached, so the
    // caller must supply params when it adds the view.
    return inflate(inflater, null, false);
  }
}
