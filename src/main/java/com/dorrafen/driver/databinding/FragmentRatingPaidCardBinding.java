/*
 * Binds the views of a rating card layout that has five image buttons, a squared image, two linear
 * layouts and three text views. The layout can be inflated through inflateAttached or inflate, or
 * an existing root can be wrapped through bind. Every path ends in bind, which looks up each
 * required child by resource id in a fixed order. It fills the final fields through the private
 * constructor, or throws a NullPointerException naming the first id it could not find. Once built,
 * the object only exposes the looked-up views as final fields.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.SquaredImageView;

import androidx.viewbinding.ViewBindings;

public final class FragmentRatingPaidCardBinding {
  /**
   * The same object as the View passed to bind, narrowed to ConstraintLayout by the cast just
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Uses the app's own SquaredImageView type, so the view at rating_image must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SquaredImageView squaredImage;

  /**
   * The five image buttons map to rating_image_button1 through rating_image_button5, one field per
   * id in matching order.
   */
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
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private FragmentRatingPaidCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull ConstraintLayout layout,
      @NonNull SquaredImageView squaredImage, @NonNull ImageButton imageButton1,
      @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3,
      @NonNull ImageButton imageButton4, @NonNull ImageButton imageButton5,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.squaredImage = squaredImage;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static FragmentRatingPaidCardBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without attaching the view, so the parent is attached at most once, by the line
    // below.
    View root = inflater.inflate(LayoutIds.fragment_rating_paid_card, parent, false);
    // When attachParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachParent) parent.addView(root);
    return  bind(root);
  }

  @NonNull
  public static FragmentRatingPaidCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater ignores the root's layout_ attributes and the caller
    // must attach the view and give it layout params.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingPaidCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the view that was missing; if
    // rating_button and rating_image are both absent, only rating_button is reported, since the
    // search stops at the first null.
    missingId: {
      id = ResourceIds.rating_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.rating_card_layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.rating_image;
      SquaredImageView squaredImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (squaredImage == null) {
        break missingId;
      }

      id = ResourceIds.rating_image_button1;
      ImageButton imageButton1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = ResourceIds.rating_image_button2;
      ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = ResourceIds.rating_image_button3;
      ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = ResourceIds.rating_image_button4;
      ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = ResourceIds.rating_image_button5;
      ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = ResourceIds.rating_layout1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.rating_layout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.rating_text1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.rating_text2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.rating_text3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-view message.
      return new FragmentRatingPaidCardBinding((ConstraintLayout) rootView, button, layout,
          squaredImage, imageButton1, imageButton2, imageButton3, imageButton4, imageButton5,
          linearLayout1, linearLayout2, textView1, textView2, textView3);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
