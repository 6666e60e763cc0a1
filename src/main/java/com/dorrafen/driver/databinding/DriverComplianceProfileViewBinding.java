/*
 * Binds the inflated profile layout's root ConstraintLayout and nine required descendants into
 * final fields, so callers reach them without searching by id. inflate and inflateWithParent build
 * the view tree from LayoutIds.driverComplianceProfileView and hand it to bind. bind looks up each
 * child beneath the root in a fixed order, wraps the four tile views in their own
 * DriverComplianceProfileViewTileBinding, and throws on the first id it cannot find. A binding is
 * only produced when every field has been found.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DriverComplianceProfileViewBinding {
  /**
   * Same object bind was given, cast to ConstraintLayout only after every lookup has succeeded.
   */
  private final ConstraintLayout rootLayout;

  public final View statusView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * Each tile field is a nested binding made by DriverComplianceProfileViewTileBinding.bind on
   * that tile's root view, so the tile's own children are resolved within that tile and not across
   * the whole profile.
   */
  public final DriverComplianceProfileViewTileBinding firstTile;

  public final DriverComplianceProfileViewTileBinding secondTile;

  public final DriverComplianceProfileViewTileBinding thirdTile;

  public final DriverComplianceProfileViewTileBinding fourthTile;

  public final LinearLayout listLayout;

  public final TextView titleText;

  private DriverComplianceProfileViewBinding(ConstraintLayout rootLayout, View statusView,
      ImageView leftIcon, ImageView rightIcon, DriverComplianceProfileViewTileBinding firstTile,
      DriverComplianceProfileViewTileBinding secondTile,
      DriverComplianceProfileViewTileBinding thirdTile,
      DriverComplianceProfileViewTileBinding fourthTile, LinearLayout listLayout,
      TextView titleText) {
    this.rootLayout = rootLayout;
    this.statusView = statusView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstTile = firstTile;
    this.secondTile = secondTile;
    this.thirdTile = thirdTile;
    this.fourthTile = fourthTile;
    this.listLayout = listLayout;
    this.titleText = titleText;
  }

  public static DriverComplianceProfileViewBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent, when non-null, to build the root's
    // layout parameters, and returns the layout root rather than parent; attaching is then done by
    // hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.driverComplianceProfileView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DriverComplianceProfileViewBinding bind(View rootView) {
    // A missing child leaves the block with its id still in "id".
    int id;
    // Labeled block: a failed lookup breaks out with id still naming that view. The block ends in
    // a return, so the code after it runs only on a miss.
    missingId: {
      id = ResourceIds.profileStatusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ResourceIds.profileLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.profileRightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.profileFirstTile;
      View firstTileView = ViewBindings.findChildViewById(rootView, id);
      if (firstTileView == null) {
        break missingId;
      }
      // The tile is bound as soon as its view is found, so a missing child inside the first tile
      // throws, naming that child's id, before the second tile is looked up.
      DriverComplianceProfileViewTileBinding firstTile = DriverComplianceProfileViewTileBinding.bind(firstTileView);

      id = ResourceIds.profileSecondTile;
      View secondTileView = ViewBindings.findChildViewById(rootView, id);
      if (secondTileView == null) {
        break missingId;
      }
      DriverComplianceProfileViewTileBinding secondTile = DriverComplianceProfileViewTileBinding.bind(secondTileView);

      id = ResourceIds.profileThirdTile;
      View thirdTileView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTileView == null) {
        break missingId;
      }
      DriverComplianceProfileViewTileBinding thirdTile = DriverComplianceProfileViewTileBinding.bind(thirdTileView);

      id = ResourceIds.profileFourthTile;
      View fourthTileView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTileView == null) {
        break missingId;
      }
      DriverComplianceProfileViewTileBinding fourthTile = DriverComplianceProfileViewTileBinding.bind(fourthTileView);

      id = ResourceIds.profileListLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.profileTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens only here, so a root that is not a ConstraintLayout but lacks a child
      // reports the missing id; a complete one fails with ClassCastException.
      return new DriverComplianceProfileViewBinding((ConstraintLayout) rootView, statusView,
          leftIcon, rightIcon, firstTile, secondTile, thirdTile, fourthTile, listLayout, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing title text reports the name behind ResourceIds.profileTitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DriverComplianceProfileViewBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflateWithParent(inflater, null, false);
  }
}
