/*
 * Binds a documents screen whose layout holds two buttons, a toolbar include, eight pairs of
 * upload and edit includes, a register header include, two linear layouts and three text views. As
 * in the other bindings, inflateAttached and inflate both end in bind, which walks a fixed list of
 * resource ids. Each plain child is cast straight to its widget type. Each include's root view is
 * handed to that layout's own binding class, and the resulting binding object is stored instead of
 * the view. If any id has no matching view, bind throws a NullPointerException naming that id and
 * builds nothing. Otherwise the private constructor stores all twenty-five results as final fields
 * next to the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Fields of a binding type give access to whole included layouts, so callers reach views inside an
 * include through a second level, for example toolbar then that binding's own fields.
 */
public final class FragmentReDocumentsBinding {
  /**
   * The View given to bind, kept as the ConstraintLayout it is cast to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  /**
   * Built by ToolbarFragmentBinding.bind from the view found at the toolbar id, not from this
   * layout's root.
   */
  @NonNull
  public final ToolbarFragmentBinding toolbar;

  /**
   * The eight uploadSingle and eight editView fields pair up by number. Each uploadSingleN comes
   * from document_uploadN and each editViewN from document_editN, both bound with their own layout
   * binding classes.
   */
  @NonNull
  public final DocumentUploadSingleLayoutBinding uploadSingle1;

  @NonNull
  public final DocumentEditViewLayoutBinding editView1;

  @NonNull
  public final DocumentUploadSingleLayoutBinding uploadSingle2;

  @NonNull
  public final DocumentEditViewLayoutBinding editView2;

  @NonNull
  public final DocumentUploadSingleLayoutBinding uploadSingle3;

  @NonNull
  public final DocumentEditViewLayoutBinding editView3;

  @NonNull
  public final DocumentUploadSingleLayoutBinding uploadSingle4;

  @NonNull
  public final DocumentEditViewLayoutBinding editView4;

  @NonNull
  public final DocumentUploadSingleLayoutBinding uploadSingle5;

  @NonNull
  public final DocumentEditViewLayoutBinding editView5;

  @NonNull
  public final DocumentUploadSingleLayoutBinding uploadSingle6;

  @NonNull
  public final DocumentEditViewLayoutBinding editView6;

  @NonNull
  public final DocumentUploadSingleLayoutBinding uploadSingle7;

  @NonNull
  public final DocumentEditViewLayoutBinding editView7;

  @NonNull
  public final DocumentUploadSingleLayoutBinding uploadSingle8;

  @NonNull
  public final DocumentEditViewLayoutBinding editView8;

  /**
   * Bound from the include at register_top through RegisterTopLayoutBinding.
   */
  @NonNull
  public final RegisterTopLayoutBinding registerTop;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Looked up under the plain text_view id rather than a documents_ id, so renaming that id in the
   * layout breaks this lookup.
   */
  @NonNull
  public final TextView textView3;

