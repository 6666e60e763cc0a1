/*
 * Binds the short location layout and exposes four icons and three texts, plus the root itself
 * under a second name. inflate and inflateWithAttach both finish in bind. bind looks up the icons
 * and then the texts in order, and throws with the resource name of the first one that is missing.
 * locationContainer and the private root are the same ConstraintLayout, so a caller can reach the
 * root through the public field.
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

/**
 * Generated class for short location layout.
 */
public final class ShortLocationLayoutBinding {

    /** The root layout itself. */
    public final ConstraintLayout locationContainer;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    private final ConstraintLayout root;

    /**
     * The parameter order puts locationContainer between the icons and the texts, matching bind's
     * call; root and locationContainer receive the same object.
     */
    private ShortLocationLayoutBinding(ConstraintLayout root, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
                                         ImageView fourthIcon, ConstraintLayout locationContainer, TextView firstText, TextView secondText,
                                         TextView thirdText) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.locationContainer = locationContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static ShortLocationLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static ShortLocationLayoutBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is what bind receives. Adding it to parent
        // afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.short_location_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShortLocationLayoutBinding bind(View rootView) {
        // The four icons are required in order, first to fourth. If the third is missing, id holds
        // short_location_third_icon, and neither the fourth icon nor any text is looked up.
        int id = ResourceIds.short_location_first_icon;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstIcon != null) {
            id = ResourceIds.short_location_second_icon;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon != null) {
                id = ResourceIds.short_location_third_icon;
                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (thirdIcon != null) {
                    id = ResourceIds.short_location_fourth_icon;
                    ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (fourthIcon != null) {
                        // No lookup is made for the container, so id is left at the fourth icon's
                        // ID here. The cast throws ClassCastException if the root is not a
                        // ConstraintLayout.
                        ConstraintLayout locationContainer = (ConstraintLayout) rootView;
                        id = ResourceIds.short_location_first_text;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (firstText != null) {
                            id = ResourceIds.short_location_second_text;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondText != null) {
                                id = ResourceIds.short_location_third_text;
                                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdText != null) {
                                    return new ShortLocationLayoutBinding((ConstraintLayout) rootView, firstIcon, secondIcon, thirdIcon,
                                            fourthIcon, locationContainer, firstText, secondText, thirdText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, which can only be an icon or a text because the
        // container is never searched for.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
