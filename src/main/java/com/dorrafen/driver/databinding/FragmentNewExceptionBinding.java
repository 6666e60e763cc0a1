/*
 * Inflates or wraps the new-exception fragment layout and exposes its required child views as
 * typed final fields. inflate calls inflateWithParent with no parent. inflateWithParent inflates
 * the layout resource and hands the new root to bind. bind looks up each required child by
 * resource id in a fixed order and casts it. It calls the private constructor only when every
 * lookup returned a view; the first missing view ends the chain with a NullPointerException that
 * names that id.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. None of the final fields
 * change after construction.
 */
public final class FragmentNewExceptionBinding {
   /**
    * Holds the root view passed to bind, cast to ConstraintLayout. A root of any other type makes
    * bind fail with a ClassCastException instead of the missing-view message.
    */
   private final ConstraintLayout container;

   public final Button proceed;

   /**
    * Found by its own id beneath the root, so unlike container it is a descendant view and not the
    * root itself.
    */
   public final ConstraintLayout main;

   public final CustomEditText etCustomerName;

   public final CustomEditText etPhone;

   public final CustomEditText etJobId;

   public final CustomEditText etOrderVoucher;

   public final LinearLayout llVoiceMsDetails;

   public final Spinner spinner;

   public final SwitchCompat stSaveAndUpdateCustomer;

   public final TextView tvCaptionRefunds;

   public final TextView tvCaptionTypeHere;

   public final TextView tvExceptions;

   /**
    * viewBorderOne and viewBorderTwo are filled from the ids exceptionViewBorderOne and
    * exceptionViewBorderTwo, not from ids that match the field names.
    */
   public final View viewBorderOne;

   public final View viewBorderTwo;

   /**
    * Only bind calls this, after every looked-up argument has passed its null check. Nothing is
    * checked again here.
    */
   private FragmentNewExceptionBinding(
      ConstraintLayout container,
      Button proceed,
      ConstraintLayout main,
      CustomEditText etCustomerName,
      CustomEditText etPhone,
      CustomEditText etJobId,
      CustomEditText etOrderVoucher,
      LinearLayout llVoiceMsDetails,
      Spinner spinner,
      SwitchCompat stSaveAndUpdateCustomer,
      TextView tvCaptionRefunds,
      TextView tvCaptionTypeHere,
      TextView tvExceptions,
      View viewBorderOne,
      View viewBorderTwo
   ) {
      this.container = container;
      this.proceed = proceed;
      this.main = main;
      this.etCustomerName = etCustomerName;
      this.etPhone = etPhone;
      this.etJobId = etJobId;
      this.etOrderVoucher = etOrderVoucher;
      this.llVoiceMsDetails = llVoiceMsDetails;
      this.spinner = spinner;
      this.stSaveAndUpdateCustomer = stSaveAndUpdateCustomer;
      this.tvCaptionRefunds = tvCaptionRefunds;
      this.tvCaptionTypeHere = tvCaptionTypeHere;
      this.tvExceptions = tvExceptions;
      this.viewBorderOne = viewBorderOne;
      this.viewBorderTwo = viewBorderTwo;
   }

   /**
    * Inflates with attachToRoot false, so container only supplies layout parameters. The view is
    * then added by hand when parentAttach is true. In that case container must be non-null,
    * because addView is called on it.
    */
   public static FragmentNewExceptionBinding inflateWithParent(final LayoutInflater inflater, final ViewGroup container, final boolean parentAttach) {
       final View view = inflater.inflate(LayoutIds.fragment_new_exception, container, false);
       if (parentAttach) {
           container.addView(view);
       }
       // Binding runs after any addView. If a required child is missing, the view is already
       // inside container when the NullPointerException is thrown.
       return bind(view);
    }

