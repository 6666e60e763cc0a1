/*
 * Binds the children of the driver_compliance_document_upload_view layout to typed final fields,
 * so callers reach each view without their own findViewById calls. A caller inflates the layout
 * through inflate or inflateIntoGroup, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up the child IDs one by one in a fixed order and calls the private
 * constructor only once all of them are found. If any is missing it throws instead, so no partly
 * filled binding is ever returned. bind also casts the root to ConstraintLayout, so the layout's
 * root must be of that class.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorrafen.driver.view.customview.ComplianceEditText;

import androidx.viewbinding.ViewBindings;

public final class DriverComplianceDocumentUploadViewBinding {
  /**
   * Each field below is final and set exactly once by the private constructor, so it keeps the
   * same view for the binding's lifetime; this one holds the ImageView found under
   * ResourceIds.imagePickImage.
   */
  @NonNull
  public final ImageView imageAvatar;

  /**
   * Holds the ImageView found under ResourceIds.imageTwo.
   */
  @NonNull
  public final ImageView imageBack;

  /**
   * ImageView from ResourceIds.imageThree.
   */
  @NonNull
  public final ImageView imageFrontPreview;

  /**
   * ComplianceEditText from ResourceIds.editOne; it is typed as the custom class, so that class's
   * own methods need no cast.
   */
  @NonNull
  public final ComplianceEditText editRemarks;

  /**
   * Typed only as View, from ResourceIds.brandSelect, so any widget-specific call needs an
   * explicit cast by the caller.
   */
  @NonNull
  public final View dividerTop;

  /**
   * ComplianceEditText from ResourceIds.editTwo.
   */
  @NonNull
  public final ComplianceEditText editDocumentName;

  /**
   * CheckBox from ResourceIds.checkBox.
   */
  @NonNull
  public final CheckBox checkAgree;

  /**
   * ComplianceEditText from ResourceIds.editThree.
   */
  @NonNull
  public final ComplianceEditText editSecondary;

  /**
   * ConstraintLayout found under ResourceIds.buttonViewPending.
   */
  @NonNull
  public final ConstraintLayout layoutAttachment;

  /**
   * Plain View from ResourceIds.modelSelect.
   */
  @NonNull
  public final View dividerMiddle;

  /**
   * ProgressBar from ResourceIds.progressOne.
   */
  @NonNull
  public final ProgressBar progressUpload;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutTwo.
   */
  @NonNull
  public final ConstraintLayout layoutAttachmentAlt;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutThree.
   */
  @NonNull
  public final ConstraintLayout layoutBack;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutFour.
   */
  @NonNull
  public final ConstraintLayout layoutBanner;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutFive.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Button found under ResourceIds.buttonNewRequest.
   */
  @NonNull
  public final Button buttonRetry;

  /**
   * TextView from ResourceIds.textOne.
   */
  @NonNull
  public final TextView textActionFive;

  /**
   * ComplianceEditText from ResourceIds.editFour.
   */
  @NonNull
  public final ComplianceEditText editIssuer;

  /**
   * TextView from ResourceIds.textTwo.
   */
  @NonNull
  public final TextView textActionOne;

  /**
   * TextView from ResourceIds.textThree.
   */
  @NonNull
  public final TextView textActionThree;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutSix.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * ComplianceEditText from ResourceIds.editFive.
   */
  @NonNull
  public final ComplianceEditText editDocumentNumber;

  /**
   * TextView from ResourceIds.textFour.
   */
  @NonNull
  public final TextView textAttachmentLabel;

  /**
   * TextView from ResourceIds.textFive.
   */
  @NonNull
  public final TextView textBannerOne;

  /**
   * ShapeableImageView from ResourceIds.shapeableImageOne; it is typed as the Material class, so
   * its shape appearance settings need no cast.
   */
  @NonNull
  public final ShapeableImageView documentPreview;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutSeven.
   */
  @NonNull
  public final ConstraintLayout layoutDateRow;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutEight.
   */
  @NonNull
  public final ConstraintLayout layoutDocumentActions;

  /**
   * TextView from ResourceIds.textSix.
   */
  @NonNull
  public final TextView textBannerThree;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutNine.
   */
  @NonNull
  public final ConstraintLayout layoutDocumentHeader;

  /**
   * TextView from ResourceIds.textSeven.
   */
  @NonNull
  public final TextView textCounter;

  /**
   * TextView from ResourceIds.textEight.
   */
  @NonNull
  public final TextView textDateValue;

  /**
   * ComplianceEditText from ResourceIds.editSix.
   */
  @NonNull
  public final ComplianceEditText editAddress;

  /**
   * TextView from ResourceIds.textNine.
   */
  @NonNull
  public final TextView textError;

  /**
   * TextView from ResourceIds.textTen.
   */
  @NonNull
  public final TextView textHint;

  /**
   * LinearLayout from ResourceIds.linearLayoutOne.
   */
  @NonNull
  public final LinearLayout layoutOptions;

  /**
   * TextView from ResourceIds.textEleven.
   */
  @NonNull
  public final TextView textLabelOne;

  /**
   * ImageView from ResourceIds.imageFour.
   */
  @NonNull
  public final ImageView imageHelp;

  /**
   * ImageView from ResourceIds.imageFive.
   */
  @NonNull
  public final ImageView imageInfo;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutTen.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  /**
   * ImageView from ResourceIds.imageSix.
   */
  @NonNull
  public final ImageView imageSection;

  /**
   * ImageView from ResourceIds.imageSeven.
   */
  @NonNull
  public final ImageView imageClose;

  /**
   * ImageView from ResourceIds.imageEight.
   */
  @NonNull
  public final ImageView imageExpand;

  /**
   * ComplianceEditText from ResourceIds.editSeven.
   */
  @NonNull
  public final ComplianceEditText editExpiryDate;

  /**
   * LinearLayout from ResourceIds.linearLayoutTwo.
   */
  @NonNull
  public final LinearLayout layoutPending;

  /**
   * LinearLayout from ResourceIds.linearLayoutThree.
   */
  @NonNull
  public final LinearLayout layoutPendingDocument;

  /**
   * LinearLayout from ResourceIds.linearLayoutFour.
   */
  @NonNull
  public final LinearLayout layoutPendingHeader;

  /**
   * LinearLayout from ResourceIds.linearLayoutFive.
   */
  @NonNull
  public final LinearLayout layoutPreview;

  /**
   * LinearLayout from ResourceIds.linearLayoutSix.
   */
  @NonNull
  public final LinearLayout layoutRequestActions;

  /**
   * LinearLayout from ResourceIds.linearLayoutSeven.
   */
  @NonNull
  public final LinearLayout layoutRequestInfo;

  /**
   * LinearLayout found under ResourceIds.layoutPickImage.
   */
  @NonNull
  public final LinearLayout layoutSection;

  /**
   * TextView from ResourceIds.textTwelve.
   */
  @NonNull
  public final TextView textLabelThree;

  /**
   * ConstraintLayout found under ResourceIds.editVrm.
   */
  @NonNull
  public final ConstraintLayout layoutFinal;

  /**
   * ComplianceEditText from ResourceIds.editEight.
   */
  @NonNull
  public final ComplianceEditText editFinal;

  /**
   * Plain View from ResourceIds.viewThree.
   */
  @NonNull
  public final View dividerBottom;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutTwelve.
   */
  @NonNull
  public final ConstraintLayout layoutFooter;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutThirteen.
   */
  @NonNull
  public final ConstraintLayout layoutFront;

  /**
   * LinearLayout from ResourceIds.linearLayoutNine.
   */
  @NonNull
  public final LinearLayout layoutSectionRows;

  /**
   * ShapeableImageView from ResourceIds.shapeableImageTwo.
   */
  @NonNull
  public final ShapeableImageView selectedUploadImage;

  /**
   * TextView from ResourceIds.textThirteen.
   */
  @NonNull
  public final TextView textNoticeBody;

  /**
   * ComplianceEditText from ResourceIds.editNine.
   */
  @NonNull
  public final ComplianceEditText editExpiry;

  /**
   * TextView from ResourceIds.textFourteen.
   */
  @NonNull
  public final TextView textNoticeTitle;

  /**
   * TextView from ResourceIds.textFifteen.
   */
  @NonNull
  public final TextView textPrompt;

  /**
   * LinearLayout from ResourceIds.linearLayoutTen.
   */
  @NonNull
  public final LinearLayout layoutUploadAction;

  /**
   * ScrollView from ResourceIds.scrollView; scroll calls such as scrollTo on it move its single
   * direct child.
   */
  @NonNull
  public final ScrollView layoutDocumentContent;

  /**
   * TextView from ResourceIds.textSixteen.
   */
  @NonNull
  public final TextView textRequired;

  /**
   * TextView from ResourceIds.textSeventeen.
   */
  @NonNull
  public final TextView textSectionOne;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutFourteen.
   */
  @NonNull
  public final ConstraintLayout layoutFrontContainer;

  /**
   * ShapeableImageView from ResourceIds.shapeableImageThree.
   */
  @NonNull
  public final ShapeableImageView imagePreview;

  /**
   * Plain View from ResourceIds.viewFour.
   */
  @NonNull
  public final View dividerLast;

  /**
   * LinearLayout from the ID of the same name, ResourceIds.linearLayoutEleven.
   */
  @NonNull
  public final LinearLayout linearLayoutEleven;

  /**
   * TextView found under ResourceIds.previewPendingDocument.
   */
  @NonNull
  public final TextView textSectionThree;

  /**
   * TextView found under ResourceIds.previewActiveDocument.
   */
  @NonNull
  public final TextView textSectionTwo;

  /**
   * TextView from ResourceIds.textTwenty.
   */
  @NonNull
  public final TextView textStatus;

  /**
   * TextView from ResourceIds.textTwentyOne.
   */
  @NonNull
  public final TextView textSubtitle;

  /**
   * TextView from ResourceIds.textTwentyTwo.
   */
  @NonNull
  public final TextView textTitle;

  /**
   * TextView from ResourceIds.textTwentyThree.
   */
  @NonNull
  public final TextView textTwentyThree;

  /**
   * Plain View from ResourceIds.viewFive, so an image call on it needs a cast.
   */
  @NonNull
  public final View imageAttachment;

  /**
   * Button found under ResourceIds.buttonBackToDocuments.
   */
  @NonNull
  public final Button buttonCancel;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutFifteen.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Button found under ResourceIds.buttonUpload.
   */
  @NonNull
  public final Button buttonSubmit;

  /**
   * ProgressBar from ResourceIds.progressTwo.
   */
  @NonNull
  public final ProgressBar progressRetry;

  /**
   * This field and the five after it hold the TextViews found under the same-named IDs
   * textTwentyFour through textTwentyNine.
   */
  @NonNull
  public final TextView textTwentyFour;

  @NonNull
  public final TextView textTwentyFive;

  @NonNull
  public final TextView textTwentySix;

  @NonNull
  public final TextView textTwentySeven;

  @NonNull
  public final TextView textTwentyEight;

  @NonNull
  public final TextView textTwentyNine;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutSixteen.
   */
  @NonNull
  public final ConstraintLayout layoutImagePreview;

  /**
   * This field and the three after it hold the TextViews found under the same-named IDs textThirty
   * through textThirtyThree.
   */
  @NonNull
  public final TextView textThirty;

  @NonNull
  public final TextView textThirtyOne;

  @NonNull
  public final TextView textThirtyTwo;

  @NonNull
  public final TextView textThirtyThree;

  /**
   * Plain View from ResourceIds.viewSix, so text-entry calls on it need a cast.
   */
  @NonNull
  public final View editAttachment;

  /**
   * Plain View from ResourceIds.viewSeven.
   */
  @NonNull
  public final View viewSeven;

  /**
   * ConstraintLayout from ResourceIds.constraintLayoutSeventeen.
   */
  @NonNull
  public final ConstraintLayout layoutNotice;

  /**
   * ComplianceEditText from ResourceIds.editTen.
   */
  @NonNull
  public final ComplianceEditText editKeeperLastName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters are positional and many share a type (33 are TextViews), so an argument moved
   * in bind's call still compiles but puts a view into the wrong field.
   */
  private DriverComplianceDocumentUploadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ComplianceEditText editOne, @NonNull View viewOne,
      @NonNull ComplianceEditText editTwo, @NonNull CheckBox checkBox,
      @NonNull ComplianceEditText editThree, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull View viewTwo, @NonNull ProgressBar progressOne,
      @NonNull ConstraintLayout constraintLayoutTwo, @NonNull ConstraintLayout constraintLayoutThree,
      @NonNull ConstraintLayout constraintLayoutFour, @NonNull ConstraintLayout constraintLayoutFive,
      @NonNull Button buttonOne, @NonNull TextView textOne, @NonNull ComplianceEditText editFour,
      @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull ConstraintLayout constraintLayoutSix, @NonNull ComplianceEditText editFive,
      @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull ShapeableImageView shapeableImageOne, @NonNull ConstraintLayout constraintLayoutSeven,
      @NonNull ConstraintLayout constraintLayoutEight, @NonNull TextView textSix,
      @NonNull ConstraintLayout constraintLayoutNine, @NonNull TextView textSeven,
      @NonNull TextView textEight, @NonNull ComplianceEditText editSix, @NonNull TextView textNine,
      @NonNull TextView textTen, @NonNull LinearLayout linearLayoutOne,
      @NonNull TextView textEleven, @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull ConstraintLayout constraintLayoutTen, @NonNull ImageView imageSix,
      @NonNull ImageView imageSeven, @NonNull ImageView imageEight,
      @NonNull ComplianceEditText editSeven, @NonNull LinearLayout linearLayoutTwo,
      @NonNull LinearLayout linearLayoutThree, @NonNull LinearLayout linearLayoutFour,
      @NonNull LinearLayout linearLayoutFive, @NonNull LinearLayout linearLayoutSix,
      @NonNull LinearLayout linearLayoutSeven, @NonNull LinearLayout linearLayoutEight,
      @NonNull TextView textTwelve, @NonNull ConstraintLayout constraintLayoutEleven,
      @NonNull ComplianceEditText editEight, @NonNull View viewThree,
      @NonNull ConstraintLayout constraintLayoutTwelve,
      @NonNull ConstraintLayout constraintLayoutThirteen, @NonNull LinearLayout linearLayoutNine,
      @NonNull ShapeableImageView shapeableImageTwo, @NonNull TextView textThirteen,
      @NonNull ComplianceEditText editNine, @NonNull TextView textFourteen,
      @NonNull TextView textFifteen, @NonNull LinearLayout linearLayoutTen,
      @NonNull ScrollView scrollView, @NonNull TextView textSixteen,
      @NonNull TextView textSeventeen, @NonNull ConstraintLayout constraintLayoutFourteen,
      @NonNull ShapeableImageView shapeableImageThree, @NonNull View viewFour,
      @NonNull LinearLayout linearLayoutEleven, @NonNull TextView textEighteen,
      @NonNull TextView textNineteen, @NonNull TextView textTwenty,
      @NonNull TextView textTwentyOne, @NonNull TextView textTwentyTwo,
      @NonNull TextView textTwentyThree, @NonNull View viewFive, @NonNull Button buttonTwo,
      @NonNull ConstraintLayout constraintLayoutFifteen, @NonNull Button buttonThree,
      @NonNull ProgressBar progressTwo, @NonNull TextView textTwentyFour,
      @NonNull TextView textTwentyFive, @NonNull TextView textTwentySix,
      @NonNull TextView textTwentySeven, @NonNull TextView textTwentyEight,
      @NonNull TextView textTwentyNine, @NonNull ConstraintLayout constraintLayoutSixteen,
      @NonNull TextView textThirty, @NonNull TextView textThirtyOne,
      @NonNull TextView textThirtyTwo, @NonNull TextView textThirtyThree,
      @NonNull View viewSix, @NonNull View viewSeven,
      @NonNull ConstraintLayout constraintLayoutSeventeen, @NonNull ComplianceEditText editTen) {
    // The assignments follow the parameter order, which is also the order bind looks the views up,
    // so a view's place here matches its place in that lookup sequence.
    this.rootView = rootView;
    this.imageAvatar = imageOne;
    this.imageBack = imageTwo;
    this.imageFrontPreview = imageThree;
    this.editRemarks = editOne;
    this.dividerTop = viewOne;
    this.editDocumentName = editTwo;
    this.checkAgree = checkBox;
    this.editSecondary = editThree;
    this.layoutAttachment = constraintLayoutOne;
    this.dividerMiddle = viewTwo;
    this.progressUpload = progressOne;
    this.layoutAttachmentAlt = constraintLayoutTwo;
    this.layoutBack = constraintLayoutThree;
    this.layoutBanner = constraintLayoutFour;
    this.layoutBottom = constraintLayoutFive;
    this.buttonRetry = buttonOne;
    this.textActionFive = textOne;
    this.editIssuer = editFour;
    this.textActionOne = textTwo;
    this.textActionThree = textThree;
    this.layoutContent = constraintLayoutSix;
    this.editDocumentNumber = editFive;
    this.textAttachmentLabel = textFour;
    this.textBannerOne = textFive;
    this.documentPreview = shapeableImageOne;
    this.layoutDateRow = constraintLayoutSeven;
    this.layoutDocumentActions = constraintLayoutEight;
    this.textBannerThree = textSix;
    this.layoutDocumentHeader = constraintLayoutNine;
    this.textCounter = textSeven;
    this.textDateValue = textEight;
    this.editAddress = editSix;
    this.textError = textNine;
    this.textHint = textTen;
    this.layoutOptions = linearLayoutOne;
    this.textLabelOne = textEleven;
    this.imageHelp = imageFour;
    this.imageInfo = imageFive;
    this.layoutEmpty = constraintLayoutTen;
    this.imageSection = imageSix;
    this.imageClose = imageSeven;
    this.imageExpand = imageEight;
    this.editExpiryDate = editSeven;
    this.layoutPending = linearLayoutTwo;
    this.layoutPendingDocument = linearLayoutThree;
    this.layoutPendingHeader = linearLayoutFour;
    this.layoutPreview = linearLayoutFive;
    this.layoutRequestActions = linearLayoutSix;
    this.layoutRequestInfo = linearLayoutSeven;
    this.layoutSection = linearLayoutEight;
    this.textLabelThree = textTwelve;
    this.layoutFinal = constraintLayoutEleven;
    this.editFinal = editEight;
    this.dividerBottom = viewThree;
    this.layoutFooter = constraintLayoutTwelve;
    this.layoutFront = constraintLayoutThirteen;
    this.layoutSectionRows = linearLayoutNine;
    this.selectedUploadImage = shapeableImageTwo;
    this.textNoticeBody = textThirteen;
    this.editExpiry = editNine;
    this.textNoticeTitle = textFourteen;
    this.textPrompt = textFifteen;
    this.layoutUploadAction = linearLayoutTen;
    this.layoutDocumentContent = scrollView;
    this.textRequired = textSixteen;
    this.textSectionOne = textSeventeen;
    this.layoutFrontContainer = constraintLayoutFourteen;
    this.imagePreview = shapeableImageThree;
    this.dividerLast = viewFour;
    this.linearLayoutEleven = linearLayoutEleven;
    this.textSectionThree = textEighteen;
    this.textSectionTwo = textNineteen;
    this.textStatus = textTwenty;
    this.textSubtitle = textTwentyOne;
    this.textTitle = textTwentyTwo;
    this.textTwentyThree = textTwentyThree;
    this.imageAttachment = viewFive;
    this.buttonCancel = buttonTwo;
    this.layoutHeader = constraintLayoutFifteen;
    this.buttonSubmit = buttonThree;
    this.progressRetry = progressTwo;
    this.textTwentyFour = textTwentyFour;
    this.textTwentyFive = textTwentyFive;
    this.textTwentySix = textTwentySix;
    this.textTwentySeven = textTwentySeven;
    this.textTwentyEight = textTwentyEight;
    this.textTwentyNine = textTwentyNine;
    this.layoutImagePreview = constraintLayoutSixteen;
    this.textThirty = textThirty;
    this.textThirtyOne = textThirtyOne;
    this.textThirtyTwo = textThirtyTwo;
    this.textThirtyThree = textThirtyThree;
    this.editAttachment = viewSix;
    this.viewSeven = viewSeven;
    this.layoutNotice = constraintLayoutSeventeen;
    this.editKeeperLastName = editTen;
  }

  /**
   * The root handed to bind, stored after bind's ConstraintLayout cast and kept apart from the
   * child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Passing a null parent with attach false means no LayoutParams come from a parent, so the
   * layout_ attributes on the root are not applied until the caller adds the root to a container.
   */
  @NonNull
  public static DriverComplianceDocumentUploadViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateIntoGroup(inflater, null, false);
  }

  /**
   * targetGroup may be null only when attach is false; with attach true and a null group,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static DriverComplianceDocumentUploadViewBinding inflateIntoGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup targetGroup, boolean attach) {
    View root;
    ViewGroup parent = targetGroup;
    // Inflating with the parent but with attachToRoot false lets LayoutInflater build LayoutParams
    // that suit the parent's type. It still returns the layout's own root rather than the parent,
    // which is what bind needs.
    root = inflater.inflate(LayoutIds.driver_compliance_document_upload_view, parent, false);
    // Attaching here, after inflation, appends the root as the parent's last child; when attach is
    // false the caller must add it somewhere itself.
    if (attach) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  // Looks up every required child view; a missing one ends in a NullPointerException naming its ID.
  @NonNull
  public static DriverComplianceDocumentUploadViewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was not found. It is declared outside the labeled block so the error path below can
    // still read it.
    int id;
    // Any failed lookup leaves this labeled block with break, skipping the constructor call and
    // falling through to the exception below. Success returns from inside the block, so code after
    // it runs only on failure.
    missingId: {
      // Lookups run in the constructor's parameter order, so when several views are missing only
      // the first in this order is reported; this one fills imageOne, which becomes imageAvatar.
      id = ResourceIds.imagePickImage;
      // findChildViewById is generic, so the result is cast to the declared local type at the
      // assignment. A view of another class under this ID throws ClassCastException instead of
      // taking the missing-view path.
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // New lookups should copy this three-line pattern and set id first; a lookup placed before
      // its id assignment would report the previous view's ID when it fails.
      id = ResourceIds.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // A ComplianceEditText lookup succeeds only for that class or a subclass, so a plain
      // EditText under this ID fails at the cast.
      id = ResourceIds.editOne;
      ComplianceEditText editOne = ViewBindings.findChildViewById(rootView, id);
      if (editOne == null) {
        break missingId;
      }

      // Looked up as plain View, so a view of any class under ResourceIds.brandSelect passes; only
      // a missing view can fail this step.
      id = ResourceIds.brandSelect;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = ResourceIds.editTwo;
      ComplianceEditText editTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTwo == null) {
        break missingId;
      }

      id = ResourceIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.editThree;
      ComplianceEditText editThree = ViewBindings.findChildViewById(rootView, id);
      if (editThree == null) {
        break missingId;
      }

      // The view under ResourceIds.buttonViewPending must be a ConstraintLayout or a subclass of
      // it; the name of the ID does not change which class is required.
      id = ResourceIds.buttonViewPending;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = ResourceIds.modelSelect;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = ResourceIds.progressOne;
      ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutTwo;
      ConstraintLayout constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutThree;
      ConstraintLayout constraintLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutThree == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutFour;
      ConstraintLayout constraintLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFour == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutFive;
      ConstraintLayout constraintLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFive == null) {
        break missingId;
      }

      // A Button lookup also accepts subclasses, such as Material buttons, which extend Button.
      id = ResourceIds.buttonNewRequest;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = ResourceIds.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.editFour;
      ComplianceEditText editFour = ViewBindings.findChildViewById(rootView, id);
      if (editFour == null) {
        break missingId;
      }

      id = ResourceIds.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutSix;
      ConstraintLayout constraintLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSix == null) {
        break missingId;
      }

      id = ResourceIds.editFive;
      ComplianceEditText editFive = ViewBindings.findChildViewById(rootView, id);
      if (editFive == null) {
        break missingId;
      }

      id = ResourceIds.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.shapeableImageOne;
      ShapeableImageView shapeableImageOne = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageOne == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutSeven;
      ConstraintLayout constraintLayoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSeven == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutEight;
      ConstraintLayout constraintLayoutEight = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutEight == null) {
        break missingId;
      }

      id = ResourceIds.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutNine;
      ConstraintLayout constraintLayoutNine = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutNine == null) {
        break missingId;
      }

      id = ResourceIds.textSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = ResourceIds.textEight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = ResourceIds.editSix;
      ComplianceEditText editSix = ViewBindings.findChildViewById(rootView, id);
      if (editSix == null) {
        break missingId;
      }

      id = ResourceIds.textNine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = ResourceIds.textTen;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = ResourceIds.linearLayoutOne;
      LinearLayout linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = ResourceIds.textEleven;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = ResourceIds.imageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.imageFive;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutTen;
      ConstraintLayout constraintLayoutTen = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTen == null) {
        break missingId;
      }

      id = ResourceIds.imageSix;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = ResourceIds.imageSeven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = ResourceIds.imageEight;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = ResourceIds.editSeven;
      ComplianceEditText editSeven = ViewBindings.findChildViewById(rootView, id);
      if (editSeven == null) {
        break missingId;
      }

      id = ResourceIds.linearLayoutTwo;
      LinearLayout linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = ResourceIds.linearLayoutThree;
      LinearLayout linearLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThree == null) {
        break missingId;
      }

      id = ResourceIds.linearLayoutFour;
      LinearLayout linearLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFour == null) {
        break missingId;
      }

      id = ResourceIds.linearLayoutFive;
      LinearLayout linearLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFive == null) {
        break missingId;
      }

      id = ResourceIds.linearLayoutSix;
      LinearLayout linearLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSix == null) {
        break missingId;
      }

      id = ResourceIds.linearLayoutSeven;
      LinearLayout linearLayoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSeven == null) {
        break missingId;
      }

      // ResourceIds.layoutPickImage must resolve to a LinearLayout; it is the eighth LinearLayout
      // argument, hence the local name.
      id = ResourceIds.layoutPickImage;
      LinearLayout linearLayoutEight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEight == null) {
        break missingId;
      }

      id = ResourceIds.textTwelve;
      TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      // ResourceIds.editVrm must resolve to a ConstraintLayout container here, and it is stored as
      // one.
      id = ResourceIds.editVrm;
      ConstraintLayout constraintLayoutEleven = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutEleven == null) {
        break missingId;
      }

      id = ResourceIds.editEight;
      ComplianceEditText editEight = ViewBindings.findChildViewById(rootView, id);
      if (editEight == null) {
        break missingId;
      }

      id = ResourceIds.viewThree;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutTwelve;
      ConstraintLayout constraintLayoutTwelve = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwelve == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutThirteen;
      ConstraintLayout constraintLayoutThirteen = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutThirteen == null) {
        break missingId;
      }

      id = ResourceIds.linearLayoutNine;
      LinearLayout linearLayoutNine = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNine == null) {
        break missingId;
      }

      id = ResourceIds.shapeableImageTwo;
      ShapeableImageView shapeableImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageTwo == null) {
        break missingId;
      }

      id = ResourceIds.textThirteen;
      TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = ResourceIds.editNine;
      ComplianceEditText editNine = ViewBindings.findChildViewById(rootView, id);
      if (editNine == null) {
        break missingId;
      }

      id = ResourceIds.textFourteen;
      TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = ResourceIds.textFifteen;
      TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = ResourceIds.linearLayoutTen;
      LinearLayout linearLayoutTen = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTen == null) {
        break missingId;
      }

      // A NestedScrollView under this ID would fail the cast, because it extends FrameLayout
      // rather than ScrollView.
      id = ResourceIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.textSixteen;
      TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = ResourceIds.textSeventeen;
      TextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutFourteen;
      ConstraintLayout constraintLayoutFourteen = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFourteen == null) {
        break missingId;
      }

      id = ResourceIds.shapeableImageThree;
      ShapeableImageView shapeableImageThree = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageThree == null) {
        break missingId;
      }

      id = ResourceIds.viewFour;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = ResourceIds.linearLayoutEleven;
      LinearLayout linearLayoutEleven = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEleven == null) {
        break missingId;
      }

      // previewPendingDocument and the previewActiveDocument lookup that follows are both read as
      // TextViews, so each must be a TextView or a subclass of it.
      id = ResourceIds.previewPendingDocument;
      TextView textEighteen = ViewBindings.findChildViewById(rootView, id);
      if (textEighteen == null) {
        break missingId;
      }

      id = ResourceIds.previewActiveDocument;
      TextView textNineteen = ViewBindings.findChildViewById(rootView, id);
      if (textNineteen == null) {
        break missingId;
      }

      id = ResourceIds.textTwenty;
      TextView textTwenty = ViewBindings.findChildViewById(rootView, id);
      if (textTwenty == null) {
        break missingId;
      }

      id = ResourceIds.textTwentyOne;
      TextView textTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyOne == null) {
        break missingId;
      }

      id = ResourceIds.textTwentyTwo;
      TextView textTwentyTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyTwo == null) {
        break missingId;
      }

      id = ResourceIds.textTwentyThree;
      TextView textTwentyThree = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyThree == null) {
        break missingId;
      }

      id = ResourceIds.viewFive;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = ResourceIds.buttonBackToDocuments;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutFifteen;
      ConstraintLayout constraintLayoutFifteen = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFifteen == null) {
        break missingId;
      }

      id = ResourceIds.buttonUpload;
      Button buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = ResourceIds.progressTwo;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = ResourceIds.textTwentyFour;
      TextView textTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyFour == null) {
        break missingId;
      }

      id = ResourceIds.textTwentyFive;
      TextView textTwentyFive = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyFive == null) {
        break missingId;
      }

      id = ResourceIds.textTwentySix;
      TextView textTwentySix = ViewBindings.findChildViewById(rootView, id);
      if (textTwentySix == null) {
        break missingId;
      }

      id = ResourceIds.textTwentySeven;
      TextView textTwentySeven = ViewBindings.findChildViewById(rootView, id);
      if (textTwentySeven == null) {
        break missingId;
      }

      id = ResourceIds.textTwentyEight;
      TextView textTwentyEight = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyEight == null) {
        break missingId;
      }

      id = ResourceIds.textTwentyNine;
      TextView textTwentyNine = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyNine == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutSixteen;
      ConstraintLayout constraintLayoutSixteen = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSixteen == null) {
        break missingId;
      }

      id = ResourceIds.textThirty;
      TextView textThirty = ViewBindings.findChildViewById(rootView, id);
      if (textThirty == null) {
        break missingId;
      }

      id = ResourceIds.textThirtyOne;
      TextView textThirtyOne = ViewBindings.findChildViewById(rootView, id);
      if (textThirtyOne == null) {
        break missingId;
      }

      id = ResourceIds.textThirtyTwo;
      TextView textThirtyTwo = ViewBindings.findChildViewById(rootView, id);
      if (textThirtyTwo == null) {
        break missingId;
      }

      id = ResourceIds.textThirtyThree;
      TextView textThirtyThree = ViewBindings.findChildViewById(rootView, id);
      if (textThirtyThree == null) {
        break missingId;
      }

      // viewSix and viewSeven, like every plain View lookup, are checked only for presence and
      // never for class.
      id = ResourceIds.viewSix;
      View viewSix = ViewBindings.findChildViewById(rootView, id);
      if (viewSix == null) {
        break missingId;
      }

      id = ResourceIds.viewSeven;
      View viewSeven = ViewBindings.findChildViewById(rootView, id);
      if (viewSeven == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutSeventeen;
      ConstraintLayout constraintLayoutSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSeventeen == null) {
        break missingId;
      }

      // This is the last lookup; if it passes, all 96 child views are present and the block
      // returns instead of breaking.
      id = ResourceIds.editTen;
      ComplianceEditText editTen = ViewBindings.findChildViewById(rootView, id);
      if (editTen == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException even when all children are present. The arguments must match the
      // constructor's parameters position by position.
      return new DriverComplianceDocumentUploadViewBinding((ConstraintLayout) rootView,
          imageOne, imageTwo, imageThree, editOne, viewOne, editTwo, checkBox, editThree,
          constraintLayoutOne, viewTwo, progressOne, constraintLayoutTwo, constraintLayoutThree,
          constraintLayoutFour, constraintLayoutFive, buttonOne, textOne, editFour, textTwo,
          textThree, constraintLayoutSix, editFive, textFour, textFive, shapeableImageOne,
          constraintLayoutSeven, constraintLayoutEight, textSix, constraintLayoutNine, textSeven,
          textEight, editSix, textNine, textTen, linearLayoutOne, textEleven, imageFour,
          imageFive, constraintLayoutTen, imageSix, imageSeven, imageEight, editSeven,
          linearLayoutTwo, linearLayoutThree, linearLayoutFour, linearLayoutFive,
          linearLayoutSix, linearLayoutSeven, linearLayoutEight, textTwelve,
          constraintLayoutEleven, editEight, viewThree, constraintLayoutTwelve,
          constraintLayoutThirteen, linearLayoutNine, shapeableImageTwo, textThirteen, editNine,
          textFourteen, textFifteen, linearLayoutTen, scrollView, textSixteen, textSeventeen,
          constraintLayoutFourteen, shapeableImageThree, viewFour, linearLayoutEleven,
          textEighteen, textNineteen, textTwenty, textTwentyOne, textTwentyTwo, textTwentyThree,
          viewFive, buttonTwo, constraintLayoutFifteen, buttonThree, progressTwo,
          textTwentyFour, textTwentyFive, textTwentySix, textTwentySeven, textTwentyEight,
          textTwentyNine, constraintLayoutSixteen, textThirty, textThirtyOne, textThirtyTwo,
          textThirtyThree, viewSix, viewSeven, constraintLayoutSeventeen, editTen);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name for
    // the message, and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's return; the
    // message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
