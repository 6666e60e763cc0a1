/*
 * Gives typed access to the child views of one inflated layout so callers avoid repeated lookups
 * by id. Callers either use one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind looks up every required child under the root in a
 * fixed order, stops at the first one it cannot find and throws with that id's resource name;
 * otherwise it passes all the views to the private constructor in one call. The root is stored as
 * a ConstraintLayout and also exposed as coLayout, and one child is wrapped in its own nested
 * binding rather than stored as a raw view.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.SquaredImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind because the constructor is private, and bind refuses to construct
 * while any lookup is null, so every public field is non-null on a built instance and, being
 * final, never changes afterwards.
 */
public final class EnrouteCoordinateBottomLayoutBinding {
  /**
   * The inflated root, typed by the cast bind applies to it; coLayout refers to this same object.
   */
  private final ConstraintLayout rootView;

  public final ImageView backImage;

  public final ImageView callImage;

  public final TextView cancelReason;

  public final ConstraintLayout cancelReasonLayout;

  /**
   * Not found by id: bind casts the root to ConstraintLayout and passes that, so this field and
   * the private root are one view, and changes made through either show in both.
   */
  public final ConstraintLayout coLayout;

  public final Button completeEndpointBtn;

  public final ImageView dateImage;

  public final ImageView dateImage2;

  public final ConstraintLayout deliveryInfo;

  public final ConstraintLayout detailsLayout;

  public final ScrollView ed;

  public final ImageView etaImage;

  public final ConstraintLayout extraInfoLayout;

  public final ConstraintLayout imageLayout;

  public final ImageView imgAddress;

  public final ImageView imgApt;

  public final ImageView imgApt1;

  public final ImageView imgApt2;

  public final ImageView imgApt3;

  public final ImageView imgApt4;

  public final ImageView imgApt5;

  public final ImageView imgApt6;

  public final ImageView imgApt7;

  public final ImageView imgApt8;

  public final ImageView imgApt9;

  public final ImageView imgCompany;

  /**
   * Typed as the app's SquaredImageView, so the view declared under this id must be that class or
   * a subclass, or the cast in bind throws ClassCastException instead of the missing-view
   * exception.
   */
  public final SquaredImageView imgProfile;

  public final SquaredImageView imgprofile2;

  public final ConstraintLayout layout1;

  public final ConstraintLayout layout2;

  public final ConstraintLayout layout3;

  public final LinearLayout leftColumn;

  public final LinearLayout linearLayout2;

  public final ConstraintLayout locationLayout;

  public final LinearLayout rightColumn;

  public final ImageView scheduleImage;

  public final TextView scheduleText;

  /**
   * Holds a nested binding built from the child found under the shareLayout id, not that view
   * itself; reach the child's own views through this object's fields.
   */
  public final SharedJobEnrouteViewBinding shareLayout;

  public final ConstraintLayout sharedRoot;

  public final RatingBar starRating;

  public final RatingBar starRating2;

  public final ImageView thumpsUp;

  public final ImageView thumpsUp2;

  /**
   * This field and its neighbours txt10fBtn, txt5Btn and txtBackBtn are ImageButtons despite their
   * text-like names, so bind casts their views to ImageButton.
   */
  public final ImageButton txt10Btn;

  public final ImageButton txt10fBtn;

  public final TextView txtAddress;

  public final TextView txtCompany;

  public final TextView txtDate;

  public final TextView txtEtaDate;

  public final TextView txtEtaTime;

  public final TextView txtName;

  public final TextView txtPhone;

  public final TextView txtProgress;

  public final ImageButton txt5Btn;

  public final ImageButton txtBackBtn;

