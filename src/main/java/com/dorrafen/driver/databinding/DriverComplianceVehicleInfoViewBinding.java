/*
 * Binds the vehicle info layout: a root ConstraintLayout holding fifty-two required descendants
 * (text views, icons, rows, a check box, two SwitchCompat views, a button, a ScrollView and four
 * dividers), each exposed as a public final field. inflate and inflateWithParent build the tree
 * from LayoutIds.driverComplianceVehicleInfoView and pass it to bind. bind finds every child by id
 * beneath the root in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that carries that id's resource name. Only a fully resolved tree produces a
 * binding, so a constructed instance never holds a null field.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DriverComplianceVehicleInfoViewBinding {
  /**
   * Same object bind was given; it is cast to ConstraintLayout only in bind's final return.
   */
  private final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * arrow is filled from the lookup of ResourceIds.vehicleFirstIcon, through the constructor
   * parameter firstIcon; the field, the parameter and the id do not share a name.
   */
  public final ImageView arrow;

  public final ImageView secondIcon;

  public final LinearLayout firstRow;

  /**
   * agreeCheckBox, enableSwitch and consentSwitch are only bound. This class registers no
   * listeners and reads no checked state, so any behaviour must be attached by the caller.
   */
  public final CheckBox agreeCheckBox;

  public final ConstraintLayout switchRow;

  public final SwitchCompat enableSwitch;

  public final ImageView thirdIcon;

  /**
   * Label and value TextViews are separate lookups. Nothing here links a label to its value beyond
   * their neighbouring names, and a missing value is reported on its own id.
   */
  public final TextView fieldLabelOne;

  public final TextView fieldValueOne;

  public final LinearLayout secondRow;

  public final TextView fieldLabelTwo;

  public final LinearLayout thirdRow;

  public final LinearLayout fourthRow;

  public final LinearLayout fifthRow;

  public final LinearLayout sixthRow;

  public final TextView fieldLabelThree;

  public final TextView fieldValueThree;

  public final LinearLayout seventhRow;

  /**
   * detailsLayout is looked up beneath the root like every other view. The nine label and value
   * pairs after it are also searched from rootView, not from detailsLayout, so they only have to
   * sit somewhere below the root.
   */
  public final ConstraintLayout detailsLayout;

  public final TextView detailLabelOne;

  public final TextView detailValueOne;

  public final TextView detailLabelTwo;

  public final TextView detailValueTwo;

  public final TextView detailLabelThree;

  public final TextView detailValueThree;

  public final TextView detailLabelFour;

  public final TextView detailValueFour;

  public final TextView detailLabelFive;

  public final TextView detailValueFive;

  public final TextView detailLabelSix;

  public final TextView detailValueSix;

  public final TextView detailLabelSeven;

  public final TextView detailValueSeven;

  public final TextView detailLabelEight;

  public final TextView detailValueEight;

  public final TextView detailLabelNine;

  public final TextView detailValueNine;

  public final Button actionButton;

  /**
   * vehicleInfoSaveLay is filled from the lookup of ResourceIds.vehicleFooterLayout, passed in as
   * footerLayout.
   */
  public final ConstraintLayout vehicleInfoSaveLay;

  public final TextView footerLabelOne;

  /**
   * footerValueTwo receives the view found under ResourceIds.vehicleFooterLabelTwo, passed in as
   * footerLabelTwo.
   */
  public final TextView footerValueTwo;

  public final TextView footerLabelThree;

  public final TextView footerLabelFour;

  /**
   * contentScroll is looked up after the footer views, so a missing footer child is reported
   * before a missing scroll view.
   */
  public final ScrollView contentScroll;

  public final TextView noticeText;

  public final SwitchCompat consentSwitch;

  /**
   * The dividers are typed as plain View, so a view of any class with these ids satisfies bind;
   * only their presence is checked.
   */
  public final View firstDivider;

  public final View secondDivider;

  public final View thirdDivider;

  public final View fourthDivider;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews in bind's call still
   * compiles and binds the wrong views. The order here must match the return statement in bind,
   * argument for argument.
   */
  private DriverComplianceVehicleInfoViewBinding(ConstraintLayout rootLayout, TextView titleText,
      TextView subtitleText, ImageView firstIcon, ImageView secondIcon, LinearLayout firstRow,
      CheckBox agreeCheckBox, ConstraintLayout switchRow, SwitchCompat enableSwitch,
      ImageView thirdIcon, TextView fieldLabelOne, TextView fieldValueOne, LinearLayout secondRow,
      TextView fieldLabelTwo, LinearLayout thirdRow, LinearLayout fourthRow,
      LinearLayout fifthRow, LinearLayout sixthRow, TextView fieldLabelThree,
      TextView fieldValueThree, LinearLayout seventhRow, ConstraintLayout detailsLayout,
      TextView detailLabelOne, TextView detailValueOne, TextView detailLabelTwo,
      TextView detailValueTwo, TextView detailLabelThree, TextView detailValueThree,
      TextView detailLabelFour, TextView detailValueFour, TextView detailLabelFive,
      TextView detailValueFive, TextView detailLabelSix, TextView detailValueSix,
      TextView detailLabelSeven, TextView detailValueSeven, TextView detailLabelEight,
      TextView detailValueEight, TextView detailLabelNine, TextView detailValueNine,
      Button actionButton, ConstraintLayout footerLayout, TextView footerLabelOne,
      TextView footerLabelTwo, TextView footerLabelThree, TextView footerLabelFour,
      ScrollView contentScroll, TextView noticeText, SwitchCompat consentSwitch,
      View firstDivider, View secondDivider, View thirdDivider, View fourthDivider) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.arrow = firstIcon;
    this.secondIcon = secondIcon;
    this.firstRow = firstRow;
    this.agreeCheckBox = agreeCheckBox;
    this.switchRow = switchRow;
    this.enableSwitch = enableSwitch;
    this.thirdIcon = thirdIcon;
    this.fieldLabelOne = fieldLabelOne;
    this.fieldValueOne = fieldValueOne;
    this.secondRow = secondRow;
    this.fieldLabelTwo = fieldLabelTwo;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.fieldLabelThree = fieldLabelThree;
    this.fieldValueThree = fieldValueThree;
    this.seventhRow = seventhRow;
    this.detailsLayout = detailsLayout;
    this.detailLabelOne = detailLabelOne;
    this.detailValueOne = detailValueOne;
    this.detailLabelTwo = detailLabelTwo;
    this.detailValueTwo = detailValueTwo;
    this.detailLabelThree = detailLabelThree;
    this.detailValueThree = detailValueThree;
    this.detailLabelFour = detailLabelFour;
    this.detailValueFour = detailValueFour;
    this.detailLabelFive = detailLabelFive;
    this.detailValueFive = detailValueFive;
    this.detailLabelSix = detailLabelSix;
    this.detailValueSix = detailValueSix;
    this.detailLabelSeven = detailLabelSeven;
    this.detailValueSeven = detailValueSeven;
    this.detailLabelEight = detailLabelEight;
    this.detailValueEight = detailValueEight;
    this.detailLabelNine = detailLabelNine;
    this.detailValueNine = detailValueNine;
    this.actionButton = actionButton;
    this.vehicleInfoSaveLay = footerLayout;
    this.footerLabelOne = footerLabelOne;
    this.footerValueTwo = footerLabelTwo;
    this.footerLabelThree = footerLabelThree;
    this.footerLabelFour = footerLabelFour;
    this.contentScroll = contentScroll;
    this.noticeText = noticeText;
    this.consentSwitch = consentSwitch;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
  }

  public static DriverComplianceVehicleInfoViewBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. Adding to it is done here, so the
    // returned binding always wraps the inflated root. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.driverComplianceVehicleInfoView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs one findChildViewById per field, in declaration order. The exception therefore always
   * names the earliest missing view in that order, even when several are missing.
   */
  public static DriverComplianceVehicleInfoViewBinding bind(View rootView) {
    // A missing child leaves the block with its id still in "id".
    int id;
    // Labeled block: a break carries control past the return to the error lines, with id still set
    // to the failed lookup. Completing every lookup reaches the return and never the throw.
    missingId: {
      id = ResourceIds.vehicleTitleText;
      // findChildViewById is generic, so this assignment casts the found view. A layout that gives
      // this id to a view of another class fails with ClassCastException instead of breaking out
      // with a null.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.vehicleSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFirstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.vehicleSecondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFirstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      // A view found under ResourceIds.vehicleAgreeCheckBox must be a CheckBox, or a subclass, for
      // the assignment's cast to pass.
      id = ResourceIds.vehicleAgreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.vehicleSwitchRow;
      ConstraintLayout switchRow = ViewBindings.findChildViewById(rootView, id);
      if (switchRow == null) {
        break missingId;
      }

      // enableSwitch and consentSwitch are declared as SwitchCompat, so the views found under
      // their ids must be SwitchCompat instances, not the platform Switch.
      id = ResourceIds.vehicleEnableSwitch;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = ResourceIds.vehicleThirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFieldLabelOne;
      TextView fieldLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabelOne == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFieldValueOne;
      TextView fieldValueOne = ViewBindings.findChildViewById(rootView, id);
      if (fieldValueOne == null) {
        break missingId;
      }

      id = ResourceIds.vehicleSecondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFieldLabelTwo;
      TextView fieldLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabelTwo == null) {
        break missingId;
      }

      id = ResourceIds.vehicleThirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFourthRow;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFifthRow;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = ResourceIds.vehicleSixthRow;
      LinearLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFieldLabelThree;
      TextView fieldLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabelThree == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFieldValueThree;
      TextView fieldValueThree = ViewBindings.findChildViewById(rootView, id);
      if (fieldValueThree == null) {
        break missingId;
      }

      id = ResourceIds.vehicleSeventhRow;
      LinearLayout seventhRow = ViewBindings.findChildViewById(rootView, id);
      if (seventhRow == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Each detail pair is checked label first, then value. For example, if only detailValueFour
      // is missing, the three earlier pairs and detailLabelFour have already been found, and the
      // message names ResourceIds.vehicleDetailValueFour.
      id = ResourceIds.vehicleDetailLabelOne;
      TextView detailLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelOne == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailValueOne;
      TextView detailValueOne = ViewBindings.findChildViewById(rootView, id);
      if (detailValueOne == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailLabelTwo;
      TextView detailLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelTwo == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailValueTwo;
      TextView detailValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailValueTwo == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailLabelThree;
      TextView detailLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelThree == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailValueThree;
      TextView detailValueThree = ViewBindings.findChildViewById(rootView, id);
      if (detailValueThree == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailLabelFour;
      TextView detailLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelFour == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailValueFour;
      TextView detailValueFour = ViewBindings.findChildViewById(rootView, id);
      if (detailValueFour == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailLabelFive;
      TextView detailLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelFive == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailValueFive;
      TextView detailValueFive = ViewBindings.findChildViewById(rootView, id);
      if (detailValueFive == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailLabelSix;
      TextView detailLabelSix = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelSix == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailValueSix;
      TextView detailValueSix = ViewBindings.findChildViewById(rootView, id);
      if (detailValueSix == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailLabelSeven;
      TextView detailLabelSeven = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelSeven == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailValueSeven;
      TextView detailValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (detailValueSeven == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailLabelEight;
      TextView detailLabelEight = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelEight == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailValueEight;
      TextView detailValueEight = ViewBindings.findChildViewById(rootView, id);
      if (detailValueEight == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailLabelNine;
      TextView detailLabelNine = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelNine == null) {
        break missingId;
      }

      id = ResourceIds.vehicleDetailValueNine;
      TextView detailValueNine = ViewBindings.findChildViewById(rootView, id);
      if (detailValueNine == null) {
        break missingId;
      }

      id = ResourceIds.vehicleActionButton;
      // actionButton is the only Button found here; bind attaches no click handling to it.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // vehicleInfoSaveLay and its four labels follow the same rule: each label is searched from
      // rootView, not from vehicleInfoSaveLay.
      id = ResourceIds.vehicleFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFooterLabelOne;
      TextView footerLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelOne == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFooterLabelTwo;
      TextView footerLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelTwo == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFooterLabelThree;
      TextView footerLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelThree == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFooterLabelFour;
      TextView footerLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelFour == null) {
        break missingId;
      }

      id = ResourceIds.vehicleContentScroll;
      // A ScrollView found here is checked only for presence; the footer views looked up before it
      // are still searched from rootView, whether or not they sit inside the scroll view.
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = ResourceIds.vehicleNoticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = ResourceIds.vehicleConsentSwitch;
      SwitchCompat consentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (consentSwitch == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFirstDivider;
      // The four dividers are the last checks, so a tree lacking only a divider still passes every
      // earlier lookup before failing.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ResourceIds.vehicleSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ResourceIds.vehicleThirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = ResourceIds.vehicleFourthDivider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      // The root is cast only once all lookups succeed. A root of another class with a missing
      // child therefore reports the missing id, while a complete one fails here with
      // ClassCastException.
      return new DriverComplianceVehicleInfoViewBinding((ConstraintLayout) rootView, titleText,
          subtitleText, firstIcon, secondIcon, firstRow, agreeCheckBox, switchRow, enableSwitch,
          thirdIcon, fieldLabelOne, fieldValueOne, secondRow, fieldLabelTwo, thirdRow, fourthRow,
          fifthRow, sixthRow, fieldLabelThree, fieldValueThree, seventhRow, detailsLayout,
          detailLabelOne, detailValueOne, detailLabelTwo, detailValueTwo, detailLabelThree,
          detailValueThree, detailLabelFour, detailValueFour, detailLabelFive, detailValueFive,
          detailLabelSix, detailValueSix, detailLabelSeven, detailValueSeven, detailLabelEight,
          detailValueEight, detailLabelNine, detailValueNine, actionButton, footerLayout,
          footerLabelOne, footerLabelTwo, footerLabelThree, footerLabelFour, contentScroll,
          noticeText, consentSwitch, firstDivider, secondDivider, thirdDivider, fourthDivider);
    }
    // getResourceName gives the id's full resource name for the message; for example, a missing
    // consent switch yields the name behind ResourceIds.vehicleConsentSwitch. The exception is a
    // NullPointerException although no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DriverComplianceVehicleInfoViewBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and nothing is attached.
    return inflateWithParent(inflater, null, false);
  }
}
