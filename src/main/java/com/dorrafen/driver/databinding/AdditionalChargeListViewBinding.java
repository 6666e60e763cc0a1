/*
 * Inflates or wraps the additional charge list row and exposes seventeen children as typed fields:
 * an inner constraint layout, seven icons, eight labels and a linear layout. bind resolves them
 * through seventeen nested lookups in a fixed order. It builds the binding only when every one is
 * found, and otherwise throws naming the first ID that failed. The field names carry ordinals
 * matching the chargeXImage and chargeXText IDs, but bind interleaves icons, labels and layouts.
 * The constructor's parameter order, not the field order, therefore decides how the arguments line
 * up.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class AdditionalChargeListViewBinding {

    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout child distinct from the root, found by chargeContentLayout. It is the
     * first lookup, so its absence is reported before anything else is checked.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Icons map to IDs by ordinal, from chargeFirstImage for firstIcon through chargeSeventhImage
     * for seventhIcon.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final ImageView sixthIcon;
    public final ImageView seventhIcon;
    /**
     * Labels map to IDs by ordinal in the same way, from chargeFirstText for firstLabel through
     * chargeEighthText for eighthLabel.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final TextView seventhLabel;
    public final TextView eighthLabel;
    /**
     * Found by chargeLinearLayout. It is checked between the fifth and sixth labels, so it must be
     * present before the sixth label, seventh icon or last two labels are looked at.
     */
    public final LinearLayout detailsLayout;

    /**
     * ImageView and TextView arguments alternate in runs that follow the lookup order in bind, not
     * the field order. A swap between two same-typed arguments compiles silently and puts a view
     * in the wrong field. The single call in bind must keep matching this list exactly.
     */
    private AdditionalChargeListViewBinding(
            ConstraintLayout rootView,
            ConstraintLayout contentLayout,
            ImageView firstIcon,
            ImageView secondIcon,
            TextView firstLabel,
            TextView secondLabel,
            ImageView thirdIcon,
            ImageView fourthIcon,
            ImageView fifthIcon,
            ImageView sixthIcon,
            TextView thirdLabel,
            TextView fourthLabel,
            TextView fifthLabel,
            LinearLayout detailsLayout,
            TextView sixthLabel,
            ImageView seventhIcon,
            TextView seventhLabel,
            TextView eighthLabel) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.detailsLayout = detailsLayout;
        this.sixthLabel = sixthLabel;
        this.seventhIcon = seventhIcon;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
    }

    /**
     * Inflating with attachToRoot false makes the call return the row's own root. When
     * attachToParent is true, that root is then added to parent, which must be non-null.
     */
    public static AdditionalChargeListViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.additionalChargeListView, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Walks the children in the same order as the constructor's parameters and reassigns id before
     * each lookup. For example, if the first nine are found (content layout, two icons, two
     * labels, four more icons) and chargeThirdText is missing, control leaves every enclosing if.
     * The exception then names chargeThirdText.
     */
    public static AdditionalChargeListViewBinding bind(View view) {
        int id = ResourceIds.chargeContentLayout;
        // findChildViewById searches below the given root, so this finds the inner content layout
        // and never returns the root itself.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = ResourceIds.chargeFirstImage;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (firstIcon != null) {
                id = ResourceIds.chargeSecondImage;
                ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (secondIcon != null) {
                    id = ResourceIds.chargeFirstText;
                    TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
                    if (firstLabel != null) {
                        id = ResourceIds.chargeSecondText;
                        TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, id);
                        if (secondLabel != null) {
                            id = ResourceIds.chargeThirdImage;
                            ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (thirdIcon != null) {
                                id = ResourceIds.chargeFourthImage;
                                ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (fourthIcon != null) {
                                    id = ResourceIds.chargeFifthImage;
                                    ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (fifthIcon != null) {
                                        id = ResourceIds.chargeSixthImage;
                                        ImageView sixthIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (sixthIcon != null) {
                                            id = ResourceIds.chargeThirdText;
                                            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (thirdLabel != null) {
                                                id = ResourceIds.chargeFourthText;
                                                TextView fourthLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (fourthLabel != null) {
                                                    id = ResourceIds.chargeFifthText;
                                                    TextView fifthLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (fifthLabel != null) {
                                                        // Because the linear layout sits mid-chain, a
                                                        // missing chargeLinearLayout is reported even if
                                                        // later views are also missing, and those later
                                                        // views are never looked up.
                                                        id = ResourceIds.chargeLinearLayout;
                                                        LinearLayout detailsLayout =
                                                                (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (detailsLayout != null) {
                                                            id = ResourceIds.chargeSixthText;
                                                            TextView sixthLabel =
                                                                    (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (sixthLabel != null) {
                                                                id = ResourceIds.chargeSeventhImage;
                                                                ImageView seventhIcon =
                                                                        (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (seventhIcon != null) {
                                                                    id = ResourceIds.chargeSeventhText;
                                                                    TextView seventhLabel =
                                                                            (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (seventhLabel != null) {
                                                                        id = ResourceIds.chargeEighthText;
                                                                        TextView eighthLabel =
                                                                                (TextView) ViewBindings.findChildViewById(
                                                                                        view, id);
                                                                        if (eighthLabel != null) {
                                                                            // All seventeen lookups succeeded. The root is cast
                                                                            // to ConstraintLayout here, which throws
                                                                            // ClassCastException if the inflated root is another
                                                                            // type.
                                                                            return new
                                                                                    AdditionalChargeListViewBinding(
                                                                                    (ConstraintLayout)
                                                                                            view,
                                                                                    contentLayout,
                                                                                    firstIcon,
                                                                                    secondIcon,
                                                                                    firstLabel,
                                                                                    secondLabel,
                                                                                    thirdIcon,
                                                                                    fourthIcon,
                                                                                    fifthIcon,
                                                                                    sixthIcon,
                                                                                    thirdLabel,
                                                                                    fourthLabel,
                                                                                    fifthLabel,
                                                                                    detailsLayout,
                                                                                    sixthLabel,
                                                                                    seventhIcon,
                                                                                    seventhLabel,
                                                                                    eighthLabel);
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
                }
            }
        }
        // Reached from whichever level of the chain failed. id holds the ID of the lookup that
        // returned null, and getResourceName converts it into the resource name shown in the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params generated from a
     * parent.
     */
    public static AdditionalChargeListViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
