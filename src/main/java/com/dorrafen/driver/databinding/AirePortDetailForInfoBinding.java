/*
 * Inflates or wraps an airport info layout with two icons and six labels, and exposes them as
 * typed fields. bind resolves the eight children in a fixed order. It builds the binding only when
 * every one is present, and otherwise throws with the name of the first ID not found. The last
 * four labels are read by the airportDetail text IDs, the same constants
 * AirportDetailsViewLayoutBinding uses for its last four labels.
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

public final class AirePortDetailForInfoBinding {

    private final ConstraintLayout rootView;

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    /**
     * firstLabel and secondLabel come from airportInfoFirstText and airportInfoSecondText,
     * matching the two airportInfo image IDs used for the icons.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * thirdLabel through sixthLabel come from airportDetailFirstText through
     * airportDetailFourthText. Each field's ordinal is therefore two above that of its ID, for
     * example fifthLabel from airportDetailThirdText.
     */
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;

    /**
     * All six TextView parameters sit next to each other, so a misordered call still compiles and
     * would put the wrong label in a field. bind passes them in lookup order, which matches this
     * list.
     */
    private AirePortDetailForInfoBinding(
            ConstraintLayout rootView,
            ImageView firstIcon,
            ImageView secondIcon,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            TextView fourthLabel,
            TextView fifthLabel,
            TextView sixthLabel) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }

    /**
     * The root is inflated with attachToRoot false so this returns the root view rather than
     * parent. It is added to parent only when attachToParent is true, and parent must then be
     * non-null.
     */
    public static AirePortDetailForInfoBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.airePortDetailForInfo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks the icons first, then the info labels, then the detail labels, reassigning id before
     * each lookup. When a lookup returns null, every enclosing if is skipped and the message names
     * that ID. For example, if only airportDetailSecondText is missing, the first five lookups
     * succeed and the sixth ends the chain.
     */
    public static AirePortDetailForInfoBinding bind(View view) {
        int id = ResourceIds.airportInfoFirstImage;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (firstIcon != null) {
            id = ResourceIds.airportInfoSecondImage;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondIcon != null) {
                id = ResourceIds.airportInfoFirstText;
                TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
                if (firstLabel != null) {
                    id = ResourceIds.airportInfoSecondText;
                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, id);
                    if (secondLabel != null) {
                        id = ResourceIds.airportDetailFirstText;
                        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, id);
                        if (thirdLabel != null) {
                            id = ResourceIds.airportDetailSecondText;
                            TextView fourthLabel = (TextView) ViewBindings.findChildViewById(view, id);
                            if (fourthLabel != null) {
                                id = ResourceIds.airportDetailThirdText;
                                TextView fifthLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                if (fifthLabel != null) {
                                    id = ResourceIds.airportDetailFourthText;
                                    TextView sixthLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                    // Only here are all eight children known to be non-null. The
                                    // root must be a ConstraintLayout for the cast in the
                                    // constructor call to succeed.
                                    if (sixthLabel != null) {
                                        return new AirePortDetailForInfoBinding(
                                                (ConstraintLayout) view,
                                                firstIcon,
                                                secondIcon,
                                                firstLabel,
                                                secondLabel,
                                                thirdLabel,
                                                fourthLabel,
                                                fifthLabel,
                                                sixthLabel);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id at this point is the ID of the first null lookup, not of any later view that may also
        // be missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static AirePortDetailForInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
