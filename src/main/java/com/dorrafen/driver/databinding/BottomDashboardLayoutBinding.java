/*
 * Gives typed access to the bottom dashboard layout, which includes a nested short location layout
 * alongside buttons, icons, texts and layouts under a ConstraintLayout root. The inflate overloads
 * inflate LayoutIds.bottom_dashboard_layout detached, optionally add it to a parent, and call
 * bind. bind finds the title, then the included view, which it binds through
 * ShortLocationLayoutBinding.bind, then casts the root and looks up twelve more children in order.
 * A missing child stops it with a NullPointerException naming that resource.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class BottomDashboardLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding over the included view rather than a plain view. The included layout's
   * children are reached through this binding's own fields.
   */
  @NonNull
  public final ShortLocationLayoutBinding shortLocation;

  /**
   * Same object as the private rootView. bind passes its single cast of the root for both.
   */
  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Arguments are stored by position. Several parameters share a type, so a reordered call would
   * compile and swap views.
   */
  private BottomDashboardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ShortLocationLayoutBinding shortLocation,
      @NonNull ConstraintLayout locationLayout, @NonNull ImageView iconView,
      @NonNull Button actionButton, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull LinearLayout bottomBar, @NonNull ImageView badgeIcon, @NonNull TextView badgeText,
      @NonNull ConstraintLayout profileLayout, @NonNull TextView nameText,
      @NonNull TextView emailText, @NonNull ImageView avatarImage,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.shortLocation = shortLocation;
    this.locationLayout = locationLayout;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.bottomBar = bottomBar;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
    this.profileLayout = profileLayout;
    this.nameText = nameText;
    this.emailText = emailText;
    this.avatarImage = avatarImage;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static BottomDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false. A true attachToParent adds the root to the parent with addView
   * and needs a non-null parent.
   */
  @NonNull
  public static BottomDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.bottom_dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run in a fixed order, each storing its id before searching, so the first null
   * result breaks out with that id held for the message.
   */
  @NonNull
  public static BottomDashboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.dashboardTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The included layout is found here as a plain View. Only its presence is checked before it
      // is handed to the nested bind.
      id = ResourceIds.dashboardShortLocation;
      View shortLocation = ViewBindings.findChildViewById(rootView, id);
      if (shortLocation == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, before the remaining lookups.
      // Anything it throws is not caught here, so it leaves bind directly rather than through the
      // missingId break and the message below.
      ShortLocationLayoutBinding binding_shortLocation = ShortLocationLayoutBinding.bind(shortLocation);

      // The cast runs after the title and included view are found. A root of another type fails
      // here with ClassCastException, before the remaining lookups.
      ConstraintLayout locationLayout = (ConstraintLayout) rootView;

      id = ResourceIds.dashboardIconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.dashboardActionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.dashboardFirstIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.dashboardSecondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.dashboardBottomBar;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ResourceIds.dashboardBadgeIcon;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ResourceIds.dashboardBadgeText;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ResourceIds.dashboardProfileLayout;
      ConstraintLayout profileLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = ResourceIds.dashboardNameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.dashboardEmailText;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ResourceIds.dashboardAvatarImage;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.dashboardFooterLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // locationLayout is passed twice, as the private root and as the locationLayout field, so
      // both refer to the inflated root.
      return new BottomDashboardLayoutBinding(locationLayout, titleText,
          binding_shortLocation, locationLayout, iconView, actionButton, firstIcon, secondIcon,
          bottomBar, badgeIcon, badgeText, profileLayout, nameText, emailText, avatarImage,
          footerLayout);
    }
    // Reached only by a break from this method's own lookups. It names the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
