/*
 * Inflates or wraps an airport details layout holding an action button and five labels, and
 * exposes them as typed fields. bind checks the six children in order and returns a binding only
 * when all are found. If any is missing, it throws with the first missing ID's resource name.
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

public final class AirportDetailsViewLayoutBinding {

    private final ConstraintLayout rootView;

    public final Button actionButton;
    /**
     * labelOne comes from airportDetailsText. labelTwo to labelFive come from
     * airportDetailFirstText to airportDetailFourthText, the IDs AirePortDetailForInfoBinding
     * reads into its third to sixth labels.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    private AirportDetailsViewLayoutBinding(
            ConstraintLayout rootView,
            Button actionButton,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            TextView labelFive) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    /**
     * Inflating without attaching returns the layout root, which is then added to parent only on
     * request. A non-null parent is needed when attachToParent is true.
     */
    public static AirportDetailsViewLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.airportDetailsViewLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The button is checked first, then airportDetailsText, then the four airportDetail texts,
     * with id updated before each lookup. If, say, the button and first two labels exist but
     * airportDetailSecondText does not, the exception names airportDetailSecondText. The root must
     * be a ConstraintLayout for the final cast to succeed.
     */
    public static AirportDetailsViewLayoutBinding bind(View view) {
        int id = ResourceIds.airportDetailsButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ResourceIds.airportDetailsText;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelOne != null) {
                id = ResourceIds.airportDetailFirstText;
                TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
                if (labelTwo != null) {
                    id = ResourceIds.airportDetailSecondText;
                    TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
                    if (labelThree != null) {
                        id = ResourceIds.airportDetailThirdText;
                        TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
                        if (labelFour != null) {
                            id = ResourceIds.airportDetailFourthText;
                            TextView labelFive = (TextView) ViewBindings.findChildViewById(view, id);
                            if (labelFive != null) {
                                return new AirportDetailsViewLayoutBinding(
                                        (ConstraintLayout) view,
                                        actionButton,
                                        labelOne,
                                        labelTwo,
                                        labelThree,
                                        labelFour,
                                        labelFive);
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check. id identifies exactly that view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static AirportDetailsViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
