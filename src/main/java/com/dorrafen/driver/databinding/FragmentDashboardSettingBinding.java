/*
 * Binds the fragment_dashboard_setting layout to typed public view fields. inflate and
 * inflateAttached inflate that layout, may add it to a parent, and pass its root to bind; a caller
 * can also call bind on a root it inflated itself. bind looks up 48 child ids one after another
 * and casts each result to the widget type it expects. At the first id that yields null it stops
 * and throws a NullPointerException naming that resource. Only when every lookup succeeds does it
 * call the private constructor, so every field of a returned binding holds a view that was found.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per bound view, set once in the constructor. A binding therefore
 * points at the views that existed when bind ran. Views added to or removed from the tree later
 * are not reflected in these fields.
 */
public final class FragmentDashboardSettingBinding {
    /**
     * Receives the same object as rootContainer, because bind passes the cast rootView for both
     * constructor arguments.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Resolved from content_layout, the first id bind checks, so a layout without it fails before
     * any other view is looked up.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Filled from the constructor parameter closeIcon, which bind looks up under back_button.
     * Field, parameter and id names differ here and in many fields below, so trace a view through
     * the constructor's argument order rather than by name.
     */
    public final ImageView backButton;
    /**
     * Looked up under save_button and passed as actionButton; a view with that id that is not a
     * Button fails the cast in bind.
     */
    public final Button saveButton;
    /**
     * Looked up under earning_layout; it is the last lookup before rootView is cast to
     * ConstraintLayout.
     */
    public final ConstraintLayout earningLayout;
    /**
     * Never looked up: it is rootView itself, so the layout's top-level element must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootContainer;
    /**
     * Comes from first_row_icon, not from an earning-named id.
     */
    public final ImageView earningSelect;
    /**
     * Comes from pending_layout, passed to the constructor as thirdRowLayout.
     */
    public final ConstraintLayout pendingLayout;
    /**
     * Comes from third_row_icon, a different view from earningSelect.
     */
    public final ImageView earningUnselect;
    /**
     * Comes from fourth_row_icon.
     */
    public final ImageView pendingSelect;
    public final TextView titleText;
    /**
     * Looked up under ResourceIds.scrollContainer, the one id in this chain written in camel case.
     */
    public final ScrollView scrollContainer;
    /**
     * Comes from fifth_row_icon, checked only after scrollContainer was found.
     */
    public final ImageView pendingUnselect;
    /**
     * Comes from sixth_row_icon.
     */
    public final ImageView noticeSelect;
    /**
     * Comes from seventh_row_icon.
     */
    public final ImageView noticeUnselect;
    /**
     * Comes from notice_layout, passed as eighthRowLayout.
     */
    public final ConstraintLayout noticeLayout;
    /**
     * Comes from ninth_row_icon.
     */
    public final ImageView offerSelect;
    /**
     * Comes from tenth_row_icon.
     */
    public final ImageView offerUnselect;
    /**
     * Comes from eleventh_row_icon. It is a third ImageView for the offer row next to offerSelect
     * and offerUnselect.
     */
    public final ImageView offerLocked;
    /**
     * Comes from twelfth_row_icon.
     */
    public final ImageView jobSelect;
    /**
     * Comes from offer_layout, passed as thirteenthRowLayout.
     */
    public final ConstraintLayout offerLayout;
    /**
     * Comes from job_layout, passed as fourteenthRowLayout.
     */
    public final ConstraintLayout jobLayout;
    /**
     * Comes from fifteenth_row_icon.
     */
    public final ImageView jobUnselect;
    /**
     * Comes from sixteenth_row_icon.
     */
    public final ImageView textSelect;
    /**
     * Looked up under leading_list; any LinearLayout subclass passes the cast.
     */
    public final LinearLayout leadingList;
    /**
     * Looked up under trailing_list, directly after leading_list.
     */
    public final LinearLayout trailingList;
    /**
     * Comes from text_layout, passed as seventeenthRowLayout.
     */
    public final ConstraintLayout textLayout;
    /**
     * Comes from eighteenth_row_icon.
     */
    public final ImageView modeSelect;
    /**
     * Comes from subtitle_text; the parameter is named subtitleText.
     */
    public final TextView minSelectionWarning;
    /**
     * Comes from mode_layout, passed as nineteenthRowLayout.
     */
    public final ConstraintLayout modeLayout;
    /**
     * Comes from twentieth_row_icon.
     */
    public final ImageView availableSelect;
    /**
     * Looked up under twenty_first_row_icon, between availableSelect and availableLayout in the
     * chain.
     */
    public final ImageView twentyFirstRowIcon;
    /**
     * Comes from available_layout, passed as twentySecondRowLayout.
     */
    public final ConstraintLayout availableLayout;
    /**
     * twentyThirdRowIcon, twentyFourthRowIcon and twentyFifthRowIcon come from ids of the same
     * names. bind checks them in that order, right after available_layout.
     */
    public final ImageView twentyThirdRowIcon;
    public final ImageView twentyFourthRowIcon;
    public final ImageView twentyFifthRowIcon;
    /**
     * Looked up under twenty_sixth_row_layout. It is followed in the chain by
     * twenty_seventh_row_icon and twenty_eighth_row_icon.
     */
    public final ConstraintLayout twentySixthRowLayout;
    public final ImageView twentySeventhRowIcon;
    public final ImageView twentyEighthRowIcon;
    /**
     * Looked up under footer_button and cast to Button, like saveButton.
     */
    public final Button footerButton;
    /**
     * twenty_ninth_row_layout and thirtieth_row_layout are checked after footer_button.
     */
    public final ConstraintLayout twentyNinthRowLayout;
    public final ConstraintLayout thirtiethRowLayout;
    /**
     * Comes from thirty_first_row_icon, the last view before the seven value texts.
     */
    public final ImageView thirtyFirstRowIcon;
    /**
     * Looked up under value_text_one, so it is the first of the seven value texts despite its
     * name.
     */
    public final TextView amountText;
    /**
     * valueTextTwo through valueTextSeven come from value_text_two to value_text_seven and are the
     * last six lookups in bind.
     */
    public final TextView valueTextTwo;
    public final TextView valueTextThree;
    public final TextView valueTextFour;
    public final TextView valueTextFive;
    public final TextView valueTextSix;
    public final TextView valueTextSeven;