  /**
   * Stores each argument unchanged. The argument order must match the call at the end of bind
   * exactly, because many neighbouring parameters share a type (the ten ImageView imgApt fields,
   * for example) and a swap would still compile but bind the wrong views.
   */
  private EnrouteCoordinateBottomLayoutBinding(ConstraintLayout rootView,
      ImageView backImage, ImageView callImage, TextView cancelReason,
      ConstraintLayout cancelReasonLayout, ConstraintLayout coLayout,
      Button completeEndpointBtn, ImageView dateImage,
      ImageView dateImage2, ConstraintLayout deliveryInfo,
      ConstraintLayout detailsLayout, ScrollView ed,
      ImageView etaImage, ConstraintLayout extraInfoLayout,
      ConstraintLayout imageLayout, ImageView imgAddress, ImageView imgApt,
      ImageView imgApt1, ImageView imgApt2, ImageView imgApt3,
      ImageView imgApt4, ImageView imgApt5, ImageView imgApt6,
      ImageView imgApt7, ImageView imgApt8, ImageView imgApt9,
      ImageView imgCompany,
      SquaredImageView imgProfile, SquaredImageView imgprofile2,
      ConstraintLayout layout1, ConstraintLayout layout2,
      ConstraintLayout layout3, LinearLayout leftColumn,
      LinearLayout linearLayout2, ConstraintLayout locationLayout,
      LinearLayout rightColumn, ImageView scheduleImage,
      TextView scheduleText, SharedJobEnrouteViewBinding shareLayout,
      ConstraintLayout sharedRoot, RatingBar starRating,
      RatingBar starRating2, ImageView thumpsUp,
      ImageView thumpsUp2, ImageButton txt10Btn,
      ImageButton txt10fBtn, TextView txtAddress, TextView txtCompany,
      TextView txtDate, TextView txtEtaDate, TextView txtEtaTime,
      TextView txtName, TextView txtPhone, TextView txtProgress,
      ImageButton txt5Btn, ImageButton txtBackBtn) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.callImage = callImage;
    this.cancelReason = cancelReason;
    this.cancelReasonLayout = cancelReasonLayout;
    this.coLayout = coLayout;
    this.completeEndpointBtn = completeEndpointBtn;
    this.dateImage = dateImage;
    this.dateImage2 = dateImage2;
    this.deliveryInfo = deliveryInfo;
    this.detailsLayout = detailsLayout;
    this.ed = ed;
    this.etaImage = etaImage;
    this.extraInfoLayout = extraInfoLayout;
    this.imageLayout = imageLayout;
    this.imgAddress = imgAddress;
    this.imgApt = imgApt;
    this.imgApt1 = imgApt1;
    this.imgApt2 = imgApt2;
    this.imgApt3 = imgApt3;
    this.imgApt4 = imgApt4;
    this.imgApt5 = imgApt5;
    this.imgApt6 = imgApt6;
    this.imgApt7 = imgApt7;
    this.imgApt8 = imgApt8;
    this.imgApt9 = imgApt9;
    this.imgCompany = imgCompany;
    this.imgProfile = imgProfile;
    this.imgprofile2 = imgprofile2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.leftColumn = leftColumn;
    this.linearLayout2 = linearLayout2;
    this.locationLayout = locationLayout;
    this.rightColumn = rightColumn;
    this.scheduleImage = scheduleImage;
    this.scheduleText = scheduleText;
    this.shareLayout = shareLayout;
    this.sharedRoot = sharedRoot;
    this.starRating = starRating;
    this.starRating2 = starRating2;
    this.thumpsUp = thumpsUp;
    this.thumpsUp2 = thumpsUp2;
    this.txt10Btn = txt10Btn;
    this.txt10fBtn = txt10fBtn;
    this.txtAddress = txtAddress;
    this.txtCompany = txtCompany;
    this.txtDate = txtDate;
    this.txtEtaDate = txtEtaDate;
    this.txtEtaTime = txtEtaTime;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtProgress = txtProgress;
    this.txt5Btn = txt5Btn;
    this.txtBackBtn = txtBackBtn;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not applied
   * and the view is attached nowhere; the caller must add the root to a hierarchy itself.
   */
  public static EnrouteCoordinateBottomLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnrouteCoordinateBottomLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind needs; parent, when given, still lets the inflater build layout
    // parameters for the root.
    View root = inflater.inflate(LayoutIds.enrouteCoordinateBottomLayout, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws for a missing view the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one made by inflate; the root
   * must be a ConstraintLayout, because it is cast to that type both before and after the lookups.
   */
  public static EnrouteCoordinateBottomLayoutBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id just searched,
    // which the code after this block reads to name the missing view. Example: if backImage and
    // callImage are found but cancelReason is not, the break leaves id equal to
    // ResourceIds.cancelReason and no later lookup runs.
    missingId: {
      id = ResourceIds.backImage;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when rootView is not a ViewGroup, so in that case this first lookup fails and
      // backImage is reported missing.
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ResourceIds.callImage;
      ImageView callImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = ResourceIds.cancelReason;
      TextView cancelReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }

      id = ResourceIds.cancelReasonLayout;
      ConstraintLayout cancelReasonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonLayout == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, because the search skips the root
      // itself. This cast throws ClassCastException when the root is not a ConstraintLayout,
      // before any later id is checked.
      ConstraintLayout co_layout = (ConstraintLayout) rootView;

      id = ResourceIds.completeEndpointBtn;
      // A view found under an id but of another type also throws ClassCastException from the cast,
      // not the missing-view exception below.
      Button completeEndpointBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (completeEndpointBtn == null) {
        break missingId;
      }

      id = ResourceIds.dateImage;
      ImageView dateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      id = ResourceIds.dateImage2;
      ImageView dateImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dateImage2 == null) {
        break missingId;
      }

      id = ResourceIds.deliveryInfo;
      ConstraintLayout deliveryInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = ResourceIds.details_layout;
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.ed;
      ScrollView ed = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (ed == null) {
        break missingId;
      }

      id = ResourceIds.etaImage;
      ImageView etaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (etaImage == null) {
        break missingId;
      }

