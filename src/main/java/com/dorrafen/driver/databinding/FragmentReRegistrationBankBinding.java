/*
 * Binds a bank details form whose LinearLayout root holds a button, five edit texts, an
 * auto-complete field, a toolbar include, five custom input layouts, one stock TextInputLayout and
 * a text view. inflateAttached and inflate both inflate the layout and hand the root to bind. bind
 * looks each child up by resource id in a fixed order and casts it to its widget type. The toolbar
 * include is wrapped in its own binding object. The first missing id stops the search and is
 * reported in a NullPointerException. When all are found, the private constructor stores them as
 * final fields.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrafen.driver.view.customview.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentReRegistrationBankBinding {
  /**
   * Unlike the other bindings in this package, this root is a LinearLayout, matching the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatEditText editText1;

  @NonNull
  public final AppCompatEditText editText2;

  /**
   * Looked up at bank_auto_complete between bankEditText2 and bankEditText3, so a missing
   * auto-complete field hides any problem with the later edit texts.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteText;

  @NonNull
  public final AppCompatEditText editText3;

  @NonNull
  public final AppCompatEditText editText4;

  @NonNull
  public final AppCompatEditText editText5;

  /**
   * Uses ToolbarBinding, not the ToolbarFragmentBinding that the documents binding builds from the
   * same toolbar id, so the two screens include different toolbar layouts under one id name.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomTextInputLayout customInputLayout1;

  @NonNull
  public final CustomTextInputLayout customInputLayout2;

  /**
   * A stock TextInputLayout at bank_text_input_layout, while the five other input layouts must be
   * CustomTextInputLayout, or their casts in bind fail.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final CustomTextInputLayout customInputLayout3;

  @NonNull
  public final CustomTextInputLayout customInputLayout4;

  @NonNull
  public final CustomTextInputLayout customInputLayout5;

  @NonNull
  public final TextView textView;

  /**
   * Called only from bind after every lookup succeeded, so none of the sixteen stored values is
   * null.
   */
  private FragmentReRegistrationBankBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull AppCompatEditText editText1, @NonNull AppCompatEditText editText2,
      @NonNull AppCompatAutoCompleteTextView autoCompleteText,
      @NonNull AppCompatEditText editText3, @NonNull AppCompatEditText editText4,
      @NonNull AppCompatEditText editText5, @NonNull ToolbarBinding toolbar,
      @NonNull CustomTextInputLayout customInputLayout1,
      @NonNull CustomTextInputLayout customInputLayout2, @NonNull TextInputLayout inputLayout,
      @NonNull CustomTextInputLayout customInputLayout3,
      @NonNull CustomTextInputLayout customInputLayout4,
      @NonNull CustomTextInputLayout customInputLayout5, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.autoCompleteText = autoCompleteText;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.toolbar = toolbar;
    this.customInputLayout1 = customInputLayout1;
    this.customInputLayout2 = customInputLayout2;
    this.inputLayout = inputLayout;
    this.customInputLayout3 = customInputLayout3;
    this.customInputLayout4 = customInputLayout4;
    this.customInputLayout5 = customInputLayout5;
    this.textView = textView;
  }

  @NonNull
  public static FragmentReRegistrationBankBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // The parent is used for layout params only, with attachToRoot false; attaching is left to the
    // next line.
    View root = inflater.inflate(LayoutIds.fragment_re_registration_bank, parent, false);
    // attachParent true requires a non-null parent, because addView is called on it directly.
    if (attachParent) parent.addView(root);
    return  bind(root);
  }

  @NonNull
  public static FragmentReRegistrationBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater drops the root's layout_ attributes, so the caller must
    // attach the view and give it layout params.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static FragmentReRegistrationBankBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The search order is button, the first two edit texts, the auto-complete field, the last
    // three edit texts, the toolbar, then the input layouts and text view, and the error reports
    // whichever of these is first missing.
    missingId: {
      id = ResourceIds.bankButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.bankEditText1;
      AppCompatEditText editText1 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ResourceIds.bankEditText2;
      AppCompatEditText editText2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ResourceIds.bank_auto_complete;
      AppCompatAutoCompleteTextView autoCompleteText = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = ResourceIds.bankEditText3;
      AppCompatEditText editText3 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = ResourceIds.bankEditText4;
      AppCompatEditText editText4 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = ResourceIds.bankEditText5;
      AppCompatEditText editText5 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Only the include's root is checked for presence here; its inner views are handled by
      // ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ResourceIds.bankInputLayout1;
      CustomTextInputLayout customInputLayout1 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (customInputLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.bankInputLayout2;
      CustomTextInputLayout customInputLayout2 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (customInputLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.bank_text_input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.bankInputLayout3;
      CustomTextInputLayout customInputLayout3 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (customInputLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.bankInputLayout4;
      CustomTextInputLayout customInputLayout4 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (customInputLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.bankInputLayout5;
      CustomTextInputLayout customInputLayout5 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (customInputLayout5 == null) {
        break missingId;
      }

      // Uses the generic text_view id, also used by the documents binding for its third text view.
      id = ResourceIds.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException even
      // when all children exist.
      return new FragmentReRegistrationBankBinding((LinearLayout) rootView, button, editText1,
          editText2, autoCompleteText, editText3, editText4, editText5, binding_toolbar,
          customInputLayout1, customInputLayout2, inputLayout, customInputLayout3,
          customInputLayout4, customInputLayout5, textView);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message, and
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
