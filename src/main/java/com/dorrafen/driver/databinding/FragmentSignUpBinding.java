/*
 * Inflates the sign-up layout and gathers its twenty-four required child views into one object of
 * public final fields, with the root kept in a private field. inflate and inflateAndAttach both
 * build the view tree and pass its root to bind. bind looks each child up by resource id in a
 * fixed order and hands the results to the private constructor. Each call builds a fresh tree and
 * binding, and nothing is shared between instances. A missing child stops bind with a
 * NullPointerException naming the first id that was not found.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentSignUpBinding {
  /**
   * The root of the inflated tree, taken by casting in bind rather than by an id lookup like the
   * other fields.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton button;

  public final CheckBox checkBox;

  public final ConstraintLayout container;

  public final TextView textView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final ConstraintLayout layout;

  /**
   * bind fills the six input fields from these ids: etFName from etFName, etLName from
   * edit_text_1, etEmail from edit_text_2, etPswrd from edit_text3, etMNumber from etMNumber and
   * etAgainPswrd from edit_text5.
   */
  public final CustomEditText etFName;

  public final CustomEditText etLName;

  public final ConstraintLayout layout1;

  public final CustomEditText etEmail;

  public final ConstraintLayout layout2;

  public final CustomEditText etPswrd;

  /**
   * Typed and looked up as the platform EditText, unlike the five CustomEditText input fields.
   */
  public final EditText etMNumber;

  public final CustomEditText etAgainPswrd;

  public final ImageView imageView;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  /**
   * Parameters arrive in bind's lookup order, not field order. editText through editText5 map in
   * sequence to etFName, etLName, etEmail, etPswrd, etMNumber and etAgainPswrd.
   */
  private FragmentSignUpBinding(ConstraintLayout rootView, AppCompatButton button,
      CheckBox checkBox, ConstraintLayout layout, ConstraintLayout layout1,
      ConstraintLayout layout2, CustomEditText editText, CustomEditText editText1,
      CustomEditText editText2, CustomEditText editText3, EditText editText4,
      CustomEditText editText5, ImageView imageView, LinearLayout linearLayout,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      ConstraintLayout container, TextView textView, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.etFName = editText;
    this.etLName = editText1;
    this.etEmail = editText2;
    this.etPswrd = editText3;
    this.etMNumber = editText4;
    this.etAgainPswrd = editText5;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.container = container;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  public static FragmentSignUpBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add it to a hierarchy.
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  public static FragmentSignUpBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it. Attaching explicitly below keeps the returned view the
    // layout's own root, not the parent, so bind searches the right tree.
    View root = inflater.inflate(LayoutIds.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every required child. If any child is absent, bind
   * throws before the final cast.
   */
  public static FragmentSignUpBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any missing child view leaves this block and reports the id that was not found.
    missingId: {
      // Lookups run in this order and the first miss wins. If the button is found but the check
      // box is not, id is left at ResourceIds.checkBox and the message names that resource.
      id = ResourceIds.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = ResourceIds.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = ResourceIds.etFName;
      CustomEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.edit_text_1;
      CustomEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ResourceIds.edit_text_2;
      CustomEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ResourceIds.edit_text3;
      CustomEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = ResourceIds.etMNumber;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = ResourceIds.edit_text5;
      CustomEditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.text_view_6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view; a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, button, checkBox, layout,
          layout1, layout2, editText, editText1, editText2, editText3, editText4, editText5,
          imageView, linearLayout, linearLayout1, linearLayout2, linearLayout3, container,
          textView, textView1, textView2, textView3, textView4, textView5, textView6);
    }
    // Runs only after a break. getResourceName turns the failed lookup's id into a readable name
    // for the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
