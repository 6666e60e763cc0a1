/*
 * Binds an upcoming-item body whose root is a CoordinatorLayout. It holds two ConstraintLayouts,
 * seven ImageViews, five TextViews and a nested NewShortLocationViewBinding for an included
 * sub-layout. bind resolves children strictly in declaration order. The included view is found
 * like the others and then wrapped by the nested binding's own bind, and the binding is stored
 * instead of the raw view. Any missing required child ends construction with a
 * NullPointerException naming that child.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

public final class ListBodyUpcomingBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * Holds the binding built from the included view, not the view itself, so its children are
   * reached through this object's fields.
   */
  @NonNull
  public final NewShortLocationViewBinding shortLocation;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  private ListBodyUpcomingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull NewShortLocationViewBinding shortLocation,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ImageView image7, @NonNull ConstraintLayout footer, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5) {
    this.rootView = rootView;
    this.container = container;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.shortLocation = shortLocation;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.footer = footer;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @NonNull
  public static ListBodyUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is decided by the flag below.
    View root = inflater.inflate(LayoutIds.list_body_upcoming, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBodyUpcomingBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id whose lookup failed, because each step assigns it
    // before searching.
    missingId: {
      id = ResourceIds.upcoming_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_short_location;
      // Looked up as a plain View because its concrete children are resolved by the nested binding
      // rather than here.
      View shortLocation = ViewBindings.findChildViewById(rootView, id);
      if (shortLocation == null) {
        break missingId;
      }
      // Runs the nested bind immediately after the null check. Anything that call throws
      // propagates out of this method unchanged, and the later lookups starting with image4 never
      // run.
      NewShortLocationViewBinding binding_shortLocation = NewShortLocationViewBinding.bind(shortLocation);

      id = ResourceIds.upcoming_image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_image7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_footer;
      // A second ConstraintLayout, distinct from container, found by its own id.
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = ResourceIds.upcoming_text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type throws ClassCastException here,
      // after all fourteen lookups have passed.
      return new ListBodyUpcomingBinding((CoordinatorLayout) rootView, container, image1, image2,
          image3, binding_shortLocation, image4, image5, image6, image7, footer, text1, text2, text3,
          text4, text5);
    }
    // Reached only by a break. The resource name of the failing id becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListBodyUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }
}
