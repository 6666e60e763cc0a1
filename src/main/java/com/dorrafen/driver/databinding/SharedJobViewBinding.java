/*
 * Binds the full shared job screen layout: a scroll view with its content container, two images,
 * four included sub-layouts, a linear container, a status area with a divider, two texts, two
 * buttons and two spacers. inflate and inflateWithAttach both end in bind, which walks the
 * children in one fixed order. Each included sub-layout is bound through that sub-layout's own
 * bind as soon as its view is found. A missing view stops the walk and throws with that view's
 * resource name, so a returned instance holds every field non-null.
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
 * Generated class for shared job view.
 */
public final class SharedJobViewBinding {

    public final ScrollView scrollView;
    public final ConstraintLayout contentContainer;
    public final ImageView firstImage;
    public final ImageView secondImage;
    /**
     * firstCardsSection and secondCardsSection are built by the same binding class, each from a
     * different included view ID: shared_job_first_cards and shared_job_second_cards.
     */
    public final CommonDetailsSqurareCardsBinding firstCardsSection;
    public final NotesCommonLayoutBinding notesSection;
    public final CommonDetailsSqurareCardsBinding secondCardsSection;
    public final SharedJobCommonRouteViewBinding routeSection;
    public final LinearLayout linearContainer;
    public final BookingPartnerLayoutBinding partnerSection;
    public final ConstraintLayout statusLayout;
    /**
     * divider and the two spacers are typed as plain View, so bind stores them without a cast and
     * accepts any view class under those IDs.
     */
    public final View divider;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final Button firstButton;
    public final Button secondButton;
    public final View firstSpacer;
    public final View secondSpacer;
    private final ConstraintLayout root;

    /**
     * The private constructor only stores references. bind is the only caller in this class, and
     * it calls it only after every lookup has succeeded.
     */
    private SharedJobViewBinding(ConstraintLayout root, ScrollView scrollView, ConstraintLayout contentContainer,
                                   ImageView firstImage, ImageView secondImage,
                                   CommonDetailsSqurareCardsBinding firstCardsSection, NotesCommonLayoutBinding notesSection,
                                   CommonDetailsSqurareCardsBinding secondCardsSection, SharedJobCommonRouteViewBinding routeSection,
                                   LinearLayout linearContainer, BookingPartnerLayoutBinding partnerSection, ConstraintLayout statusLayout,
                                   View divider, TextView firstTextView, TextView secondTextView, Button firstButton, Button secondButton,
                                   View firstSpacer, View secondSpacer) {
        this.root = root;
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstCardsSection = firstCardsSection;
        this.notesSection = notesSection;
        this.secondCardsSection = secondCardsSection;
        this.routeSection = routeSection;
        this.linearContainer = linearContainer;
        this.partnerSection = partnerSection;
        this.statusLayout = statusLayout;
        this.divider = divider;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstSpacer = firstSpacer;
        this.secondSpacer = secondSpacer;
    }

