/*
 * Binds the layout LayoutIds.fragmentDriverDeActivation to an object with typed references to its
 * views, under a ConstraintLayout root: a Button, three ConstraintLayouts, three ImageViews, a
 * RecyclerView and five TextViews. inflate inflates the layout and passes its root to bind. bind
 * looks up thirteen ids in order, throws on the first one it cannot find, and otherwise hands the
 * views to the private constructor.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentDriverDeActivationBinding {
  /**
   * Root of the hierarchy, obtained by casting the view passed to bind, so the layout root must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ConstraintLayout callSupportButton;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView documentsRecyclerView;

  @NonNull
  public final ConstraintLayout emailSupportButton;

  @NonNull
  public final ConstraintLayout documentsContainer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView documentsTitle;

  /**
   * Parameters carry generic names and are mapped by position. constraintLayout1 becomes
   * callSupportButton, constraintLayout2 becomes emailSupportButton, constraintLayout3 becomes
   * documentsContainer, recyclerView becomes documentsRecyclerView and textView5 becomes
   * documentsTitle, so the call in bind must keep this order.
   */
  private FragmentDriverDeActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.logoutButton = button;
    this.callSupportButton = constraintLayout1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.documentsRecyclerView = recyclerView;
    this.emailSupportButton = constraintLayout2;
    this.documentsContainer = constraintLayout3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.documentsTitle = textView5;
  }

  @NonNull
  public static FragmentDriverDeActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The root is inflated with attachToRoot
   * false and added by hand, so bind receives the layout root and not the parent.
   */
  @NonNull
  public static FragmentDriverDeActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentDriverDeActivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverDeActivationBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the message after the block names the first view that was not
    // found.
    int id;
    missingId: {
      // The view stored as logoutButton is looked up first. A null result breaks to the error
      // path, while a view of another class throws ClassCastException at the cast.
      id = ResourceIds.deActivationButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.deActivationConstraintLayout1;
      ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.deActivationImageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.deActivationImageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.deActivationImageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ResourceIds.deActivationRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.deActivationConstraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.deActivationConstraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.deActivationTextView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.deActivationTextView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.deActivationTextView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.deActivationTextView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.deActivationTextView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. textView5 ends up in documentsTitle, not
      // in a field named textView5.
      return new FragmentDriverDeActivationBinding((ConstraintLayout) rootView, button,
          constraintLayout1, imageView1, imageView2, imageView3, recyclerView, constraintLayout2,
          constraintLayout3, textView1, textView2, textView3, textView4, textView5);
    }
    // Builds the message from the full resource name of the missing id and throws, so bind never
    // returns an instance with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
