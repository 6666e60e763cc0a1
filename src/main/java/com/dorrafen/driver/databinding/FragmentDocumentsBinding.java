/*
 * Wraps the layout LayoutIds.fragmentDocuments in an object whose public final fields point
 * straight at its views: a Button, six ImageButtons, twelve ImageViews, nine RelativeLayouts, six
 * ProgressBars, a Spinner, nine TextViews and three plain Views, under a LinearLayout root.
 * Control runs one way: either inflate overload inflates the layout and passes its root to bind.
 * bind can also be called directly on a view inflated elsewhere. bind looks up each required id in
 * a fixed order, stops at the first one it cannot find and throws, and otherwise hands every view
 * to the private constructor. Once built, an instance only stores these references and changes
 * nothing.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class FragmentDocumentsBinding {
  /**
   * Root of the inflated hierarchy. bind gets it by casting the view it was given, so the layout
   * root must be a LinearLayout, or bind throws ClassCastException after all the child lookups
   * have already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor and is non-null once bind
   * has returned, because bind refuses to build an instance with any view missing.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final ImageButton imageButton6;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  /**
   * relativeLayout1 to relativeLayout3 are declared apart from relativeLayout4 to relativeLayout9,
   * with the progress bars in between. The constructor parameters and the argument list in bind
   * follow the same order, so a new field must be added at the matching position in all three
   * places.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final ProgressBar progressBar6;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout relativeLayout9;

  /**
   * Only the Spinner view itself is bound here; nothing in this class sets its adapter or
   * selection.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * These are typed only as View, so bind stores them without a cast and accepts a widget of any
   * class that carries the id.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Takes every view by position and stores it. Since many parameters share a type, swapping two
   * arguments of the same type in bind still compiles and silently wires a field to the wrong
   * view.
   */
  private FragmentDocumentsBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ImageButton imageButton1, @NonNull ImageButton imageButton2,
      @NonNull ImageButton imageButton3, @NonNull ImageButton imageButton4,
      @NonNull ImageButton imageButton5, @NonNull ImageButton imageButton6,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull ProgressBar progressBar6, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6,
      @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8,
      @NonNull RelativeLayout relativeLayout9, @NonNull Spinner spinner,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    // These are plain reference copies with no checks. Non-nullness rests on bind, which is the
    // only caller of this private constructor.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.imageButton6 = imageButton6;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.progressBar6 = progressBar6;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.spinner = spinner;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Convenience form for callers with no parent. It passes null and false, so the root is inflated
   * without layout params from a parent and is left detached.
   */
  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root,
    // and inflate returns the layout's own root rather than the parent. Attaching is done by hand
    // below so that bind always receives the layout root.
    View root = inflater.inflate(LayoutIds.fragmentDocuments, parent, false);
    // Example: inflate(inflater, container, false) leaves the root detached for a caller that adds
    // it itself. Passing true instead adds it as the last child of container before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If attachToParent is true and a lookup fails, the root is
    // already a child of parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose root is a LinearLayout. It builds a new instance on
   * each call and keeps no cache of lookups.
   */
  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and overwritten before each lookup. After any break
    // it still holds the resource id that was just missing, which is how the error message below
    // names the right view.
    int id;
    // The labeled block stands in for a chain of nested ifs. Each failed lookup breaks out to the
    // shared error path, and only falling through to the return inside means that all required
    // views were found.
    missingId: {
      id = ResourceIds.documentsActionButton;
      // The lookup searches below rootView, and the cast runs right away. A null result passes the
      // cast and is caught by the check below, but a view with this id and a different class
      // throws ClassCastException here instead of the missing-view error.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageButton1;
      ImageButton imageButton1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      // Every block repeats one pattern: set id, look up, cast, and break on null. A new view must
      // also set id before its lookup, or a failure would report the previous view's id.
      if (imageButton1 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageButton2;
      ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageButton3;
      ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageButton4;
      ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageButton5;
      ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageButton6;
      ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton6 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView9;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView11;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = ResourceIds.documentsImageView12;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = ResourceIds.documentsRelativeLayout1;
      RelativeLayout relativeLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.documentsRelativeLayout2;
      RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.documentsRelativeLayout3;
      RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      // Lookups follow field order, not type. relativeLayout3 is checked before the progress bars
      // and relativeLayout4 after them, and this order decides which id is reported when several
      // are missing.
      id = ResourceIds.documentsProgressBar1;
      ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = ResourceIds.documentsProgressBar2;
      ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = ResourceIds.documentsProgressBar3;
      ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = ResourceIds.documentsProgressBar4;
      ProgressBar progressBar4 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = ResourceIds.documentsProgressBar5;
      ProgressBar progressBar5 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = ResourceIds.documentsProgressBar6;
      ProgressBar progressBar6 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar6 == null) {
        break missingId;
      }

      id = ResourceIds.documentsRelativeLayout4;
      RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.documentsRelativeLayout5;
      RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = ResourceIds.documentsRelativeLayout6;
      RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = ResourceIds.documentsRelativeLayout7;
      RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = ResourceIds.documentsRelativeLayout8;
      RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      id = ResourceIds.documentsRelativeLayout9;
      RelativeLayout relativeLayout9 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = ResourceIds.documentsSpinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ResourceIds.documentsTextView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.documentsTextView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.documentsTextView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.documentsTextView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.documentsTextView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.documentsTextView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ResourceIds.documentsTextView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ResourceIds.documentsTextView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ResourceIds.documentsTextView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ResourceIds.documentsView1;
      // The plain View ids need no cast, so only their presence is checked.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = ResourceIds.documentsView2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = ResourceIds.documentsView3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast is the last check, and the
      // argument order must match the constructor's parameter order exactly.
      return new FragmentDocumentsBinding((LinearLayout) rootView, actionButton, imageButton1,
          imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageView1,
          imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8,
          imageView9, imageView10, imageView11, imageView12, relativeLayout1, relativeLayout2,
          relativeLayout3, progressBar1, progressBar2, progressBar3, progressBar4, progressBar5,
          progressBar6, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7,
          relativeLayout8, relativeLayout9, spinner, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9, view1, view2, view3);
    }
    // Example: if documentsImageButton3 and documentsTextView2 are both absent, the block breaks
    // at imageButton3 first, so id holds that id. getResourceName then turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
