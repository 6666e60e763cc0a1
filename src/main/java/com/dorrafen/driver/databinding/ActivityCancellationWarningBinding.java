/*
 * Binds the four required views of the cancellation warning layout. inflate creates the layout and
 * passes its root to bind. bind checks the two buttons and two text views in order, then either
 * builds the binding or throws naming the first one that is absent.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityCancellationWarningBinding {
   public final Button confirmButton;
   public final Button dismissButton;
   public final TextView titleText;
   public final TextView messageText;
   private final ConstraintLayout rootView;

   private ActivityCancellationWarningBinding(ConstraintLayout rootView, Button confirmButton, Button dismissButton, TextView titleText, TextView messageText) {
      this.rootView = rootView;
      this.confirmButton = confirmButton;
      this.dismissButton = dismissButton;
      this.titleText = titleText;
      this.messageText = messageText;
   }

   public static ActivityCancellationWarningBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityCancellationWarningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated against the parent for layout params but not attached, so the view handed to bind
      // is the layout root rather than the parent.
      View root = inflater.inflate(LayoutIds.activityCancellationWarning, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Lookups run in the order confirm, dismiss, title, message. If the title is missing, both
    * buttons are found, id stays at the title's id, and the message is never checked.
    */
   public static ActivityCancellationWarningBinding bind(View rootView) {
      int id = ResourceIds.cancellationWarningConfirmButton;
      Button confirmButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (confirmButton != null) {
         id = ResourceIds.cancellationWarningDismissButton;
         Button dismissButton = (Button)ViewBindings.findChildViewById(rootView, id);
         if (dismissButton != null) {
            id = ResourceIds.cancellationWarningTitleText;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
               id = ResourceIds.cancellationWarningMessageText;
               TextView messageText = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (messageText != null) {
                  // The root is cast to ConstraintLayout, so binding a root of another type throws
                  // ClassCastException.
                  return new ActivityCancellationWarningBinding((ConstraintLayout)rootView, confirmButton, dismissButton, titleText, messageText);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
