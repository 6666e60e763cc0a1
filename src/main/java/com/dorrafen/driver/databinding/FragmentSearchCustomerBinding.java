/*
 * Gives typed access to the RelativeLayout-rooted LayoutIds.fragmentSearchCustomer layout: four
 * text inputs, four CustomTextInputLayouts, two buttons, a list, a label, an inner RelativeLayout
 * pair and an included toolbar. The inflate methods inflate that layout and pass the root to bind.
 * bind finds every child below the root by id, casts it, wraps the toolbar in a ToolbarBinding and
 * only then constructs the object. getRoot returns the RelativeLayout bind received, the outermost
 * view of the tree. If any required child is absent, bind throws a NullPointerException naming the
 * first absent id instead of returning a partial binding.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorrafen.driver.view.customview.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearchCustomerBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ListView resultsList;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * The four inputs and the four CustomTextInputLayout fields are each looked up by their own ids;
   * bind does not check how they nest inside one another.
   */
  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final AppCompatEditText thirdInput;

  @NonNull
  public final AppCompatEditText fourthInput;

  @NonNull
  public final TextView label;

  /**
   * A nested ToolbarBinding built from the view at ResourceIds.toolbar. The payment binding looks
   * up the same id but wraps it with ToolbarFragmentBinding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomTextInputLayout secondInputLayout;

  @NonNull
  public final CustomTextInputLayout fourthInputLayout;

  @NonNull
  public final CustomTextInputLayout thirdInputLayout;

  @NonNull
  public final CustomTextInputLayout firstInputLayout;

  /**
   * The root bind received, narrowed to RelativeLayout; getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Parameter order differs from the field declarations (the toolbar comes before contentLayout,
   * the label last). A new argument must therefore follow bind's call, not the field list. Several
   * parameters share a type, so a swap would still compile.
   */
  private FragmentSearchCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull ListView resultsList,
      @NonNull RelativeLayout searchLayout, @NonNull AppCompatEditText firstInput,
      @NonNull AppCompatEditText secondInput, @NonNull AppCompatEditText thirdInput,
      @NonNull AppCompatEditText fourthInput, @NonNull ToolbarBinding toolbar,
      @NonNull RelativeLayout contentLayout, @NonNull CustomTextInputLayout firstInputLayout,
      @NonNull CustomTextInputLayout secondInputLayout,
      @NonNull CustomTextInputLayout thirdInputLayout,
      @NonNull CustomTextInputLayout fourthInputLayout, @NonNull TextView label) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.resultsList = resultsList;
    this.searchLayout = searchLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.label = label;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
  }

  /**
   * Returns the stored root rather than doing a lookup, so repeated calls give the same object.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only for layout params. Attaching is done by addView below,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentSearchCustomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // firstButton is checked first, so its id is the one reported when every child is missing.
      id = ResourceIds.searchCustomerFirstButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.searchCustomerSecondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.searchCustomerResultsList;
      ListView resultsList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = ResourceIds.searchCustomerSearchLayout;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchCustomerFirstInput;
      AppCompatEditText firstInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.searchCustomerSecondInput;
      AppCompatEditText secondInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.searchCustomerThirdInput;
      AppCompatEditText thirdInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ResourceIds.searchCustomerFourthInput;
      AppCompatEditText fourthInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and immediately wrapped, before the remaining
      // children are searched.
      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Unlike in the profile binding, contentLayout is searched for among the descendants. It is
      // checked after the toolbar, so when both are absent only the toolbar's id appears in the
      // message.
      id = ResourceIds.searchCustomerContentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The input layouts are cast to CustomTextInputLayout, so the layout must use that class at
      // each of these four ids.
      id = ResourceIds.searchCustomerFirstInputLayout;
      CustomTextInputLayout firstInputLayout =
          (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchCustomerSecondInputLayout;
      CustomTextInputLayout secondInputLayout =
          (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchCustomerThirdInputLayout;
      CustomTextInputLayout thirdInputLayout =
          (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchCustomerFourthInputLayout;
      CustomTextInputLayout fourthInputLayout =
          (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchCustomerLabel;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has passed; a root of another
      // type fails here with ClassCastException.
      return new FragmentSearchCustomerBinding((RelativeLayout) rootView, firstButton, secondButton,
          resultsList, searchLayout, firstInput, secondInput, thirdInput, fourthInput,
          binding_toolbar, contentLayout, firstInputLayout, secondInputLayout, thirdInputLayout,
          fourthInputLayout, label);
    }
    // Converts the id of the first absent child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