    public static SharedJobViewBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static SharedJobViewBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters from that parent
        // while keeping the inflated root as the return value. Attachment happens only through the
        // addView below, which needs parent to be non-null.
        View root = inflater.inflate(LayoutIds.shared_job_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SharedJobViewBinding bind(View rootView) {
        // The walk order is: scroll view, content container, the two images, first cards, notes,
        // second cards, route, linear container, partner, status layout, divider, the two texts,
        // the two buttons and the two spacers. id always holds the ID being tried, so the failure
        // message names the first missing view.
        int id = ResourceIds.shared_job_scroll_view;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView != null) {
            id = ResourceIds.shared_job_content_container;
            ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                id = ResourceIds.shared_job_first_image;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (firstImage != null) {
                    id = ResourceIds.shared_job_second_image;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (secondImage != null) {
                        // Included layouts are found as plain Views and converted by the
                        // sub-layout's own bind before the next lookup. So sub-bindings built
                        // earlier are dropped if a later lookup fails.
                        id = ResourceIds.shared_job_first_cards;
                        View included = ViewBindings.findChildViewById(rootView, id);
                        if (included != null) {
                            // Any exception thrown inside the nested bind propagates directly,
                            // because nothing here catches it, so it never reaches the message at
                            // the end of this method.
                            CommonDetailsSqurareCardsBinding firstCardsSection = CommonDetailsSqurareCardsBinding.bind(included);
                            id = ResourceIds.shared_job_notes;
                            View includedNotes = ViewBindings.findChildViewById(rootView, id);
                            if (includedNotes != null) {
                                NotesCommonLayoutBinding notesSection = NotesCommonLayoutBinding.bind(includedNotes);
                                id = ResourceIds.shared_job_second_cards;
                                View includedSquare = ViewBindings.findChildViewById(rootView, id);
                                if (includedSquare != null) {
                                    // Same binding class as firstCardsSection, applied to a second
                                    // included view that is looked up separately.
                                    CommonDetailsSqurareCardsBinding secondCardsSection = CommonDetailsSqurareCardsBinding.bind(includedSquare);
                                    id = ResourceIds.shared_job_route;
                                    View includedRoute = ViewBindings.findChildViewById(rootView, id);
                                    if (includedRoute != null) {
                                        SharedJobCommonRouteViewBinding routeSection = SharedJobCommonRouteViewBinding.bind(includedRoute);
                                        id = ResourceIds.shared_job_linear_container;
                                        // After the route section the walk goes back to direct
                                        // child lookups: the linear container is cast, while the
                                        // partner view that follows is again an included
                                        // sub-layout.
                                        LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearContainer != null) {
                                            id = ResourceIds.shared_job_partner;
                                            View includedPartner = ViewBindings.findChildViewById(rootView, id);
                                            if (includedPartner != null) {
                                                BookingPartnerLayoutBinding partnerSection = BookingPartnerLayoutBinding.bind(includedPartner);
                                                id = ResourceIds.shared_job_status_layout;
                                                // statusLayout is cast to ConstraintLayout; a
                                                // different class under this ID throws
                                                // ClassCastException instead of the missing-view
                                                // exception.
                                                ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (statusLayout != null) {
                                                    id = ResourceIds.shared_job_divider;
                                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                                    if (divider != null) {
                                                        id = ResourceIds.shared_job_first_text;
                                                        TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (firstTextView != null) {
                                                            id = ResourceIds.shared_job_second_text;
                                                            TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (secondTextView != null) {
                                                                id = ResourceIds.shared_job_first_button;
                                                                // Buttons are cast to Button; these are the last
                                                                // typed lookups before the two uncast spacers.
                                                                Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                if (firstButton != null) {
                                                                    id = ResourceIds.shared_job_second_button;
                                                                    Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                    if (secondButton != null) {
                                                                        id = ResourceIds.shared_job_first_spacer;
                                                                        View firstSpacer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (firstSpacer != null) {
                                                                            id = ResourceIds.shared_job_second_spacer;
                                                                            // secondSpacer is the final requirement. Control
                                                                            // reaches the constructor only when it is found, and
                                                                            // every earlier local has already been checked
                                                                            // non-null.
                                                                            View secondSpacer = ViewBindings.findChildViewById(rootView, id);
                                                                            if (secondSpacer != null) {
                                                                                // rootView itself is cast to ConstraintLayout for
                                                                                // the private root field, apart from the
                                                                                // contentContainer lookup. For example, if only the
                                                                                // partner include is absent, id ends as
                                                                                // shared_job_partner and nothing after it is
                                                                                // searched.
                                                                                return new SharedJobViewBinding((ConstraintLayout) rootView,
                                                                                        scrollView, contentContainer, firstImage, secondImage,
                                                                                        firstCardsSection, notesSection, secondCardsSection,
                                                                                        routeSection, linearContainer, partnerSection,
                                                                                        statusLayout, divider, firstTextView, secondTextView,
                                                                                        firstButton, secondButton, firstSpacer, secondSpacer);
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
        // Reached by falling out of the nested checks. getResourceName turns the last attempted ID
        // into its resource name for the message; for example, a missing second button reports the
        // name of shared_job_second_button.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
