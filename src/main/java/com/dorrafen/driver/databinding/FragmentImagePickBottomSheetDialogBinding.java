/*
 * Binds a two-option sheet layout, whose root is a ConstraintLayout, to its camera and gallery
 * containers. Callers inflate it through either inflate overload, both of which end in bind, or
 * bind an existing tree. Unlike the other bindings here, it exposes its root through getRoot.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentImagePickBottomSheetDialogBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout cameraLayout;
    public final ConstraintLayout galleryLayout;

    private FragmentImagePickBottomSheetDialogBinding(ConstraintLayout rootView,
                                                      ConstraintLayout cameraLayout,
                                                      ConstraintLayout galleryLayout) {
        this.rootView = rootView;
        this.cameraLayout = cameraLayout;
        this.galleryLayout = galleryLayout;
    }

    public static FragmentImagePickBottomSheetDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or parent.addView throws
     * NullPointerException.
     */
    public static FragmentImagePickBottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_image_pick_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks cameraLayout first, so when both are absent the error names cameraLayout.
     */
    public static FragmentImagePickBottomSheetDialogBinding bind(View root) {
        int id = ResourceIds.cameraLayout;
        ConstraintLayout cameraLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (cameraLayout != null) {
            id = ResourceIds.galleryLayout;
            ConstraintLayout galleryLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (galleryLayout != null) {
                return new FragmentImagePickBottomSheetDialogBinding((ConstraintLayout) root,
                        cameraLayout,
                        galleryLayout);
            }
        }
        // id still holds whichever of the two ids failed, and it is turned into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * Returns the root captured at bind time. A caller uses it, for example, to hand the inflated
     * view to a dialog or fragment.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
