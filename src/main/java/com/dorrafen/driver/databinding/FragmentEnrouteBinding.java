/*
 * Wraps the inflated fragment_enroute layout and exposes its children as typed, final fields, so
 * callers need no repeated ID lookups. Both inflate entry points go through inflateAndAttach,
 * which inflates the layout and hands the root to bind. bind looks up every required child by
 * resource ID, casts it to its widget type and turns the two included sub-layouts into their own
 * binding objects. Only then does it call the private constructor. A missing child stops binding
 * with a NullPointerException naming the ID, so an instance exists only when every field could be
 * filled.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds no logic beyond lookup; every field is final and set once by the private constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentEnrouteBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * A binding object for an included layout rather than a view; its own bind call fills it from
   * the view found under the bottomSheet ID.
   */
  @NonNull
  public final EnrouteCoordinateBottomLayoutBinding bottomSheet;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final LinearLayout rowPanel8;

  @NonNull
  public final CardView driverCard;

  @NonNull
  public final LinearLayout rowPanel2;

  /**
   * After bind this holds the root view itself, the same object as rootLayout, because bind passes
   * the cast root in this argument position instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final ImageView statusIcon7;

  @NonNull
  public final ImageView statusIcon9;

  @NonNull
  public final LinearLayout rowPanel6;

  @NonNull
  public final ImageView statusIcon4;

  @NonNull
  public final LinearLayout rowPanel3;

  /**
   * The root RelativeLayout of the inflated tree; bind also passes this same object as
   * detailsLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView statusIcon15;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final LinearLayout rowPanel4;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final ImageView statusIcon1;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final ImageView statusIcon5;

  @NonNull
  public final ImageView statusIcon6;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final ImageView statusIcon2;

  /**
   * Like bottomSheet, a nested binding built by BookingPartnerLayoutBinding.bind from the view
   * with the bookingPartner ID.
   */
  @NonNull
  public final BookingPartnerLayoutBinding bookingPartner;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView statusIcon11;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout rowPanel1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View dimOverlay;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ListView routeList;

  @NonNull
  public final ImageView statusIcon13;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView statusIcon8;

  @NonNull
  public final View topView;

  @NonNull
  public final RecyclerView stopsList;

  @NonNull
  public final ImageView statusIcon10;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView statusIcon3;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final ImageView statusIcon12;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final ImageView statusIcon14;

  @NonNull
  public final LinearLayout rowPanel5;

  @NonNull
  public final LinearLayout rowPanel7;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView fareText;
  /**
   * Only reachable through bind, which has already null-checked every argument. Several parameters
   * share a type, such as View, ImageView, LinearLayout and TextView, so a swapped argument in
   * bind's final call would compile without error; that call's order must match this list exactly.
   */
  private FragmentEnrouteBinding(@NonNull RelativeLayout rootLayout, @NonNull View topView,
      @NonNull View dimOverlay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EnrouteCoordinateBottomLayoutBinding bottomSheet, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView titleText, @NonNull Button actionButton,
      @NonNull LinearLayout contentLayout, @NonNull View separatorView,
      @NonNull RelativeLayout mapContainer, @NonNull ImageView statusIcon1,
      @NonNull ImageView statusIcon2, @NonNull ImageView statusIcon3, @NonNull ImageView statusIcon4,
      @NonNull ImageView statusIcon5, @NonNull ImageView statusIcon6, @NonNull ImageView statusIcon7,
      @NonNull ImageView statusIcon8, @NonNull ImageView statusIcon9, @NonNull ImageView statusIcon10,
      @NonNull ImageView statusIcon11, @NonNull ImageView statusIcon12,
      @NonNull ImageView statusIcon13, @NonNull ImageView statusIcon14,
      @NonNull ImageView statusIcon15, @NonNull LinearLayout infoPanel,
      @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout rowPanel1,
      @NonNull LinearLayout rowPanel2, @NonNull LinearLayout rowPanel3,
      @NonNull LinearLayout rowPanel4, @NonNull LinearLayout rowPanel5,
      @NonNull LinearLayout rowPanel6, @NonNull LinearLayout rowPanel7,
      @NonNull LinearLayout rowPanel8, @NonNull ListView routeList, @NonNull ImageView arrowIcon,
      @NonNull ConstraintLayout summaryLayout, @NonNull TextView summaryText,
      @NonNull BookingPartnerLayoutBinding bookingPartner, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout overlayLayout, @NonNull RelativeLayout detailsLayout,
      @NonNull RecyclerView stopsList, @NonNull View spacerView, @NonNull TextView etaText,
      @NonNull CardView driverCard, @NonNull TextView fareText, @NonNull View dividerView,
      @NonNull LinearLayout bottomPanel, @NonNull TextView distanceText,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour) {
    // Each field takes the argument reference directly; nothing is validated here, since bind has
    // already done the checks.
    this.rootLayout = rootLayout;
    this.topView = topView;
    this.dimOverlay = dimOverlay;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomSheet = bottomSheet;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.separatorView = separatorView;
    this.mapContainer = mapContainer;
    this.statusIcon1 = statusIcon1;
    this.statusIcon2 = statusIcon2;
    this.statusIcon3 = statusIcon3;
    this.statusIcon4 = statusIcon4;
    this.statusIcon5 = statusIcon5;
    this.statusIcon6 = statusIcon6;
    this.statusIcon7 = statusIcon7;
    this.statusIcon8 = statusIcon8;
    this.statusIcon9 = statusIcon9;
    this.statusIcon10 = statusIcon10;
    this.statusIcon11 = statusIcon11;
    this.statusIcon12 = statusIcon12;
    this.statusIcon13 = statusIcon13;
    this.statusIcon14 = statusIcon14;
    this.statusIcon15 = statusIcon15;
    this.infoPanel = infoPanel;
    this.footerLayout = footerLayout;
    this.rowPanel1 = rowPanel1;
    this.rowPanel2 = rowPanel2;
    this.rowPanel3 = rowPanel3;
    this.rowPanel4 = rowPanel4;
    this.rowPanel5 = rowPanel5;
    this.rowPanel6 = rowPanel6;
    this.rowPanel7 = rowPanel7;
    this.rowPanel8 = rowPanel8;
    this.routeList = routeList;
    this.arrowIcon = arrowIcon;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.bookingPartner = bookingPartner;
    this.progressBar = progressBar;
    this.overlayLayout = overlayLayout;
    this.detailsLayout = detailsLayout;
    this.stopsList = stopsList;
    this.spacerView = spacerView;
    this.etaText = etaText;
    this.driverCard = driverCard;
    this.fareText = fareText;
    this.dividerView = dividerView;
    this.bottomPanel = bottomPanel;
    this.distanceText = distanceText;
    this.statusLayout = statusLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  /**
   * Inflates with no parent, so the inflater ignores the layout_ attributes on the root element;
   * the caller is responsible for adding the returned root to a container.
   */
  @NonNull
  public static FragmentEnrouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Uses parent only as a source of layout parameters and for the optional addView. When
   * attachToParent is true the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentEnrouteBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes become parameters
    // suited to the parent type, while the call still returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(LayoutIds.fragment_enroute, parent, false);
    // Attachment happens before bind, so the view is already in the parent even if bind then
    // throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not the parent, so every lookup starts from the inflated
    // tree.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated view, which must be a RelativeLayout because it is
   * cast to one. A child that is present but has a different widget type fails its cast with a
   * ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  @SuppressWarnings("AssignmentExpressionWithConstantValue")
  public static FragmentEnrouteBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the child that was not
    // found. For example, if topView and dimOverlay are found but coordinatorLayout is not, id is
    // left at ResourceIds.coordinatorLayout for the message.
    int id;
    // Each required child is looked up in turn; the first missing one is reported below.
    missingId: {
      // topView is checked first, so a layout missing several children reports only whichever
      // comes earliest in this sequence.
      id = ResourceIds.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = ResourceIds.dimOverlay;
      View dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      id = ResourceIds.coordinatorLayout;
      // A cast of null yields null, so the check that follows still catches a missing view.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ResourceIds.bottomSheet;
      // Only the included layout's outer view is looked up here; the children inside it are
      // handled by the nested bind call.
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method before any of the remaining
      // lookups run.
      EnrouteCoordinateBottomLayoutBinding bottomSheet = EnrouteCoordinateBottomLayoutBinding.bind(bottomSheetView);

      id = ResourceIds.primaryButton;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Resource entry names mix styles, such as header_layout beside headerLayout; when tracing a
      // view, search by the ResourceIds constant rather than the field name.
      id = ResourceIds.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.mapContainer;
      RelativeLayout mapContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Each of the fifteen status icons is looked up in numeric order, cast to ImageView and
      // required.
      id = ResourceIds.statusIcon1;
      ImageView statusIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon1 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon2;
      ImageView statusIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon2 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon3;
      ImageView statusIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon3 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon4;
      ImageView statusIcon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon4 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon5;
      ImageView statusIcon5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon5 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon6;
      ImageView statusIcon6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon6 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon7;
      ImageView statusIcon7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon7 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon8;
      ImageView statusIcon8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon8 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon9;
      ImageView statusIcon9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon9 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon10;
      ImageView statusIcon10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon10 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon11;
      ImageView statusIcon11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon11 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon12;
      ImageView statusIcon12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon12 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon13;
      ImageView statusIcon13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon13 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon14;
      ImageView statusIcon14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon14 == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon15;
      ImageView statusIcon15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon15 == null) {
        break missingId;
      }

      id = ResourceIds.infoPanel;
      LinearLayout infoPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The eight row panels follow the same pattern, each cast to LinearLayout.
      id = ResourceIds.rowPanel1;
      LinearLayout rowPanel1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowPanel1 == null) {
        break missingId;
      }

      id = ResourceIds.rowPanel2;
      LinearLayout rowPanel2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowPanel2 == null) {
        break missingId;
      }

      id = ResourceIds.rowPanel3;
      LinearLayout rowPanel3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowPanel3 == null) {
        break missingId;
      }

      id = ResourceIds.rowPanel4;
      LinearLayout rowPanel4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowPanel4 == null) {
        break missingId;
      }

      id = ResourceIds.rowPanel5;
      LinearLayout rowPanel5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowPanel5 == null) {
        break missingId;
      }

      id = ResourceIds.rowPanel6;
      LinearLayout rowPanel6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowPanel6 == null) {
        break missingId;
      }

      id = ResourceIds.rowPanel7;
      LinearLayout rowPanel7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowPanel7 == null) {
        break missingId;
      }

      id = ResourceIds.rowPanel8;
      LinearLayout rowPanel8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowPanel8 == null) {
        break missingId;
      }

      id = ResourceIds.routeList;
      ListView routeList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (routeList == null) {
        break missingId;
      }

      id = ResourceIds.arrow_icon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ResourceIds.summary_layout;
      ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = ResourceIds.summaryText;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.bookingPartner;
      // Same handling as the bottom sheet: the included layout's outer view is located first, then
      // bound separately.
      View bookingPartnerView = ViewBindings.findChildViewById(rootView, id);
      if (bookingPartnerView == null) {
        break missingId;
      }
      BookingPartnerLayoutBinding bookingPartner = BookingPartnerLayoutBinding.bind(bookingPartnerView);

      id = ResourceIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.overlayLayout;
      RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The root is itself one of the exposed views, so it is not searched for but simply cast;
      // this reference is later passed in the detailsLayout position of the constructor.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ResourceIds.stopsList;
      RecyclerView stopsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stopsList == null) {
        break missingId;
      }

      id = ResourceIds.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ResourceIds.etaText;
      TextView etaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etaText == null) {
        break missingId;
      }

      id = ResourceIds.driverCard;
      CardView driverCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (driverCard == null) {
        break missingId;
      }

      id = ResourceIds.fare_text;
      TextView fareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      id = ResourceIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.bottomPanel;
      LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.distanceText;
      TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = ResourceIds.statusLayout;
      ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = ResourceIds.labelOne;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.labelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.labelThree;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ResourceIds.labelFour;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The root is cast
      // again for the rootLayout parameter, and the rootLayout local fills the detailsLayout slot.
      return new FragmentEnrouteBinding((RelativeLayout) rootView, topView, dimOverlay,
          coordinatorLayout, bottomSheet, primaryButton, secondaryButton, headerLayout, titleText,
          actionButton, contentLayout, separatorView, mapContainer, statusIcon1, statusIcon2,
          statusIcon3, statusIcon4, statusIcon5, statusIcon6, statusIcon7, statusIcon8, statusIcon9,
          statusIcon10, statusIcon11, statusIcon12, statusIcon13, statusIcon14, statusIcon15,
          infoPanel, footerLayout, rowPanel1, rowPanel2, rowPanel3, rowPanel4, rowPanel5, rowPanel6,
          rowPanel7, rowPanel8, routeList, arrowIcon, summaryLayout, summaryText, bookingPartner,
          progressBar, overlayLayout, rootLayout, stopsList, spacerView, etaText, driverCard,
          fareText, dividerView, bottomPanel, distanceText, statusLayout, labelOne, labelTwo,
          labelThree, labelFour);
    }
    // Runs only after a break. getResourceName turns the stored id into its full package, type and
    // entry name, so the message names the first missing child rather than showing a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
