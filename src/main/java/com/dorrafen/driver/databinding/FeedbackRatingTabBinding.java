/*
 * Binds a LinearLayout root to its ten radio buttons, rating1 to rating10, so callers get typed
 * fields instead of calling findViewById. The static bind method looks up each button by id. It
 * stops at the first one that is missing and throws with that id's resource name. It calls the
 * private constructor only when all ten are found. If the root is not a LinearLayout, the cast
 * fails with ClassCastException, and that happens only after every lookup has succeeded.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the ten rating buttons of the feedback sheet, 1 to 10 from the start.
 */
public final class FeedbackRatingTabBinding {
  /**
   * The root view passed to bind, cast to LinearLayout; this class has no getter for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rating1;

  /**
   * Fields are listed in string order, so rating10 sits after rating1, while the constructor takes
   * them in numeric order.
   */
  @NonNull
  public final RadioButton rating10;

  @NonNull
  public final RadioButton rating2;

  @NonNull
  public final RadioButton rating3;

  @NonNull
  public final RadioButton rating4;

  @NonNull
  public final RadioButton rating5;

  @NonNull
  public final RadioButton rating6;

  @NonNull
  public final RadioButton rating7;

  @NonNull
  public final RadioButton rating8;

  @NonNull
  public final RadioButton rating9;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FeedbackRatingTabBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rating1,
      @NonNull RadioButton rating2, @NonNull RadioButton rating3, @NonNull RadioButton rating4,
      @NonNull RadioButton rating5, @NonNull RadioButton rating6, @NonNull RadioButton rating7,
      @NonNull RadioButton rating8, @NonNull RadioButton rating9, @NonNull RadioButton rating10) {
    this.rootView = rootView;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.rating6 = rating6;
    this.rating7 = rating7;
    this.rating8 = rating8;
    this.rating9 = rating9;
    this.rating10 = rating10;
  }

  /**
   * Looks the views up in a fixed order and reports the first one that is missing.
   */
  @NonNull
  public static FeedbackRatingTabBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A break out of missingId skips the return inside and falls through to the throw below; the
    // return is the only way out on success.
    missingId: {
      id = ResourceIds.rating1;
      RadioButton rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = ResourceIds.rating2;
      RadioButton rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = ResourceIds.rating3;
      RadioButton rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = ResourceIds.rating4;
      RadioButton rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }

      id = ResourceIds.rating5;
      RadioButton rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }

      id = ResourceIds.rating6;
      RadioButton rating6 = ViewBindings.findChildViewById(rootView, id);
      if (rating6 == null) {
        break missingId;
      }

      id = ResourceIds.rating7;
      RadioButton rating7 = ViewBindings.findChildViewById(rootView, id);
      if (rating7 == null) {
        break missingId;
      }

      id = ResourceIds.rating8;
      RadioButton rating8 = ViewBindings.findChildViewById(rootView, id);
      if (rating8 == null) {
        break missingId;
      }

      id = ResourceIds.rating9;
      RadioButton rating9 = ViewBindings.findChildViewById(rootView, id);
      if (rating9 == null) {
        break missingId;
      }

      id = ResourceIds.rating10;
      RadioButton rating10 = ViewBindings.findChildViewById(rootView, id);
      if (rating10 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; if rating4 is absent, for example, the lookups
      // for rating5 to rating10 never run.
      return new FeedbackRatingTabBinding((LinearLayout) rootView, rating1, rating2, rating3,
          rating4, rating5, rating6, rating7, rating8, rating9, rating10);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // the resources do not know would throw here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
