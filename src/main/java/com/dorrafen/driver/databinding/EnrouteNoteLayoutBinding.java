/*
 * Gives typed access to a note image and text under a ConstraintLayout root. bind casts the root,
 * looks up the two children, throws with the first missing id's resource name, and otherwise
 * builds the binding with the root passed twice.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class EnrouteNoteLayoutBinding {
  private final ConstraintLayout rootView;

  public final ImageView ImgNote;

  /**
   * Refers to the same object as the private root: bind passes the cast root for both.
   */
  public final ConstraintLayout layoutNote;

  public final TextView txtNote;

  private EnrouteNoteLayoutBinding(ConstraintLayout rootView,
      ImageView ImgNote, ConstraintLayout layoutNote, TextView txtNote) {
    this.rootView = rootView;
    this.ImgNote = ImgNote;
    this.layoutNote = layoutNote;
    this.txtNote = txtNote;
  }

  public static EnrouteNoteLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnrouteNoteLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.enrouteNoteLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EnrouteNoteLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children exist; it is used directly because the child
      // search skips the root itself.
      ConstraintLayout layout_note = (ConstraintLayout) rootView;

      id = ResourceIds.imgNote;
      ImageView ImgNote = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ImgNote == null) {
        break missingId;
      }

      id = ResourceIds.txtNote;
      TextView txtNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // layout_note fills both the root and the layoutNote parameters, so the two fields always
      // hold the same view.
      return new EnrouteNoteLayoutBinding(layout_note, ImgNote, layout_note,
          txtNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
