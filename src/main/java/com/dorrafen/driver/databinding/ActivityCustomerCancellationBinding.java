/*
 * Wraps the customer cancellation layout's views in one object. The inflate overloads create the
 * layout and hand its root to bind. bind fetches eight required children by id and casts each to
 * its expected widget type. It then either returns the binding or throws with the name of the
 * first id it could not find.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityCustomerCancellationBinding {
   public final Button backButton;
   public final Button confirmButton;
   public final GridView reasonGrid;
   public final HorizontalScrollView reasonScroll;
   public final ImageView photoView;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView noteText;
   /**
    * Kept private; callers reach the children through the public fields.
    */
   private final ConstraintLayout rootView;

   private ActivityCustomerCancellationBinding(ConstraintLayout rootView, Button backButton, Button confirmButton, GridView reasonGrid, HorizontalScrollView reasonScroll, ImageView photoView, TextView titleText, TextView subtitleText, TextView noteText) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.confirmButton = confirmButton;
      this.reasonGrid = reasonGrid;
      this.reasonScroll = reasonScroll;
      this.photoView = photoView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.noteText = noteText;
   }

   public static ActivityCustomerCancellationBinding inflate(LayoutInflater inflater) {
      // Same as calling the three-argument overload with no parent and no attaching.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityCustomerCancellationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.activityCustomerCancellation, parent, false);
      // attachToParent needs a non-null parent; the layout itself is inflated with attachToRoot
      // false, so the returned view is always its own root.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * A child present under the id but of another widget type makes its cast throw
    * ClassCastException rather than the missing-view exception.
    */
   public static ActivityCustomerCancellationBinding bind(View rootView) {
      int id = ResourceIds.customerCancellationBackButton;
      // Each successful lookup nests the next one; id is overwritten first so that, on a miss, the
      // code after the nesting knows which id failed.
      Button backButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (backButton != null) {
         id = ResourceIds.customerCancellationConfirmButton;
         Button confirmButton = (Button)ViewBindings.findChildViewById(rootView, id);
         if (confirmButton != null) {
            id = ResourceIds.customerCancellationReasonGrid;
            GridView reasonGrid = (GridView)ViewBindings.findChildViewById(rootView, id);
            if (reasonGrid != null) {
               id = ResourceIds.customerCancellationReasonScroll;
               HorizontalScrollView reasonScroll = (HorizontalScrollView)ViewBindings.findChildViewById(rootView, id);
               if (reasonScroll != null) {
                  id = ResourceIds.customerCancellationPhotoView;
                  ImageView photoView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (photoView != null) {
                     id = ResourceIds.customerCancellationTitleText;
                     TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (titleText != null) {
                        id = ResourceIds.customerCancellationSubtitleText;
                        TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                           id = ResourceIds.customerCancellationNoteText;
                           TextView noteText = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (noteText != null) {
                              // Built only after all eight lookups return non-null; the
                              // constructor is private, so no binding exists with a null field.
                              return new ActivityCustomerCancellationBinding((ConstraintLayout)rootView, backButton, confirmButton, reasonGrid, reasonScroll, photoView, titleText, subtitleText, noteText);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: with every view present except the note text, seven lookups pass, id is left at
      // the note text's id, and its resource name goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
