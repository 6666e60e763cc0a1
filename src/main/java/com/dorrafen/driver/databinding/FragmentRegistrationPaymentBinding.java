/*
 * Wraps the views of the inflated LayoutIds.fragmentRegistrationPayment layout in typed final
 * fields, so callers reach each child without their own lookups. Both inflate methods end in bind,
 * and a caller holding an already inflated root can call bind directly. bind searches below the
 * root for every required child by resource id and casts each one to its field's type. It wraps
 * the two included sub-layouts in their own binding classes and only then builds the object
 * through the private constructor. If any child is absent, no object is built and a
 * NullPointerException names the first absent id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once there, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentRegistrationPaymentBinding {
  @NonNull
  public final TextView eighthLabel;

  /**
   * Typed as AppCompatAutoCompleteTextView rather than CustomEditText. The cast in bind needs the
   * view at this id to be that class or a subclass; any other class fails with ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteField;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView eleventhLabel;

  @NonNull
  public final TextView twelfthLabel;

  /**
   * Like the other four CustomEditText fields, this holds the project's own view class, so the
   * layout must declare that class at this id for bind's cast to succeed.
   */
  @NonNull
  public final CustomEditText firstEditText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView thirteenthLabel;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final CustomEditText thirdEditText;

  @NonNull
  public final ImageView logoImage;

  /**
   * LinearLayoutCompat does not extend LinearLayout, so this field and the seven LinearLayout
   * fields each need the matching class at their id in the layout.
   */
  @NonNull
  public final LinearLayoutCompat compatLayout;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final CustomEditText fifthEditText;

  @NonNull
  public final Button sixthButton;

  @NonNull
  public final TextView fourteenthLabel;

  /**
   * Holds a nested binding, not a view. bind finds the included root by ResourceIds.toolbar and
   * passes it to ToolbarFragmentBinding.bind, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarFragmentBinding toolbar;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final CustomEditText fourthEditText;

  @NonNull
  public final LinearLayout sixthLayout;

  /**
   * The root passed to bind, narrowed to ConstraintLayout. Every other view held here was found
   * among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final CustomEditText secondEditText;

  /**
   * Another nested binding, built by RegisterTopLayoutBinding.bind from the view at
   * ResourceIds.registerTopLayout.
   */
  @NonNull
  public final RegisterTopLayoutBinding topLayout;

  @NonNull
  public final LinearLayout seventhLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView sixthLabel;

  /**
   * Only copies its arguments into fields; all lookups and null checks have already happened in
   * bind. Many neighbouring parameters share a type (six Buttons, fourteen TextViews), so a
   * swapped argument in bind's call would still compile and silently bind the wrong view.
   */
  private FragmentRegistrationPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull Button fourthButton,
      @NonNull Button fifthButton, @NonNull Button sixthButton,
      @NonNull CustomEditText firstEditText, @NonNull CustomEditText secondEditText,
      @NonNull AppCompatAutoCompleteTextView autoCompleteField,
      @NonNull CustomEditText thirdEditText, @NonNull CustomEditText fourthEditText,
      @NonNull CustomEditText fifthEditText, @NonNull ToolbarFragmentBinding toolbar,
      @NonNull ImageView logoImage, @NonNull RegisterTopLayoutBinding topLayout,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull LinearLayout fifthLayout, @NonNull LinearLayout sixthLayout,
      @NonNull LinearLayout seventhLayout, @NonNull LinearLayoutCompat compatLayout,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull TextView seventhLabel, @NonNull TextView eighthLabel,
      @NonNull TextView ninthLabel, @NonNull TextView tenthLabel,
      @NonNull TextView eleventhLabel, @NonNull TextView twelfthLabel,
      @NonNull TextView thirteenthLabel, @NonNull TextView fourteenthLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.autoCompleteField = autoCompleteField;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.fifthEditText = fifthEditText;
    this.toolbar = toolbar;
    this.logoImage = logoImage;
    this.topLayout = topLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.compatLayout = compatLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
    this.twelfthLabel = twelfthLabel;
    this.thirteenthLabel = thirteenthLabel;
    this.fourteenthLabel = fourteenthLabel;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not generated
   * from any container. The caller adds the root to a container later.
   */
  @NonNull
  public static FragmentRegistrationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so it can build layout params for the root.
   * Attaching is always passed as false there and done by the explicit addView below, so bind
   * receives the same root either way. A true attachToParent needs a non-null parent, because
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentRegistrationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentRegistrationPayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the inflated root whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. Each child is found with
   * ViewBindings.findChildViewById, which searches the root's descendants rather than the root
   * itself. A view of the wrong class at an id throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FragmentRegistrationPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // A break jumps past the block with id still holding the id just tried, while a full pass
    // returns from inside it. So the lines after the block run only when a child is missing.
    missingId: {
      // contentLayout is checked first, so if it and later children are all absent, its id is the
      // one reported.
      id = ResourceIds.paymentContentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The six buttons are checked in order. For example, if only the fourth and sixth are
      // absent, the search stops at paymentFourthButton and the sixth is never looked up.
      id = ResourceIds.paymentFirstButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentSecondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentThirdButton;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentFourthButton;
      Button fourthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentFifthButton;
      Button fifthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentSixthButton;
      Button sixthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      // The edit texts are cast to CustomEditText. The auto-complete field is looked up between
      // the second and third of them, matching its place in the constructor's parameter list.
      id = ResourceIds.paymentFirstEditText;
      CustomEditText firstEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = ResourceIds.paymentSecondEditText;
      CustomEditText secondEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = ResourceIds.paymentAutoCompleteField;
      AppCompatAutoCompleteTextView autoCompleteField =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteField == null) {
        break missingId;
      }

      id = ResourceIds.paymentThirdEditText;
      CustomEditText thirdEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = ResourceIds.paymentFourthEditText;
      CustomEditText fourthEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = ResourceIds.paymentFifthEditText;
      CustomEditText fifthEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (fifthEditText == null) {
        break missingId;
      }

      // For an included layout, the found view is kept as a plain View because only its presence
      // is checked here. Its subtree is then handed to the nested binding class.
      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens right after the presence check and before the remaining lookups. The
      // nested bind therefore runs even when a later child of this root turns out to be missing.
      ToolbarFragmentBinding binding_toolbar = ToolbarFragmentBinding.bind(toolbar);

      id = ResourceIds.paymentLogoImage;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The top layout follows the same pattern as the toolbar, using RegisterTopLayoutBinding
      // instead.
      id = ResourceIds.registerTopLayout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      RegisterTopLayoutBinding binding_topLayout = RegisterTopLayoutBinding.bind(topLayout);

      // Seven LinearLayouts are checked in order here, followed by the one LinearLayoutCompat.
      id = ResourceIds.paymentFirstLayout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.paymentSecondLayout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.paymentThirdLayout;
      LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ResourceIds.paymentFourthLayout;
      LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ResourceIds.paymentFifthLayout;
      LinearLayout fifthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = ResourceIds.paymentSixthLayout;
      LinearLayout sixthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = ResourceIds.paymentSeventhLayout;
      LinearLayout seventhLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seventhLayout == null) {
        break missingId;
      }

      id = ResourceIds.paymentCompatLayout;
      LinearLayoutCompat compatLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (compatLayout == null) {
        break missingId;
      }

      // Fourteen labels close the sequence. A label's id is reported only when every view checked
      // before it was found.
      id = ResourceIds.paymentFirstLabel;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentSecondLabel;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentThirdLabel;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentFourthLabel;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentFifthLabel;
      TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentSixthLabel;
      TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentSeventhLabel;
      TextView seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentEighthLabel;
      TextView eighthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentNinthLabel;
      TextView ninthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentTenthLabel;
      TextView tenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentEleventhLabel;
      TextView eleventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentTwelfthLabel;
      TextView twelfthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twelfthLabel == null) {
        break missingId;
      }

      id = ResourceIds.paymentThirteenthLabel;
      TextView thirteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirteenthLabel == null) {
        break missingId;
      }

      // The last check; getting past it means every required child exists and was cast
      // successfully.
      id = ResourceIds.paymentFourteenthLabel;
      TextView fourteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourteenthLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found. A root of
      // another type therefore passes every lookup and then fails with ClassCastException.
      return new FragmentRegistrationPaymentBinding((ConstraintLayout) rootView, contentLayout,
          firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton,
          firstEditText, secondEditText, autoCompleteField, thirdEditText, fourthEditText,
          fifthEditText, binding_toolbar, logoImage, binding_topLayout, firstLayout, secondLayout,
          thirdLayout, fourthLayout, fifthLayout, sixthLayout, seventhLayout, compatLayout,
          firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
          eighthLabel, ninthLabel, tenthLabel, eleventhLabel, twelfthLabel, thirteenthLabel,
          fourteenthLabel);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name. The constructor is never reached on this
    // path, so no partial binding ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