      id = ResourceIds.extraInfoLayout;
      ConstraintLayout extraInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout == null) {
        break missingId;
      }

      id = ResourceIds.imageLayout;
      ConstraintLayout imageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = ResourceIds.imgAddress;
      ImageView imgAddress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddress == null) {
        break missingId;
      }

      // The ten imgApt lookups run in numeric order after the unnumbered one, so when several are
      // absent the lowest one is reported.
      id = ResourceIds.imgApt;
      ImageView imgApt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgApt == null) {
        break missingId;
      }

      id = ResourceIds.imgApt1;
      ImageView imgApt1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgApt1 == null) {
        break missingId;
      }

      id = ResourceIds.imgApt2;
      ImageView imgApt2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgApt2 == null) {
        break missingId;
      }

      id = ResourceIds.imgApt3;
      ImageView imgApt3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgApt3 == null) {
        break missingId;
      }

      id = ResourceIds.imgApt4;
      ImageView imgApt4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgApt4 == null) {
        break missingId;
      }

      id = ResourceIds.imgApt5;
      ImageView imgApt5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgApt5 == null) {
        break missingId;
      }

      id = ResourceIds.imgApt6;
      ImageView imgApt6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgApt6 == null) {
        break missingId;
      }

      id = ResourceIds.imgApt7;
      ImageView imgApt7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgApt7 == null) {
        break missingId;
      }

      id = ResourceIds.imgApt8;
      ImageView imgApt8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgApt8 == null) {
        break missingId;
      }

      id = ResourceIds.imgApt9;
      ImageView imgApt9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgApt9 == null) {
        break missingId;
      }

      id = ResourceIds.imgCompany;
      ImageView imgCompany = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCompany == null) {
        break missingId;
      }

      id = ResourceIds.imgProfile;
      SquaredImageView imgProfile = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = ResourceIds.imgprofile2;
      SquaredImageView imgprofile2 = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgprofile2 == null) {
        break missingId;
      }

      id = ResourceIds.layout1;
      ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = ResourceIds.layout2;
      ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = ResourceIds.layout3;
      ConstraintLayout layout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = ResourceIds.leftColumn;
      LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.locationLayout;
      ConstraintLayout locationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = ResourceIds.rightColumn;
      LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = ResourceIds.scheduleImage;
      ImageView scheduleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleImage == null) {
        break missingId;
      }

      id = ResourceIds.scheduleText;
      TextView scheduleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = ResourceIds.shareLayout;
      // Kept as a plain View because it is only handed to the nested binding's bind, not stored;
      // here the only check is for null.
      View shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }
      // The nested bind runs before sharedRoot and the remaining ids are looked up, so if it
      // throws, the exception propagates from here and those later lookups never run.
      SharedJobEnrouteViewBinding binding_shareLayout = SharedJobEnrouteViewBinding.bind(shareLayout);

      id = ResourceIds.sharedRoot;
      ConstraintLayout sharedRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sharedRoot == null) {
        break missingId;
      }

      id = ResourceIds.starRating;
      RatingBar starRating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = ResourceIds.starRating2;
      RatingBar starRating2 = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (starRating2 == null) {
        break missingId;
      }

      id = ResourceIds.thumpsUp;
      ImageView thumpsUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumpsUp == null) {
        break missingId;
      }

      id = ResourceIds.thumpsUp2;
      ImageView thumpsUp2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumpsUp2 == null) {
        break missingId;
      }

      id = ResourceIds.txt10Btn;
      ImageButton txt10Btn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (txt10Btn == null) {
        break missingId;
      }

      id = ResourceIds.txt10fBtn;
      ImageButton txt10fBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (txt10fBtn == null) {
        break missingId;
      }

      id = ResourceIds.txtAddress;
      TextView txtAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = ResourceIds.txtCompany;
      TextView txtCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = ResourceIds.txtDate;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = ResourceIds.txtEtaDate;
      TextView txtEtaDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEtaDate == null) {
        break missingId;
      }

      id = ResourceIds.txtEtaTime;
      TextView txtEtaTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEtaTime == null) {
        break missingId;
      }

      id = ResourceIds.txtName;
      TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = ResourceIds.txtPhone;
      TextView txtPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = ResourceIds.txtProgress;
      TextView txtProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = ResourceIds.txt5Btn;
      ImageButton txt5Btn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (txt5Btn == null) {
        break missingId;
      }

      id = ResourceIds.txtBackBtn;
      ImageButton txtBackBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (txtBackBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private field,
      // while co_layout, the same object, fills the coLayout parameter.
      return new EnrouteCoordinateBottomLayoutBinding((ConstraintLayout) rootView, backImage,
          callImage, cancelReason, cancelReasonLayout, co_layout, completeEndpointBtn, dateImage,
          dateImage2, deliveryInfo, detailsLayout, ed, etaImage, extraInfoLayout, imageLayout,
          imgAddress, imgApt, imgApt1, imgApt2, imgApt3, imgApt4, imgApt5, imgApt6, imgApt7, imgApt8,
          imgApt9, imgCompany, imgProfile, imgprofile2, layout1, layout2, layout3,
          leftColumn, linearLayout2, locationLayout, rightColumn, scheduleImage, scheduleText,
          binding_shareLayout, sharedRoot, starRating, starRating2, thumpsUp, thumpsUp2, txt10Btn,
          txt10fBtn, txtAddress, txtCompany, txtDate, txtEtaDate, txtEtaTime, txtName, txtPhone,
          txtProgress, txt5Btn, txtBackBtn);
    }
    // Only reached through a break, so id holds the id of the first missing view in lookup order;
    // getResourceName turns it into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, so callers that want
    // to handle it must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