   /**
    * The parameter named children is the layout root; every id is searched beneath it.
    */
   public static FragmentNewExceptionBinding bind(View children) {
       // id is overwritten just before each lookup, so when a lookup returns null it still holds
       // that lookup's id for the failure path. For example, if proceed, main and etCustomerName
       // are found but etPhone is not, id ends as ResourceIds.etPhone.
       int id = ResourceIds.proceed;
       // A view of the wrong class under an expected id fails at the cast with a
       // ClassCastException. It never reaches the missing-view message.
       Button proceed = (Button) ViewBindings.findChildViewById(children, id);
       if (proceed != null) {
          id = ResourceIds.main;
          ConstraintLayout main = (ConstraintLayout) ViewBindings.findChildViewById(children, id);
          if (main != null) {
             id = ResourceIds.etCustomerName;
             CustomEditText etCustomerName = (CustomEditText) ViewBindings.findChildViewById(children, id);
             if (etCustomerName != null) {
                id = ResourceIds.etPhone;
                CustomEditText etPhone = (CustomEditText) ViewBindings.findChildViewById(children, id);
                if (etPhone != null) {
                   id = ResourceIds.etJobId;
                   CustomEditText etJobId = (CustomEditText) ViewBindings.findChildViewById(children, id);
                   if (etJobId != null) {
                      id = ResourceIds.etOrderVoucher;
                      CustomEditText etOrderVoucher = (CustomEditText) ViewBindings.findChildViewById(children, id);
                      if (etOrderVoucher != null) {
                         id = ResourceIds.llVoiceMsDetails;
                         LinearLayout llVoiceMsDetails = (LinearLayout) ViewBindings.findChildViewById(children, id);
                         if (llVoiceMsDetails != null) {
                            id = ResourceIds.spinner;
                            Spinner spinner = (Spinner) ViewBindings.findChildViewById(children, id);
                            if (spinner != null) {
                               id = ResourceIds.stSaveAndUpdateCustomer;
                               SwitchCompat stSaveAndUpdateCustomer = (SwitchCompat) ViewBindings.findChildViewById(children, id);
                               if (stSaveAndUpdateCustomer != null) {
                                  id = ResourceIds.tvCaptionRefunds;
                                  TextView tvCaptionRefunds = (TextView) ViewBindings.findChildViewById(children, id);
                                  if (tvCaptionRefunds != null) {
                                     id = ResourceIds.tvCaptionTypeHere;
                                     TextView tvCaptionTypeHere = (TextView) ViewBindings.findChildViewById(children, id);
                                     if (tvCaptionTypeHere != null) {
                                        id = ResourceIds.tvExceptions;
                                        TextView tvExceptions = (TextView) ViewBindings.findChildViewById(children, id);
                                        if (tvExceptions != null) {
                                           id = ResourceIds.exceptionViewBorderOne;
                                           // The border views are kept as plain View, so no cast
                                           // is applied and only their presence is checked.
                                           View viewBorderOne = ViewBindings.findChildViewById(children, id);
                                           if (viewBorderOne != null) {
                                              id = ResourceIds.exceptionViewBorderTwo;
                                              View viewBorderTwo = ViewBindings.findChildViewById(children, id);
                                              if (viewBorderTwo != null) {
                                                 // The root itself becomes container, while main is
                                                 // the separately found child.
                                                 return new FragmentNewExceptionBinding((ConstraintLayout) children, proceed, main, etCustomerName, etPhone, etJobId, etOrderVoucher, llVoiceMsDetails, spinner, stSaveAndUpdateCustomer, tvCaptionRefunds, tvCaptionTypeHere, tvExceptions, viewBorderOne, viewBorderTwo);
                                              }
                                           }
                                        }
                                     }
                                  }
                               }
                            }
                         }
                      }
                   }
                }
             }
          }
       }
       // Reached when any lookup returned null. getResourceName turns the numeric id into its
       // resource name for the message.
       final String missingId = children.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   /**
    * No parent is given, so the root's layout attributes do not produce LayoutParams, and the root
    * is left unattached for the caller to place.
    */
   public static FragmentNewExceptionBinding inflate(final LayoutInflater inflater) {
      return inflateWithParent(inflater, null, false);
    }
}
