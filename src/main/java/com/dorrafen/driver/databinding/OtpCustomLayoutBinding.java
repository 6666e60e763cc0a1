/*
 * Inflates the OTP entry layout and binds six digit input fields plus a title and a subtitle.
 * inflate and inflateWithParent both end in bind. bind looks the views up one by one and either
 * returns a binding holding all eight or throws for the first missing id. The fields are final and
 * set only by the private constructor.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class OtpCustomLayoutBinding {
    /**
     * Comes from bind's cast, which requires the layout root to be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final EditText digitOneInput;

    public final EditText digitTwoInput;

    public final EditText digitThreeInput;

    public final EditText digitFourInput;

    public final EditText digitFiveInput;

    public final EditText digitSixInput;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Called only from bind once all eight lookups have succeeded, so no field is ever null.
     */
    private OtpCustomLayoutBinding(LinearLayout rootView, EditText digitOneInput,
                                   EditText digitTwoInput, EditText digitThreeInput,
                                   EditText digitFourInput, EditText digitFiveInput,
                                   EditText digitSixInput, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.digitOneInput = digitOneInput;
        this.digitTwoInput = digitTwoInput;
        this.digitThreeInput = digitThreeInput;
        this.digitFourInput = digitFourInput;
        this.digitFiveInput = digitFiveInput;
        this.digitSixInput = digitSixInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The layout is inflated unattached so the returned view is the layout itself. root only lends
     * layout params unless attachToRoot adds the view, and that case needs a non-null root.
     */
    public static OtpCustomLayoutBinding inflateWithParent(LayoutInflater inflater, ViewGroup root,
                                                           boolean attachToRoot) {
        View rootView = inflater.inflate(LayoutIds.otp_custom_layout, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The digit inputs are looked up in order one to six, then the title and subtitle, and id
     * holds the id of the lookup in progress. For example, with digits one to three present and
     * otp_digit_four absent, three lookups pass and the fourth returns null. The exception then
     * names otp_digit_four, even if later views are also missing.
     */
    public static OtpCustomLayoutBinding bind(View rootView) {
        int id = ResourceIds.otp_digit_one;
        // Leaving this block means the view with the current id is missing
        missingView:
        {
            EditText digitOneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (digitOneInput == null) {
                break missingView;
            }
            id = ResourceIds.otp_digit_two;
            EditText digitTwoInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (digitTwoInput == null) {
                break missingView;
            }
            id = ResourceIds.otp_digit_three;
            EditText digitThreeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (digitThreeInput == null) {
                break missingView;
            }
            id = ResourceIds.otp_digit_four;
            EditText digitFourInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (digitFourInput == null) {
                break missingView;
            }
            id = ResourceIds.otp_digit_five;
            EditText digitFiveInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (digitFiveInput == null) {
                break missingView;
            }
            id = ResourceIds.otp_digit_six;
            EditText digitSixInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (digitSixInput == null) {
                break missingView;
            }
            id = ResourceIds.otp_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingView;
            }
            id = ResourceIds.otp_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingView;
            }
            // Reached only once every lookup returned a view; the root cast happens last.
            return new OtpCustomLayoutBinding((LinearLayout) rootView, digitOneInput, digitTwoInput,
                    digitThreeInput, digitFourInput, digitFiveInput, digitSixInput, titleText, subtitleText);
        }
        // getResourceName gives the package:type/entry name of the failing id and itself throws
        // Resources.NotFoundException for an unknown id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static OtpCustomLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
