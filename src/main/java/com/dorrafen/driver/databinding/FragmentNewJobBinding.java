/*
 * Binds the new-job list fragment layout. inflate and inflateWithParent produce the root view.
 * bind resolves each required child by id and wraps the included filter layout in a
 * FilterClearLayoutBinding before building the instance. The first missing child ends the lookup
 * chain with a NullPointerException that names its id.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentNewJobBinding {
   private final ConstraintLayout container;

   public final Button clear;

   /**
    * Holds a nested binding built from the include with id filter, not the raw included view.
    */
   public final FilterClearLayoutBinding filter;

   public final ConstraintLayout jobs;

   public final TextView jobStatusKey;

   public final ImageButton ibLeft;

   public final ImageButton ibRight;

   public final ListView lvNewJobListings;

   /**
    * Not looked up: bind passes the root itself here, so main and container are the same
    * ConstraintLayout object.
    */
   public final ConstraintLayout main;

   public final EditText tieSearch;

   private FragmentNewJobBinding(
      ConstraintLayout container,
      Button clear,
      FilterClearLayoutBinding filter,
      ConstraintLayout jobs,
      TextView jobStatusKey,
      ImageButton ibLeft,
      ImageButton ibRight,
      ListView lvNewJobListings,
      ConstraintLayout main,
      EditText tieSearch
   ) {
      this.container = container;
      this.clear = clear;
      this.filter = filter;
      this.jobs = jobs;
      this.jobStatusKey = jobStatusKey;
      this.ibLeft = ibLeft;
      this.ibRight = ibRight;
      this.lvNewJobListings = lvNewJobListings;
      this.main = main;
      this.tieSearch = tieSearch;
   }

   /**
    * Works like inflate but with a parent for layout parameters. When parentAttach is true,
    * container must be non-null, and the view is added to it before bind checks any child.
    */
   public static FragmentNewJobBinding inflateWithParent(final LayoutInflater inflater, final ViewGroup container, final boolean parentAttach) {
       final View view = inflater.inflate(LayoutIds.fragment_new_job, container, false);
       if (parentAttach) {
           container.addView(view);
       }
       return bind(view);
    }

   /**
    * The lookup order only decides which id the failure message reports when several are missing.
    */
   public static FragmentNewJobBinding bind(View children) {
       int id = ResourceIds.clear;
       Button clear = (Button) ViewBindings.findChildViewById(children, id);
       if (clear != null) {
          id = ResourceIds.filter;
          View filter = ViewBindings.findChildViewById(children, id);
          if (filter != null) {
             // The include is bound as soon as it is found, before later ids are checked. If
             // FilterClearLayoutBinding.bind throws, none of the later lookups run.
             final FilterClearLayoutBinding filterBinding = FilterClearLayoutBinding.bind(filter);
             id = ResourceIds.jobs;
             ConstraintLayout jobs = (ConstraintLayout) ViewBindings.findChildViewById(children, id);
             if (jobs != null) {
                id = ResourceIds.jobStatusKey;
                TextView jobStatusKey = (TextView) ViewBindings.findChildViewById(children, id);
                if (jobStatusKey != null) {
                   id = ResourceIds.ibLeft;
                   ImageButton ibLeft = (ImageButton) ViewBindings.findChildViewById(children, id);
                   if (ibLeft != null) {
                      id = ResourceIds.ibRight;
                      ImageButton ibRight = (ImageButton) ViewBindings.findChildViewById(children, id);
                      if (ibRight != null) {
                         id = ResourceIds.lvNewJobListings;
                         ListView lvNewJobListings = (ListView) ViewBindings.findChildViewById(children, id);
                         if (lvNewJobListings != null) {
                            id = ResourceIds.tieSearch;
                            EditText tieSearch = (EditText) ViewBindings.findChildViewById(children, id);
                            if (tieSearch != null) {
                               // (ConstraintLayout) children appears twice, once for container and
                               // once for main. A root that is not a ConstraintLayout fails here
                               // after every child was found.
                               return new FragmentNewJobBinding((ConstraintLayout) children, clear, filterBinding, jobs, jobStatusKey, ibLeft, ibRight, lvNewJobListings, (ConstraintLayout) children, tieSearch);
                            }
                         }
                      }
                   }
                }
             }
          }
       }
       // id still holds the first id whose lookup returned null. For instance, it is
       // ResourceIds.ibRight when clear through ibLeft were all found.
       final String missingId = children.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   /**
    * Inflates without a parent and without attaching. The caller is left to place the returned
    * root.
    */
   public static FragmentNewJobBinding inflate(final LayoutInflater inflater) {
      return inflateWithParent(inflater, null, false);
    }
}
