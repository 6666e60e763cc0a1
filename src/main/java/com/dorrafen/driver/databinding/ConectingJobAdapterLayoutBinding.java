/*
 * Binds a job list item layout whose ConstraintLayout root holds text, image and layout children
 * plus two included sub-layouts. The inflate overloads inflate LayoutIds.conectingJobAdapterLayout
 * and pass the tree to bind. bind takes one field from the root itself, looks up the others by ID
 * in a fixed order, and wraps the two included views in their own binding classes by calling those
 * classes' bind methods. The first null lookup stops the sequence, and bind then throws with that
 * ID's resource name. The result is a holder of final fields for one view tree.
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

public final class ConectingJobAdapterLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jublDetailsId;

  /**
   * Refers to the root view itself, assigned by casting rather than by lookup, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout linearId;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView redImageId;

  /**
   * Holds a nested binding object rather than the raw included view; bind builds it from the view
   * found under ResourceIds.routeInfo.
   */
  @NonNull
  public final CommonDistanceSmallBinding routeInfo;

  /**
   * Also a nested binding, built by CommonBankDetailSmallBinding.bind from the view under
   * ResourceIds.selectedBankDetail.
   */
  @NonNull
  public final CommonBankDetailSmallBinding selectedBankDetail;

  @NonNull
  public final ImageView user;

  /**
   * Distinct from linearId: this one is looked up by its own ID below the root, while linearId is
   * the root.
   */
  @NonNull
  public final ConstraintLayout usrmnglinearId;

  @NonNull
  public final TextView usrmnglinearId1;

  @NonNull
  public final TextView usrmnglinearId2;

  @NonNull
  public final TextView userdetailsId;

  /**
   * Takes the two included sub-layouts already wrapped in their binding classes, so callers reach
   * their children through routeInfo and selectedBankDetail, not through this class.
   */
  private ConectingJobAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jublDetailsId, @NonNull ConstraintLayout linearId,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageView logo,
      @NonNull ImageView redImageId, @NonNull CommonDistanceSmallBinding routeInfo,
      @NonNull CommonBankDetailSmallBinding selectedBankDetail, @NonNull ImageView user,
      @NonNull ConstraintLayout usrmnglinearId, @NonNull TextView usrmnglinearId1,
      @NonNull TextView usrmnglinearId2, @NonNull TextView userdetailsId) {
    this.rootView = rootView;
    this.jublDetailsId = jublDetailsId;
    this.linearId = linearId;
    this.linearLayout = linearLayout;
    this.logo = logo;
    this.redImageId = redImageId;
    this.routeInfo = routeInfo;
    this.selectedBankDetail = selectedBankDetail;
    this.user = user;
    this.usrmnglinearId = usrmnglinearId;
    this.usrmnglinearId1 = usrmnglinearId1;
    this.usrmnglinearId2 = usrmnglinearId2;
    this.userdetailsId = userdetailsId;
  }

  @NonNull
  public static ConectingJobAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConectingJobAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below, only when asked, and
    // then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.conectingJobAdapterLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConectingJobAdapterLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so a break always reports the failing view.
    int id;
    missingId: {
      id = ResourceIds.jublDetailsId;
      TextView jublDetailsId = ViewBindings.findChildViewById(rootView, id);
      if (jublDetailsId == null) {
        break missingId;
      }

      // This cast comes after the jublDetailsId lookup, so an absent jublDetailsId is reported as
      // a missing view before a root of the wrong type raises ClassCastException.
      final ConstraintLayout linearId = (ConstraintLayout) rootView;

      id = ResourceIds.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.redImageId;
      ImageView redImageId = ViewBindings.findChildViewById(rootView, id);
      if (redImageId == null) {
        break missingId;
      }

      id = ResourceIds.routeInfo;
      // Typed as plain View because the included layout is wrapped in its own binding on the next
      // step, not used directly.
      View routeInfo = ViewBindings.findChildViewById(rootView, id);
      if (routeInfo == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which receives the found view as its root;
      // this runs before the later lookups, so work on this sub-layout precedes the checks for
      // user and the views after it.
      CommonDistanceSmallBinding binding_routeInfo = CommonDistanceSmallBinding.bind(routeInfo);

      id = ResourceIds.selectedBankDetail;
      View selectedBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (selectedBankDetail == null) {
        break missingId;
      }
      // Same delegation for the second included layout, again only after the null check above, so
      // the nested bind never receives null.
      CommonBankDetailSmallBinding binding_selectedBankDetail = CommonBankDetailSmallBinding.bind(selectedBankDetail);

      id = ResourceIds.user;
      ImageView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = ResourceIds.usrmnglinearId;
      ConstraintLayout usrmnglinearId = ViewBindings.findChildViewById(rootView, id);
      if (usrmnglinearId == null) {
        break missingId;
      }

      id = ResourceIds.usrmnglinearId1;
      TextView usrmnglinearId1 = ViewBindings.findChildViewById(rootView, id);
      if (usrmnglinearId1 == null) {
        break missingId;
      }

      id = ResourceIds.usrmnglinearId2;
      TextView usrmnglinearId2 = ViewBindings.findChildViewById(rootView, id);
      if (usrmnglinearId2 == null) {
        break missingId;
      }

      id = ResourceIds.userdetailsId;
      TextView userdetailsId = ViewBindings.findChildViewById(rootView, id);
      if (userdetailsId == null) {
        break missingId;
      }

      // rootView and linearId are separate casts of the same root, so both fields point to one
      // object.
      return new ConectingJobAdapterLayoutBinding((ConstraintLayout) rootView, jublDetailsId,
          linearId, linearLayout, logo, redImageId, binding_routeInfo, binding_selectedBankDetail,
          user, usrmnglinearId, usrmnglinearId1, usrmnglinearId2, userdetailsId);
    }
    // Example: if usrmnglinearId1 is absent, every earlier lookup and both nested binds succeed,
    // id holds ResourceIds.usrmnglinearId1, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
