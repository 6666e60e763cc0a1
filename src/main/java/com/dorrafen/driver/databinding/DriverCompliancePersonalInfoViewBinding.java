/*
 * Binds the layout LayoutIds.driver_compliance_personal_info_view to typed, final fields. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by its
 * ResourceIds constant in a fixed order and passes the results to the private constructor. If a
 * lookup returns null, the remaining lookups are skipped and a NullPointerException names the
 * first absent id. Many fields hold a view whose resource id differs from the field name, so trace
 * a field through the constructor and bind before changing the layout.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.lujun.androidtagview.TagContainerLayout;

import com.dorrafen.driver.view.customview.SquaredImageView;

public final class DriverCompliancePersonalInfoViewBinding {
  /**
   * The root view given to bind. The cast there throws ClassCastException if the layout root is
   * not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ImageView found under ResourceIds.address_icon.
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * Found under ResourceIds.linear_layout_1.
   */
  @NonNull
  public final LinearLayout expiryRow;

  /**
   * Found under ResourceIds.linearLayout2.
   */
  @NonNull
  public final LinearLayout cityRow;

  @NonNull
  public final LinearLayout buttonRow;

  /**
   * A TextView found under ResourceIds.language_icon.
   */
  @NonNull
  public final TextView documentNumberText;

  /**
   * Found under ResourceIds.preview_icon, typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout sectionTwoRow;

  @NonNull
  public final LinearLayout documentRow;

  /**
   * Found under ResourceIds.phone_icon.
   */
  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final ImageView expiryIcon;

  /**
   * Found under ResourceIds.linear_layout_6.
   */
  @NonNull
  public final LinearLayout sectionOneRow;

  /**
   * editText1 and editText2, from edit_text_1 and edit_text_2, are the only EditText-typed views
   * here. firstNameInput and lastNameInput below are plain TextViews.
   */
  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  /**
   * Found under ResourceIds.text_view2, which has no underscore before the digit, unlike the other
   * text_view ids.
   */
  @NonNull
  public final TextView headerHint;

  /**
   * Found under ResourceIds.text_view_3.
   */
  @NonNull
  public final TextView nationalityText;

  /**
   * Found under ResourceIds.text_view_4.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * A TagContainerLayout from the androidtagview library, found under
   * ResourceIds.tag_container_layout.
   */
  @NonNull
  public final TagContainerLayout tagContainer;

  /**
   * Found under ResourceIds.text_view_5.
   */
  @NonNull
  public final TextView tagLabel;

  /**
   * Found under ResourceIds.text_view_6.
   */
  @NonNull
  public final TextView genderText;

  /**
   * Found under ResourceIds.text_view_7.
   */
  @NonNull
  public final TextView titleText;

  /**
   * A SquaredImageView from the customview package, found under ResourceIds.squared_image_view.
   */
  @NonNull
  public final SquaredImageView driverProfile;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under ResourceIds.text_view_8.
   */
  @NonNull
  public final TextView birthDateText;

  /**
   * Found under ResourceIds.city_icon. The cityIcon field comes from phone_icon instead.
   */
  @NonNull
  public final ImageView addressIcon;

  /**
   * Found under ResourceIds.linear_layout_7.
   */
  @NonNull
  public final LinearLayout addressRow;

  /**
   * Found under ResourceIds.email_icon.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * A TextView rather than an EditText, found under ResourceIds.text_view_9.
   */
  @NonNull
  public final TextView firstNameInput;

  /**
   * A TextView found under ResourceIds.text_view_10.
   */
  @NonNull
  public final TextView lastNameInput;

  /**
   * Found under ResourceIds.image_view_6.
   */
  @NonNull
  public final ImageView issueIcon;

  /**
   * Found under ResourceIds.text_view_11.
   */
  @NonNull
  public final TextView issuePlaceText;

  /**
   * Found under ResourceIds.linear_layout_8.
   */
  @NonNull
  public final LinearLayout addressRemarksRow;

  /**
   * Found under ResourceIds.text_view_12.
   */
  @NonNull
  public final TextView issueDateText;

  /**
   * Typed as plain View, so any view class under ResourceIds.divider is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Found under ResourceIds.linear_layout_9.
   */
  @NonNull
  public final LinearLayout addressStatusOneView;

  /**
   * Found under ResourceIds.image_view_7.
   */
  @NonNull
  public final ImageView postCodeIcon;

  /**
   * Found under ResourceIds.linear_layout_10.
   */
  @NonNull
  public final LinearLayout addressStatusThreeView;

  @NonNull
  public final ImageView photoImage;

  /**
   * Found under ResourceIds.text_view_13.
   */
  @NonNull
  public final TextView postCodeText;

  /**
   * Found under ResourceIds.text_view_14.
   */
  @NonNull
  public final TextView cityText;

  /**
   * Found under ResourceIds.back_icon.
   */
  @NonNull
  public final ImageView upArrow;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * Found under ResourceIds.linear_layout_11.
   */
  @NonNull
  public final LinearLayout addressStatusFourView;

  /**
   * Found under ResourceIds.close_icon.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout linearLayout12;

  /**
   * A ConstraintLayout, not an image, found under ResourceIds.constraint_layout_2.
   */
  @NonNull
  public final ConstraintLayout downArrow;

  /**
   * Found under ResourceIds.text_view_15.
   */
  @NonNull
  public final TextView addressLabel;

  /**
   * Found under ResourceIds.text_view_16.
   */
  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout detailRowOne;

  @NonNull
  public final LinearLayout detailRowThree;

  /**
   * Found under ResourceIds.text_view_17.
   */
  @NonNull
  public final TextView headerSubtitle;

  /**
   * Found under ResourceIds.text_view_18.
   */
  @NonNull
  public final TextView expiryText;

  /**
   * Found under ResourceIds.text_view_19.
   */
  @NonNull
  public final TextView documentLabel;

  /**
   * textView20 through textView27 and footerText come from the ids with matching names,
   * text_view_20 to text_view_27 and footer_text.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  /**
   * Reached only through bind. Parameters are named by view type and index and stored under
   * different field names, for example imageView1 becomes closeIcon and constraintLayout2 becomes
   * downArrow.
   */
  private DriverCompliancePersonalInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull TextView textView1, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout6,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TagContainerLayout tagContainerLayout, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull SquaredImageView squaredImageView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textView8, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout7, @NonNull ImageView imageView5,
      @NonNull TextView textView9, @NonNull TextView textView10, @NonNull ImageView imageView6,
      @NonNull TextView textView11, @NonNull LinearLayout linearLayout8,
      @NonNull TextView textView12, @NonNull View view, @NonNull LinearLayout linearLayout9,
      @NonNull ImageView imageView7, @NonNull LinearLayout linearLayout10,
      @NonNull ImageView imageView8, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull ImageView imageView9, @NonNull ConstraintLayout constraintLayout1,
      @NonNull LinearLayout linearLayout11, @NonNull ImageView imageView10,
      @NonNull ScrollView scrollView, @NonNull LinearLayout linearLayout12,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView statusText,
      @NonNull LinearLayout detailRowOne, @NonNull LinearLayout detailRowThree,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView20, @NonNull TextView footerText, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27) {
    this.rootView = rootView;
    this.closeIcon = imageView1;
    this.expiryRow = linearLayout1;
    this.cityRow = linearLayout2;
    this.buttonRow = linearLayout3;
    this.documentNumberText = textView1;
    this.sectionTwoRow = linearLayout4;
    this.documentRow = linearLayout5;
    this.cityIcon = imageView2;
    this.expiryIcon = imageView3;
    this.sectionOneRow = linearLayout6;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.headerHint = textView2;
    this.nationalityText = textView3;
    this.subtitleText = textView4;
    this.tagContainer = tagContainerLayout;
    this.tagLabel = textView5;
    this.genderText = textView6;
    this.titleText = textView7;
    this.driverProfile = squaredImageView;
    this.contentLayout = contentLayout;
    this.birthDateText = textView8;
    this.addressIcon = imageView4;
    this.addressRow = linearLayout7;
    this.backIcon = imageView5;
    this.firstNameInput = textView9;
    this.lastNameInput = textView10;
    this.issueIcon = imageView6;
    this.issuePlaceText = textView11;
    this.addressRemarksRow = linearLayout8;
    this.issueDateText = textView12;
    this.divider = view;
    this.addressStatusOneView = linearLayout9;
    this.postCodeIcon = imageView7;
    this.addressStatusThreeView = linearLayout10;
    this.photoImage = imageView8;
    this.postCodeText = textView13;
    this.cityText = textView14;
    this.upArrow = imageView9;
    this.constraintLayout1 = constraintLayout1;
    this.addressStatusFourView = linearLayout11;
    this.arrow = imageView10;
    this.scrollView = scrollView;
    this.linearLayout12 = linearLayout12;
    this.downArrow = constraintLayout2;
    this.addressLabel = textView15;
    this.headerTitle = textView16;
    this.statusText = statusText;
    this.detailRowOne = detailRowOne;
    this.detailRowThree = detailRowThree;
    this.headerSubtitle = textView17;
    this.expiryText = textView18;
    this.documentLabel = textView19;
    this.textView20 = textView20;
    this.footerText = footerText;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
  }

  @NonNull
  public static DriverCompliancePersonalInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no LayoutParams until the caller
    // adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverCompliancePersonalInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached, so it can generate LayoutParams for the root. The
    // root is added below only when attachToParent is true, and then parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(LayoutIds.driver_compliance_personal_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup happens in bind, so a layout lacking any required view fails here with bind's
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static DriverCompliancePersonalInfoViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Breaking out of this block means the view with the current id is missing.
    missingId: {
      // Lookups run strictly in this order. For example, if address_icon is found but
      // linear_layout_1 is not, the break leaves id at linear_layout_1, no later view is searched,
      // and that name is reported.
      id = ResourceIds.address_icon;
      // A view that exists under this id but has another class passes the null check. The generic
      // result is cast at this assignment, which throws ClassCastException.
      ImageView imageView1 = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_1;
      LinearLayout linearLayout1 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.button_row;
      LinearLayout linearLayout3 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // This lookup expects a TextView under language_icon, and the result feeds
      // documentNumberText.
      id = ResourceIds.language_icon;
      TextView textView1 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.preview_icon;
      LinearLayout linearLayout4 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.document_row;
      LinearLayout linearLayout5 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = ResourceIds.phone_icon;
      ImageView imageView2 = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.expiry_icon;
      ImageView imageView3 = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_6;
      LinearLayout linearLayout6 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = ResourceIds.edit_text_1;
      EditText editText1 = ViewBindings.<EditText>findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ResourceIds.edit_text_2;
      EditText editText2 = ViewBindings.<EditText>findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ResourceIds.text_view2;
      TextView textView2 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_3;
      TextView textView3 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_4;
      TextView textView4 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.tag_container_layout;
      TagContainerLayout tagContainerLayout =
          ViewBindings.<TagContainerLayout>findChildViewById(rootView, id);
      if (tagContainerLayout == null) {
        break missingId;
      }

      id = ResourceIds.text_view_5;
      TextView textView5 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_6;
      TextView textView6 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_7;
      TextView textView7 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The view under squared_image_view must be a SquaredImageView or a subclass for the cast at
      // this assignment to succeed.
      id = ResourceIds.squared_image_view;
      SquaredImageView squaredImageView =
          ViewBindings.<SquaredImageView>findChildViewById(rootView, id);
      if (squaredImageView == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.text_view_8;
      TextView textView8 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ResourceIds.city_icon;
      ImageView imageView4 = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_7;
      LinearLayout linearLayout7 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = ResourceIds.email_icon;
      ImageView imageView5 = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_9;
      TextView textView9 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_10;
      TextView textView10 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ResourceIds.image_view_6;
      ImageView imageView6 = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_11;
      TextView textView11 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_8;
      LinearLayout linearLayout8 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_12;
      TextView textView12 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The plain View type parameter means only absence of the divider can fail this step, never
      // its class.
      id = ResourceIds.divider;
      View view = ViewBindings.<View>findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_9;
      LinearLayout linearLayout9 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = ResourceIds.image_view_7;
      ImageView imageView7 = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_10;
      LinearLayout linearLayout10 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = ResourceIds.photo_image;
      ImageView imageView8 = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_13;
      TextView textView13 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_14;
      TextView textView14 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // back_icon feeds upArrow and close_icon feeds arrow. The fields named backIcon and
      // closeIcon come from email_icon and address_icon.
      id = ResourceIds.back_icon;
      ImageView imageView9 = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = ResourceIds.constraint_layout_1;
      ConstraintLayout constraintLayout1 =
          ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_11;
      LinearLayout linearLayout11 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = ResourceIds.close_icon;
      ImageView imageView10 = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // The scrollView id is spelled in camel case, unlike most ids here.
      id = ResourceIds.scrollView;
      ScrollView scrollView = ViewBindings.<ScrollView>findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_12;
      LinearLayout linearLayout12 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = ResourceIds.constraint_layout_2;
      ConstraintLayout constraintLayout2 =
          ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_15;
      TextView textView15 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_16;
      TextView textView16 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = ResourceIds.status_text;
      TextView statusText = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.detail_row_one;
      LinearLayout detailRowOne = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (detailRowOne == null) {
        break missingId;
      }

      id = ResourceIds.detail_row_three;
      LinearLayout detailRowThree = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (detailRowThree == null) {
        break missingId;
      }

      id = ResourceIds.text_view_17;
      TextView textView17 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_18;
      TextView textView18 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_19;
      TextView textView19 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_20;
      TextView textView20 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView footerText = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.text_view_21;
      TextView textView21 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_22;
      TextView textView22 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_23;
      TextView textView23 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_24;
      TextView textView24 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_25;
      TextView textView25 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_26;
      TextView textView26 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_27;
      TextView textView27 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type such as TextView or LinearLayout, so a swap would still compile but bind the wrong
      // view to a field.
      return new DriverCompliancePersonalInfoViewBinding((ConstraintLayout) rootView,
          imageView1, linearLayout1, linearLayout2, linearLayout3, textView1, linearLayout4,
          linearLayout5, imageView2, imageView3, linearLayout6, editText1, editText2, textView2,
          textView3, textView4, tagContainerLayout, textView5, textView6, textView7,
          squaredImageView, contentLayout, textView8, imageView4, linearLayout7, imageView5,
          textView9, textView10, imageView6, textView11, linearLayout8, textView12, view,
          linearLayout9, imageView7, linearLayout10, imageView8, textView13, textView14,
          imageView9, constraintLayout1, linearLayout11, imageView10, scrollView, linearLayout12,
          constraintLayout2, textView15, textView16, statusText, detailRowOne, detailRowThree,
          textView17, textView18, textView19, textView20, footerText, textView21, textView22,
          textView23, textView24, textView25, textView26, textView27);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
