/*
 * Binding for the error log layout, which has no required child views: bind only checks the root
 * for null and casts it to ConstraintLayout.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityErrorLogBinding {
   private final ConstraintLayout rootView;

   private ActivityErrorLogBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   public static ActivityErrorLogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityErrorLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.activityErrorLog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityErrorLogBinding bind(View rootView) {
      // With no child lookups, a null root is the only failure checked here; a root of another
      // type still fails at the cast below.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ActivityErrorLogBinding((ConstraintLayout)rootView);
      }
   }
}