  /**
   * Reached only from bind once every lookup, plain or included, has succeeded, so every field is
   * non-null.
   */
  private FragmentReDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button1, @NonNull Button button2, @NonNull ToolbarFragmentBinding toolbar,
      @NonNull DocumentUploadSingleLayoutBinding uploadSingle1,
      @NonNull DocumentEditViewLayoutBinding editView1,
      @NonNull DocumentUploadSingleLayoutBinding uploadSingle2,
      @NonNull DocumentEditViewLayoutBinding editView2,
      @NonNull DocumentUploadSingleLayoutBinding uploadSingle3,
      @NonNull DocumentEditViewLayoutBinding editView3,
      @NonNull DocumentUploadSingleLayoutBinding uploadSingle4,
      @NonNull DocumentEditViewLayoutBinding editView4,
      @NonNull DocumentUploadSingleLayoutBinding uploadSingle5,
      @NonNull DocumentEditViewLayoutBinding editView5,
      @NonNull DocumentUploadSingleLayoutBinding uploadSingle6,
      @NonNull DocumentEditViewLayoutBinding editView6,
      @NonNull DocumentUploadSingleLayoutBinding uploadSingle7,
      @NonNull DocumentEditViewLayoutBinding editView7,
      @NonNull DocumentUploadSingleLayoutBinding uploadSingle8,
      @NonNull DocumentEditViewLayoutBinding editView8,
      @NonNull RegisterTopLayoutBinding registerTop, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.toolbar = toolbar;
    this.uploadSingle1 = uploadSingle1;
    this.editView1 = editView1;
    this.uploadSingle2 = uploadSingle2;
    this.editView2 = editView2;
    this.uploadSingle3 = uploadSingle3;
    this.editView3 = editView3;
    this.uploadSingle4 = uploadSingle4;
    this.editView4 = editView4;
    this.uploadSingle5 = uploadSingle5;
    this.editView5 = editView5;
    this.uploadSingle6 = uploadSingle6;
    this.editView6 = editView6;
    this.uploadSingle7 = uploadSingle7;
    this.editView7 = editView7;
    this.uploadSingle8 = uploadSingle8;
    this.editView8 = editView8;
    this.registerTop = registerTop;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static FragmentReDocumentsBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // The parent supplies layout params while attachToRoot stays false, so attachment happens at
    // most once, on the next line.
    View root = inflater.inflate(LayoutIds.fragment_re_documents, parent, false);
    // A true attachParent needs a non-null parent, since addView is called on it directly.
    if (attachParent) parent.addView(root);
    return  bind(root);
  }

  @NonNull
  public static FragmentReDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller attaches and sizes the view.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static FragmentReDocumentsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path with id
    // still holding the id being searched; lookups after the break are not tried.
    missingId: {
      id = ResourceIds.documents_button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.documents_button2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // The toolbar include is found as a plain View and only its presence is checked here; views
      // inside it are left to ToolbarFragmentBinding.bind on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is known to exist, so a missing include
      // is reported under the toolbar id by this method.
      ToolbarFragmentBinding binding_toolbar = ToolbarFragmentBinding.bind(toolbar);

      // The include pairs are checked in upload-then-edit order from 1 to 8. If upload1 through
      // upload3 and edit1 and edit2 exist but document_edit3 is missing, the message names
      // document_edit3 and nothing from document_upload4 onward is looked up.
      id = ResourceIds.document_upload1;
      View uploadSingle1 = ViewBindings.findChildViewById(rootView, id);
      if (uploadSingle1 == null) {
        break missingId;
      }
      DocumentUploadSingleLayoutBinding binding_uploadSingle1 = DocumentUploadSingleLayoutBinding.bind(uploadSingle1);

      id = ResourceIds.document_edit1;
      View editView1 = ViewBindings.findChildViewById(rootView, id);
      if (editView1 == null) {
        break missingId;
      }
      DocumentEditViewLayoutBinding binding_editView1 = DocumentEditViewLayoutBinding.bind(editView1);

      id = ResourceIds.document_upload2;
      View uploadSingle2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadSingle2 == null) {
        break missingId;
      }
      DocumentUploadSingleLayoutBinding binding_uploadSingle2 = DocumentUploadSingleLayoutBinding.bind(uploadSingle2);

      id = ResourceIds.document_edit2;
      View editView2 = ViewBindings.findChildViewById(rootView, id);
      if (editView2 == null) {
        break missingId;
      }
      DocumentEditViewLayoutBinding binding_editView2 = DocumentEditViewLayoutBinding.bind(editView2);

      id = ResourceIds.document_upload3;
      View uploadSingle3 = ViewBindings.findChildViewById(rootView, id);
      if (uploadSingle3 == null) {
        break missingId;
      }
      DocumentUploadSingleLayoutBinding binding_uploadSingle3 = DocumentUploadSingleLayoutBinding.bind(uploadSingle3);

      id = ResourceIds.document_edit3;
      View editView3 = ViewBindings.findChildViewById(rootView, id);
      if (editView3 == null) {
        break missingId;
      }
      DocumentEditViewLayoutBinding binding_editView3 = DocumentEditViewLayoutBinding.bind(editView3);

      id = ResourceIds.document_upload4;
      View uploadSingle4 = ViewBindings.findChildViewById(rootView, id);
      if (uploadSingle4 == null) {
        break missingId;
      }
      DocumentUploadSingleLayoutBinding binding_uploadSingle4 = DocumentUploadSingleLayoutBinding.bind(uploadSingle4);

      id = ResourceIds.document_edit4;
      View editView4 = ViewBindings.findChildViewById(rootView, id);
      if (editView4 == null) {
        break missingId;
      }
      DocumentEditViewLayoutBinding binding_editView4 = DocumentEditViewLayoutBinding.bind(editView4);

      id = ResourceIds.document_upload5;
      View uploadSingle5 = ViewBindings.findChildViewById(rootView, id);
      if (uploadSingle5 == null) {
        break missingId;
      }
      DocumentUploadSingleLayoutBinding binding_uploadSingle5 = DocumentUploadSingleLayoutBinding.bind(uploadSingle5);

      id = ResourceIds.document_edit5;
      View editView5 = ViewBindings.findChildViewById(rootView, id);
      if (editView5 == null) {
        break missingId;
      }
      DocumentEditViewLayoutBinding binding_editView5 = DocumentEditViewLayoutBinding.bind(editView5);

      id = ResourceIds.document_upload6;
      View uploadSingle6 = ViewBindings.findChildViewById(rootView, id);
      if (uploadSingle6 == null) {
        break missingId;
      }
      DocumentUploadSingleLayoutBinding binding_uploadSingle6 = DocumentUploadSingleLayoutBinding.bind(uploadSingle6);

      id = ResourceIds.document_edit6;
      View editView6 = ViewBindings.findChildViewById(rootView, id);
      if (editView6 == null) {
        break missingId;
      }
      DocumentEditViewLayoutBinding binding_editView6 = DocumentEditViewLayoutBinding.bind(editView6);

      id = ResourceIds.document_upload7;
      View uploadSingle7 = ViewBindings.findChildViewById(rootView, id);
      if (uploadSingle7 == null) {
        break missingId;
      }
      DocumentUploadSingleLayoutBinding binding_uploadSingle7 = DocumentUploadSingleLayoutBinding.bind(uploadSingle7);

      id = ResourceIds.document_edit7;
      View editView7 = ViewBindings.findChildViewById(rootView, id);
      if (editView7 == null) {
        break missingId;
      }
      DocumentEditViewLayoutBinding binding_editView7 = DocumentEditViewLayoutBinding.bind(editView7);

      id = ResourceIds.document_upload8;
      View uploadSingle8 = ViewBindings.findChildViewById(rootView, id);
      if (uploadSingle8 == null) {
        break missingId;
      }
      DocumentUploadSingleLayoutBinding binding_uploadSingle8 = DocumentUploadSingleLayoutBinding.bind(uploadSingle8);

      id = ResourceIds.document_edit8;
      View editView8 = ViewBindings.findChildViewById(rootView, id);
      if (editView8 == null) {
        break missingId;
      }
      DocumentEditViewLayoutBinding binding_editView8 = DocumentEditViewLayoutBinding.bind(editView8);

      // The header include is bound the same way as the toolbar, after all sixteen document
      // includes have been found.
      id = ResourceIds.register_top;
      View registerTop = ViewBindings.findChildViewById(rootView, id);
      if (registerTop == null) {
        break missingId;
      }
      RegisterTopLayoutBinding binding_registerTop = RegisterTopLayoutBinding.bind(registerTop);

      id = ResourceIds.documents_layout1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.documents_layout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.documents_text1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.documents_text2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // This is the generic text_view id that the bank binding also uses, so each layout must
      // declare its own view under that name.
      id = ResourceIds.text_view;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even when every child was found.
      return new FragmentReDocumentsBinding((ConstraintLayout) rootView, button1, button2,
          binding_toolbar, binding_uploadSingle1, binding_editView1, binding_uploadSingle2,
          binding_editView2, binding_uploadSingle3, binding_editView3, binding_uploadSingle4,
          binding_editView4, binding_uploadSingle5, binding_editView5, binding_uploadSingle6,
          binding_editView6, binding_uploadSingle7, binding_editView7, binding_uploadSingle8,
          binding_editView8, binding_registerTop, linearLayout1, linearLayout2, textView1, textView2,
          textView3);
    }
    // Converts the stored numeric id into its package:type/entry name; an id unknown to the root's
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
