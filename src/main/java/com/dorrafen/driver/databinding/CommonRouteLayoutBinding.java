/*
 * Binds the route layout, a ConstraintLayout root with eight required descendants, to typed public
 * fields for a single view tree. The inflate overloads inflate LayoutIds.commonRouteLayout and
 * pass the result to bind. bind fills one field by casting the root itself and looks the rest up
 * by ID, throwing on the first one that is absent. Most fields carry names that differ from the
 * resource IDs they are read from, and the private constructor is where that mapping happens.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class CommonRouteLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching below it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView destinationIcon;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final RecyclerView stopsRecyclerView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final TextView destinationAddressText;

  @NonNull
  public final TextView sourceAddressText;

  /**
   * bind throws when the viewOutline ID is absent, so this field is never null in a built
   * instance.
   */
  @NonNull
  public final View optionalView;

  /**
   * Parameters keep the ID names and are stored under different field names: getDropoutLocation
   * becomes destinationIcon, getLocation becomes sourceIcon, routeList becomes stopsRecyclerView,
   * viewChevron becomes stopIcon, viewDropoutLoc becomes destinationAddressText, viewLocation
   * becomes sourceAddressText, and viewOutline becomes optionalView.
   */
  private CommonRouteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView getDropoutLocation,
      @NonNull ImageView getLocation, @NonNull RecyclerView routeList,
      @NonNull TextView textTitle, @NonNull ImageView viewChevron,
      @NonNull TextView viewDropoutLoc, @NonNull TextView viewLocation,
      @NonNull View viewOutline) {
    this.rootView = rootView;
    this.container = container;
    this.destinationIcon = getDropoutLocation;
    this.sourceIcon = getLocation;
    this.stopsRecyclerView = routeList;
    this.textTitle = textTitle;
    this.stopIcon = viewChevron;
    this.destinationAddressText = viewDropoutLoc;
    this.sourceAddressText = viewLocation;
    this.optionalView = viewOutline;
  }

  @NonNull
  public static CommonRouteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; otherwise it only supplies layout params
   * during inflation.
   */
  @NonNull
  public static CommonRouteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.commonRouteLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRouteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-ID check.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookup order decides which ID is reported when several are absent: the earliest one in
      // this sequence wins.
      id = ResourceIds.getDropoutLocation;
      ImageView getDropoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (getDropoutLocation == null) {
        break missingId;
      }

      id = ResourceIds.getLocation;
      ImageView getLocation = ViewBindings.findChildViewById(rootView, id);
      if (getLocation == null) {
        break missingId;
      }

      id = ResourceIds.routeList;
      RecyclerView routeList = ViewBindings.findChildViewById(rootView, id);
      if (routeList == null) {
        break missingId;
      }

      id = ResourceIds.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ResourceIds.viewChevron;
      ImageView viewChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewChevron == null) {
        break missingId;
      }

      id = ResourceIds.viewDropoutLoc;
      TextView viewDropoutLoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDropoutLoc == null) {
        break missingId;
      }

      id = ResourceIds.viewLocation;
      TextView viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = ResourceIds.viewOutline;
      // Typed as plain View, so any view class carrying this ID is accepted.
      View viewOutline = ViewBindings.findChildViewById(rootView, id);
      if (viewOutline == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so rootView and container end up as
      // the same object.
      return new CommonRouteLayoutBinding((ConstraintLayout) rootView, container,
          getDropoutLocation, getLocation, routeList, textTitle, viewChevron, viewDropoutLoc,
          viewLocation, viewOutline);
    }
    // Reached only through a break; id names the lookup that failed, resolved to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
