/*
 * Binds the note_air_port_layout layout, a ConstraintLayout root with seventeen plain child views
 * and four included sub-layouts. The inflate methods create the root and pass it to bind, which
 * finds every child by ID in a fixed order. For each included sub-layout, bind finds its root view
 * and passes it to that sub-layout's own bind, so the nested binding is built before the next
 * lookup runs. If any lookup returns null, binding stops and bind throws, naming that ID.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.SquaredImageView;

import androidx.viewbinding.ViewBindings;

/**
 * com.dorrafen.driver.databinding.NoteAirPortLayoutBinding
 * 视图绑定：note_air_port_layout 布局
 */
public final class NoteAirPortLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is built by AirePortDetailForInfoBinding.bind from the included view, not taken
   * directly from a lookup. The three binding fields below are filled the same way by their own
   * classes.
   */
  @NonNull
  public final AirePortDetailForInfoBinding airportDetail;

  @NonNull
  public final NewCommonDistanceTypeLayoutBinding distanceType;

  @NonNull
  public final NewCommonFareTypeLayoutBinding fareType;

  @NonNull
  public final NewCommonPaymentTypeLayoutBinding paymentType;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout boxLayout;

  /**
   * container is found under the root by its own ID (airport_container), so it is a different view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout extraLayout;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final LinearLayout listRow;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * SquaredImageView is a project view type. The generic lookup assigns to it directly, so a view
   * of another class under airport_photo throws ClassCastException in bind.
   */
  @NonNull
  public final SquaredImageView photo;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The arguments follow the lookup order in bind, not the field order. With twenty-two parameters
   * that repeat types such as View and TextView, two swapped arguments would still compile, so
   * callers must keep the positions aligned.
   */
  private NoteAirPortLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AirePortDetailForInfoBinding airportDetail,
      @NonNull ConstraintLayout container, @NonNull NewCommonDistanceTypeLayoutBinding distanceType,
      @NonNull NewCommonFareTypeLayoutBinding fareType,
      @NonNull NewCommonPaymentTypeLayoutBinding paymentType, @NonNull LinearLayout infoRow,
      @NonNull SquaredImageView photo, @NonNull LinearLayout listRow,
      @NonNull ConstraintLayout boxLayout, @NonNull View divider1, @NonNull Button actionButton,
      @NonNull View divider2, @NonNull RatingBar ratingBar, @NonNull TextView nameText,
      @NonNull TextView addressText, @NonNull TextView phoneText,
      @NonNull ConstraintLayout extraLayout, @NonNull TextView hintText,
      @NonNull TextView valueText, @NonNull View divider3, @NonNull View divider4) {
    this.rootView = rootView;
    this.airportDetail = airportDetail;
    this.container = container;
    this.distanceType = distanceType;
    this.fareType = fareType;
    this.paymentType = paymentType;
    this.infoRow = infoRow;
    this.photo = photo;
    this.listRow = listRow;
    this.boxLayout = boxLayout;
    this.divider1 = divider1;
    this.actionButton = actionButton;
    this.divider2 = divider2;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.extraLayout = extraLayout;
    this.hintText = hintText;
    this.valueText = valueText;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @NonNull
  public static NoteAirPortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteAirPortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. attachToParent is honoured afterwards by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.note_air_port_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteAirPortLayoutBinding bind(@NonNull View rootView) {
    // 任一必需子视图缺失时跳出，报告其 ID
    int id;
    // There are twenty-one lookups, from airport_detail to airport_divider4. The first that
    // returns null ends the block, and later ones are not tried.
    missingId: {
      id = ResourceIds.airport_detail;
      View airportDetail = ViewBindings.findChildViewById(rootView, id);
      if (airportDetail == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found. Any exception it throws leaves this
      // method at once, before container and the later children are looked up.
      AirePortDetailForInfoBinding binding_airportDetail = AirePortDetailForInfoBinding.bind(airportDetail);

      id = ResourceIds.airport_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.distance_type;
      View distanceType = ViewBindings.findChildViewById(rootView, id);
      if (distanceType == null) {
        break missingId;
      }
      // This follows the same pattern as airport_detail: the included root is found first, and a
      // null breaks out with distance_type as the reported ID. Otherwise the nested binding is
      // built.
      NewCommonDistanceTypeLayoutBinding binding_distanceType = NewCommonDistanceTypeLayoutBinding.bind(distanceType);

      id = ResourceIds.fare_type;
      View fareType = ViewBindings.findChildViewById(rootView, id);
      if (fareType == null) {
        break missingId;
      }
      // A missing fare_type root is reported only when airport_detail, container and distance_type
      // were all found, because the lookups run in that order.
      NewCommonFareTypeLayoutBinding binding_fareType = NewCommonFareTypeLayoutBinding.bind(fareType);

      id = ResourceIds.payment_type;
      View paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }
      // This is the last of the four nested bindings. Every lookup after it returns a plain view.
      NewCommonPaymentTypeLayoutBinding binding_paymentType = NewCommonPaymentTypeLayoutBinding.bind(paymentType);

      id = ResourceIds.airport_info_row;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = ResourceIds.airport_photo;
      SquaredImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = ResourceIds.airport_list_row;
      LinearLayout listRow = ViewBindings.findChildViewById(rootView, id);
      if (listRow == null) {
        break missingId;
      }

      id = ResourceIds.airport_box_layout;
      ConstraintLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = ResourceIds.airport_divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ResourceIds.airport_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.airport_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ResourceIds.airport_rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.airport_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.airport_address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ResourceIds.airport_phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ResourceIds.airport_extra_layout;
      ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = ResourceIds.airport_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.airport_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.airport_divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ResourceIds.airport_divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // rootView is cast only here. A root that is not a ConstraintLayout passes all twenty-one
      // lookups and then fails with ClassCastException while the binding is being built.
      return new NoteAirPortLayoutBinding((ConstraintLayout) rootView, binding_airportDetail,
          container, binding_distanceType, binding_fareType, binding_paymentType, infoRow, photo,
          listRow, boxLayout, divider1, actionButton, divider2, ratingBar, nameText, addressText,
          phoneText, extraLayout, hintText, valueText, divider3, divider4);
    }
    // For example, if airport_hint_text was the first missing child, id holds that ID and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
