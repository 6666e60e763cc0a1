/*
 * Gives final, typed references to the views of a layout whose root is a ConstraintLayout. inflate
 * and inflateAndAttach only inflate the layout and defer to bind. bind looks up each required
 * child by id, throws NullPointerException naming the first one missing, and passes the results to
 * the private constructor. The constructor stores many views under field names unlike the ids they
 * were found by. Code using the fields must follow that mapping, not the id a field's name seems
 * to match.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentCardSummaryBinding {
    /**
     * Root of the layout; bind() casts the passed view to ConstraintLayout, so any other root type
     * fails there with ClassCastException.
     */
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The three CardView fields come from cardSummaryFirstCard, cardSummarySecondCard and
     * cardSummaryThirdCard, in that order.
     */
    public final CardView cardBackground1;
    public final TextView cardNumber;
    /**
     * Holds the text found under cardSummaryExpiryText.
     */
    public final TextView bankName;
    public final CardView cardBackground2;
    /**
     * Holds the text found under cardSummaryStatusText.
     */
    public final TextView accountNo;
    public final CardView cardBackground3;
    /**
     * Holds the text found under cardSummaryAmountText; ccNumber1 below is a separate view, found
     * under cardSummaryLabelText.
     */
    public final TextView ccNumber;
    /**
     * Holds the text found under cardSummaryFeeText.
     */
    public final TextView cardHolderName;
    /**
     * Holds the text found under cardSummaryTotalText.
     */
    public final TextView tvEmail;
    public final TextView ccNumber1;
    /**
     * Holds the text found under cardSummaryValueText.
     */
    public final TextView nameOfCard;
    /**
     * plusBtn4 and plusBtn5 hold the buttons found under cardSummaryPrimaryButton and
     * cardSummarySecondaryButton, respectively.
     */
    public final Button plusBtn4;
    public final Button plusBtn5;
    /**
     * Holds the text found under cardSummaryNoteText.
     */
    public final TextView updateLater;
    public final TextView errorText;
    public final ImageView firstIconImage;
    /**
     * Holds the image found under cardSummarySecondIconImage.
     */
    public final ImageView language;
    public final LinearLayout headerLayout;
    public final LinearLayout detailsLayout;
    public final ImageView thirdIconImage;
    public final TextView actionText;

    /**
     * Private and reached only from bind(). The parameters are named after the ids they were
     * looked up by, and many are stored under other field names. The call in bind() is positional
     * and most parameters share a type. Swapping two TextView parameters would still compile and
     * would quietly move views between fields.
     */
    private FragmentPaymentCardSummaryBinding(
            ConstraintLayout rootLayout,
            LinearLayout headerLayout,
            Button primaryButton,
            Button secondaryButton,
            LinearLayout detailsLayout,
            ImageView firstIconImage,
            ImageView secondIconImage,
            ImageView thirdIconImage,
            CardView firstCard,
            CardView secondCard,
            CardView thirdCard,
            TextView titleText,
            TextView subtitleText,
            TextView cardNumberText,
            TextView expiryText,
            TextView amountText,
            TextView feeText,
            TextView totalText,
            TextView statusText,
            TextView labelText,
            TextView valueText,
            TextView noteText,
            TextView errorText,
            TextView actionText
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        // The assignments from here on are the only link between a looked-up id and the field that
        // exposes it; change them together with the field names.
        this.plusBtn4 = primaryButton;
        this.plusBtn5 = secondaryButton;
        this.detailsLayout = detailsLayout;
        this.firstIconImage = firstIconImage;
        this.language = secondIconImage;
        this.thirdIconImage = thirdIconImage;
        this.cardBackground1 = firstCard;
        this.cardBackground2 = secondCard;
        this.cardBackground3 = thirdCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardNumber = cardNumberText;
        this.bankName = expiryText;
        this.ccNumber = amountText;
        this.cardHolderName = feeText;
        this.tvEmail = totalText;
        this.accountNo = statusText;
        this.ccNumber1 = labelText;
        this.nameOfCard = valueText;
        this.updateLater = noteText;
        this.errorText = errorText;
        this.actionText = actionText;
    }

    /**
     * Inflates with no parent, so the ConstraintLayout root gets no layout params from a
     * container.
     */
    public static FragmentPaymentCardSummaryBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, because addView is then called on it
     * directly.
     */
    public static FragmentPaymentCardSummaryBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root comes back, which is the view bind() expects;
        // the optional attach follows.
        View root = inflater.inflate(LayoutIds.fragmentPaymentCardSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentCardSummaryBinding bind(View rootView) {
        // Lookups start with the header layout. The first id not found ends bind() with a
        // NullPointerException naming it, and the ids after it are not checked.
        int viewId = ResourceIds.cardSummaryHeaderLayout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (headerLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryPrimaryButton;
        Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (primaryButton == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummarySecondaryButton;
        Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (secondaryButton == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryDetailsLayout;
        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (detailsLayout == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryFirstIconImage;
        ImageView firstIconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (firstIconImage == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummarySecondIconImage;
        ImageView secondIconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (secondIconImage == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryThirdIconImage;
        ImageView thirdIconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (thirdIconImage == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The three card containers share one type, so only each id decides which card lands in
        // which field; a wrong id here would still bind without error, since only presence and
        // class are checked.
        viewId = ResourceIds.cardSummaryFirstCard;
        CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, viewId);
        if (firstCard == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummarySecondCard;
        CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, viewId);
        if (secondCard == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryThirdCard;
        CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, viewId);
        if (thirdCard == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummarySubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (subtitleText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This lookup and most of those after it feed fields with different names; the constructor
        // assignments show where each one ends up.
        viewId = ResourceIds.cardSummaryCardNumberText;
        TextView cardNumberText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardNumberText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryExpiryText;
        TextView expiryText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (expiryText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryAmountText;
        TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (amountText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryFeeText;
        TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (feeText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryTotalText;
        TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (totalText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryStatusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (statusText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryLabelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (labelText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryValueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (valueText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryNoteText;
        TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (noteText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Despite the pattern above, errorText keeps the same name as its lookup variable and
        // field.
        viewId = ResourceIds.cardSummaryErrorText;
        TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (errorText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        viewId = ResourceIds.cardSummaryActionText;
        TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (actionText == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes last, so missing children are reported before a wrong root type.
        // Arguments line up by position with the constructor's parameters.
        return new FragmentPaymentCardSummaryBinding(
                (ConstraintLayout) rootView,
                headerLayout,
                primaryButton,
                secondaryButton,
                detailsLayout,
                firstIconImage,
                secondIconImage,
                thirdIconImage,
                firstCard,
                secondCard,
                thirdCard,
                titleText,
                subtitleText,
                cardNumberText,
                expiryText,
                amountText,
                feeText,
                totalText,
                statusText,
                labelText,
                valueText,
                noteText,
                errorText,
                actionText
        );
    }
}