    /**
     * Private, so within this class only bind builds a binding. Each argument is stored in one
     * field, and many are renamed, for example closeIcon to backButton and firstRowIcon to
     * earningSelect. Long runs of parameters share a type, so reordering arguments in bind still
     * compiles but binds the wrong views. The call in bind must keep this exact order.
     */
    private FragmentDashboardSettingBinding(ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ImageView closeIcon,
            Button actionButton,
            ConstraintLayout firstRowLayout,
            ConstraintLayout rootContainer,
            ImageView firstRowIcon,
            ConstraintLayout thirdRowLayout,
            ImageView thirdRowIcon,
            ImageView fourthRowIcon,
            TextView titleText,
            ScrollView scrollContainer,
            ImageView fifthRowIcon,
            ImageView sixthRowIcon,
            ImageView seventhRowIcon,
            ConstraintLayout eighthRowLayout,
            ImageView ninthRowIcon,
            ImageView tenthRowIcon,
            ImageView eleventhRowIcon,
            ImageView twelfthRowIcon,
            ConstraintLayout thirteenthRowLayout,
            ConstraintLayout fourteenthRowLayout,
            ImageView fifteenthRowIcon,
            ImageView sixteenthRowIcon,
            LinearLayout leadingList,
            LinearLayout trailingList,
            ConstraintLayout seventeenthRowLayout,
            ImageView eighteenthRowIcon,
            TextView subtitleText,
            ConstraintLayout nineteenthRowLayout,
            ImageView twentiethRowIcon,
            ImageView twentyFirstRowIcon,
            ConstraintLayout twentySecondRowLayout,
            ImageView twentyThirdRowIcon,
            ImageView twentyFourthRowIcon,
            ImageView twentyFifthRowIcon,
            ConstraintLayout twentySixthRowLayout,
            ImageView twentySeventhRowIcon,
            ImageView twentyEighthRowIcon,
            Button footerButton,
            ConstraintLayout twentyNinthRowLayout,
            ConstraintLayout thirtiethRowLayout,
            ImageView thirtyFirstRowIcon,
            TextView valueTextOne,
            TextView valueTextTwo,
            TextView valueTextThree,
            TextView valueTextFour,
            TextView valueTextFive,
            TextView valueTextSix,
            TextView valueTextSeven) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.backButton = closeIcon;
        this.saveButton = actionButton;
        this.earningLayout = firstRowLayout;
        this.rootContainer = rootContainer;
        this.earningSelect = firstRowIcon;
        this.pendingLayout = thirdRowLayout;
        this.earningUnselect = thirdRowIcon;
        this.pendingSelect = fourthRowIcon;
        this.titleText = titleText;
        this.scrollContainer = scrollContainer;
        this.pendingUnselect = fifthRowIcon;
        this.noticeSelect = sixthRowIcon;
        this.noticeUnselect = seventhRowIcon;
        this.noticeLayout = eighthRowLayout;
        this.offerSelect = ninthRowIcon;
        this.offerUnselect = tenthRowIcon;
        this.offerLocked = eleventhRowIcon;
        this.jobSelect = twelfthRowIcon;
        this.offerLayout = thirteenthRowLayout;
        this.jobLayout = fourteenthRowLayout;
        this.jobUnselect = fifteenthRowIcon;
        this.textSelect = sixteenthRowIcon;
        this.leadingList = leadingList;
        this.trailingList = trailingList;
        this.textLayout = seventeenthRowLayout;
        this.modeSelect = eighteenthRowIcon;
        this.minSelectionWarning = subtitleText;
        this.modeLayout = nineteenthRowLayout;
        this.availableSelect = twentiethRowIcon;
        // From here on the fields keep their parameter names, except availableLayout and
        // amountText.
        this.twentyFirstRowIcon = twentyFirstRowIcon;
        this.availableLayout = twentySecondRowLayout;
        this.twentyThirdRowIcon = twentyThirdRowIcon;
        this.twentyFourthRowIcon = twentyFourthRowIcon;
        this.twentyFifthRowIcon = twentyFifthRowIcon;
        this.twentySixthRowLayout = twentySixthRowLayout;
        this.twentySeventhRowIcon = twentySeventhRowIcon;
        this.twentyEighthRowIcon = twentyEighthRowIcon;
        this.footerButton = footerButton;
        this.twentyNinthRowLayout = twentyNinthRowLayout;
        this.thirtiethRowLayout = thirtiethRowLayout;
        this.thirtyFirstRowIcon = thirtyFirstRowIcon;
        this.amountText = valueTextOne;
        this.valueTextTwo = valueTextTwo;
        this.valueTextThree = valueTextThree;
        this.valueTextFour = valueTextFour;
        this.valueTextFive = valueTextFive;
        this.valueTextSix = valueTextSix;
        this.valueTextSeven = valueTextSeven;
    }

    /**
     * Passes a null parent and false. The view is inflated with no parent to supply layout params
     * and is not attached, so the caller attaches it, for example through rootContainer.
     */
    public static FragmentDashboardSettingBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Inflates against parent without letting the inflater attach, then adds the view itself when
     * asked. Passing parent still lets LayoutInflater build layout params from it. With
     * attachToParent true, parent must be non-null, or addView throws before bind runs.
     */
    public static FragmentDashboardSettingBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. With true, LayoutInflater
        // would return parent instead of the layout's own root, and bind must receive that root.
        View root = inflater.inflate(LayoutIds.fragment_dashboard_setting, parent, false);
        if (attachToParent) {
            // The view is added before bind, so when a required view is missing it is already
            // inside parent when bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required ids, not only one produced by inflate.
     * Each lookup goes through ViewBindings.findChildViewById on rootView. A view of the wrong
     * widget type fails its cast with ClassCastException before its null check, instead of the
     * NullPointerException below.
     */
    public static FragmentDashboardSettingBinding bind(View rootView) {
        // Declared before the chain and overwritten just before each lookup, so after a miss it
        // still holds the id of the view that returned null. Example: if content_layout and
        // back_button are found but save_button is not, id equals ResourceIds.save_button. The
        // exception message then names that resource, not any later missing one.
        int id;
        // The order of this chain decides which missing id is reported. Moving a block changes the
        // message but not which layouts are accepted.
        id = ResourceIds.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ResourceIds.back_button;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon != null) {
                id = ResourceIds.save_button;
                Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = ResourceIds.earning_layout;
                    ConstraintLayout firstRowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (firstRowLayout != null) {
                        // rootView itself becomes the root container, with no lookup, no null
                        // check and id left unchanged. The cast sits after the first four lookups,
                        // so a missing content_layout, back_button, save_button or
                        // earning_layout ends the chain before a root of the wrong type could
                        // raise ClassCastException.
                        ConstraintLayout rootContainer = (ConstraintLayout) rootView;
                        // Lookups continue against rootView rather than rootContainer; both are
                        // the same object.
                        id = ResourceIds.first_row_icon;
                        ImageView firstRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (firstRowIcon != null) {
                            id = ResourceIds.pending_layout;
                            ConstraintLayout thirdRowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (thirdRowLayout != null) {
                                id = ResourceIds.third_row_icon;
                                ImageView thirdRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdRowIcon != null) {
                                    id = ResourceIds.fourth_row_icon;
                                    ImageView fourthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (fourthRowIcon != null) {
                                        id = ResourceIds.title_text;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            // Any ScrollView subclass passes this cast.
                                            // NestedScrollView does not, since it extends
                                            // FrameLayout, not ScrollView.
                                            id = ResourceIds.scrollContainer;
                                            ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                            if (scrollContainer != null) {
                                                id = ResourceIds.fifth_row_icon;
                                                ImageView fifthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (fifthRowIcon != null) {
                                                    id = ResourceIds.sixth_row_icon;
                                                    ImageView sixthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (sixthRowIcon != null) {
                                                        id = ResourceIds.seventh_row_icon;
                                                        ImageView seventhRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (seventhRowIcon != null) {
                                                            id = ResourceIds.notice_layout;
                                                            ConstraintLayout eighthRowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (eighthRowLayout != null) {
                                                                id = ResourceIds.ninth_row_icon;
                                                                ImageView ninthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ninthRowIcon != null) {
                                                                    id = ResourceIds.tenth_row_icon;
                                                                    ImageView tenthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tenthRowIcon != null) {
                                                                        id = ResourceIds.eleventh_row_icon;
                                                                        // This view becomes offerLocked.
                                                                        ImageView eleventhRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (eleventhRowIcon != null) {
                                                                            id = ResourceIds.twelfth_row_icon;
                                                                            ImageView twelfthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (twelfthRowIcon != null) {
                                                                                id = ResourceIds.offer_layout;
                                                                                ConstraintLayout thirteenthRowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (thirteenthRowLayout != null) {
                                                                                    id = ResourceIds.job_layout;
                                                                                    ConstraintLayout fourteenthRowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (fourteenthRowLayout != null) {
                                                                                        id = ResourceIds.fifteenth_row_icon;
                                                                                        ImageView fifteenthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (fifteenthRowIcon != null) {
                                                                                            id = ResourceIds.sixteenth_row_icon;
                                                                                            ImageView sixteenthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (sixteenthRowIcon != null) {
                                                                                                id = ResourceIds.leading_list;
                                                                                                // Only the type is checked here; nothing in bind
                                                                                                // looks at the orientation or children of the two
                                                                                                // lists.
                                                                                                LinearLayout leadingList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (leadingList != null) {
                                                                                                    id = ResourceIds.trailing_list;
                                                                                                    LinearLayout trailingList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (trailingList != null) {
                                                                                                        id = ResourceIds.text_layout;
                                                                                                        ConstraintLayout seventeenthRowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (seventeenthRowLayout != null) {
                                                                                                            id = ResourceIds.eighteenth_row_icon;
                                                                                                            ImageView eighteenthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (eighteenthRowIcon != null) {
                                                                                                                id = ResourceIds.subtitle_text;
                                                                                                                // subtitle_text becomes minSelectionWarning. Any
                                                                                                                // TextView subclass, Button included, passes this
                                                                                                                // cast.
                                                                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (subtitleText != null) {
                                                                                                                    id = ResourceIds.mode_layout;
                                                                                                                    ConstraintLayout nineteenthRowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (nineteenthRowLayout != null) {
                                                                                                                        id = ResourceIds.twentieth_row_icon;
                                                                                                                        ImageView twentiethRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (twentiethRowIcon != null) {
                                                                                                                            id = ResourceIds.twenty_first_row_icon;
                                                                                                                            ImageView twentyFirstRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (twentyFirstRowIcon != null) {
                                                                                                                                id = ResourceIds.available_layout;
                                                                                                                                ConstraintLayout twentySecondRowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (twentySecondRowLayout != null) {
                                                                                                                                    id = ResourceIds.twenty_third_row_icon;
                                                                                                                                    ImageView twentyThirdRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (twentyThirdRowIcon != null) {
                                                                                                                                        id = ResourceIds.twenty_fourth_row_icon;
                                                                                                                                        ImageView twentyFourthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (twentyFourthRowIcon != null) {
                                                                                                                                            id = ResourceIds.twenty_fifth_row_icon;
                                                                                                                                            ImageView twentyFifthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (twentyFifthRowIcon != null) {
                                                                                                                                                id = ResourceIds.twenty_sixth_row_layout;
                                                                                                                                                ConstraintLayout twentySixthRowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (twentySixthRowLayout != null) {
                                                                                                                                                    id = ResourceIds.twenty_seventh_row_icon;
                                                                                                                                                    ImageView twentySeventhRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (twentySeventhRowIcon != null) {
                                                                                                                                                        id = ResourceIds.twenty_eighth_row_icon;
                                                                                                                                                        ImageView twentyEighthRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (twentyEighthRowIcon != null) {
                                                                                                                                                            id = ResourceIds.footer_button;
                                                                                                                                                            // footer_button must be a Button or a subclass of
                                                                                                                                                            // it; a plain TextView with this id throws
                                                                                                                                                            // ClassCastException.
                                                                                                                                                            Button footerButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (footerButton != null) {
                                                                                                                                                                // Example: if every view through footer_button is
                                                                                                                                                                // present but twenty_ninth_row_layout is absent, the
                                                                                                                                                                // message names twenty_ninth_row_layout, and
                                                                                                                                                                // thirtieth_row_layout and the later ids are never
                                                                                                                                                                // looked up.
                                                                                                                                                                id = ResourceIds.twenty_ninth_row_layout;
                                                                                                                                                                ConstraintLayout twentyNinthRowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (twentyNinthRowLayout != null) {
                                                                                                                                                                    id = ResourceIds.thirtieth_row_layout;
                                                                                                                                                                    ConstraintLayout thirtiethRowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (thirtiethRowLayout != null) {
                                                                                                                                                                        id = ResourceIds.thirty_first_row_icon;
                                                                                                                                                                        ImageView thirtyFirstRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (thirtyFirstRowIcon != null) {
                                                                                                                                                                            id = ResourceIds.value_text_one;
                                                                                                                                                                            // value_text_one is the view that becomes
                                                                                                                                                                            // amountText.
                                                                                                                                                                            TextView valueTextOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (valueTextOne != null) {
                                                                                                                                                                                id = ResourceIds.value_text_two;
                                                                                                                                                                                TextView valueTextTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (valueTextTwo != null) {
                                                                                                                                                                                    id = ResourceIds.value_text_three;
                                                                                                                                                                                    TextView valueTextThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (valueTextThree != null) {
                                                                                                                                                                                        id = ResourceIds.value_text_four;
                                                                                                                                                                                        TextView valueTextFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (valueTextFour != null) {
                                                                                                                                                                                            id = ResourceIds.value_text_five;
                                                                                                                                                                                            TextView valueTextFive = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (valueTextFive != null) {
                                                                                                                                                                                                id = ResourceIds.value_text_six;
                                                                                                                                                                                                TextView valueTextSix = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (valueTextSix != null) {
                                                                                                                                                                                                    id = ResourceIds.value_text_seven;
                                                                                                                                                                                                    TextView valueTextSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    // Last null check; the binding is built only when
                                                                                                                                                                                                    // control reaches past it.
                                                                                                                                                                                                    if (valueTextSeven != null) {
                                                                                                                                                                                                        // rootContainer is passed twice, filling both
                                                                                                                                                                                                        // rootLayout and rootContainer. The arguments must
                                                                                                                                                                                                        // line up with the constructor's parameter list one
                                                                                                                                                                                                        // for one.
                                                                                                                                                                                                        return new FragmentDashboardSettingBinding(rootContainer, contentLayout, closeIcon, actionButton, firstRowLayout, rootContainer, firstRowIcon, thirdRowLayout, thirdRowIcon, fourthRowIcon, titleText, scrollContainer, fifthRowIcon, sixthRowIcon, seventhRowIcon, eighthRowLayout, ninthRowIcon, tenthRowIcon, eleventhRowIcon, twelfthRowIcon, thirteenthRowLayout, fourteenthRowLayout, fifteenthRowIcon, sixteenthRowIcon, leadingList, trailingList, seventeenthRowLayout, eighteenthRowIcon, subtitleText, nineteenthRowLayout, twentiethRowIcon, twentyFirstRowIcon, twentySecondRowLayout, twentyThirdRowIcon, twentyFourthRowIcon, twentyFifthRowIcon, twentySixthRowLayout, twentySeventhRowIcon, twentyEighthRowIcon, footerButton, twentyNinthRowLayout, thirtiethRowLayout, thirtyFirstRowIcon, valueTextOne, valueTextTwo, valueTextThree, valueTextFour, valueTextFive, valueTextSix, valueTextSeven);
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
        // id still holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
