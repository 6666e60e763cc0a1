/*
 * Wraps the view tree inflated from LayoutIds.fragment_trip_invoice_detail, whose root must be a
 * ConstraintLayout, in one object whose public final fields hold 48 typed child views found by id.
 * Callers get an instance only through the two inflate overloads or through bind. inflate creates
 * the view tree and hands it to bind, which looks up every child in a fixed order before calling
 * the private constructor. If any lookup returns null, no binding is built and a
 * NullPointerException naming that view's resource is thrown instead. Nothing is reassigned after
 * construction, so the object holds no state beyond the view references it was given.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.SquaredImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Declared final with a private constructor, so instances come only from the static factories
 * below. Every instance they return has all of its fields non-null, because bind calls the
 * constructor only after all 48 lookups succeed.
 */
public final class FragmentTripInvoiceDetailBinding {
    // Root view holding the invoice layout.
    private final ConstraintLayout root;

    /**
     * Bound from ResourceIds.header_text, the first of the 48 lookups in bind; a layout without it
     * fails before any other id is checked.
     */
    public final TextView headerText;

    /**
     * Bound from ResourceIds.header_layout, the second lookup, which is reached only once
     * header_text has been found.
     */
    public final LinearLayout headerLayout;

    /**
     * Bound from ResourceIds.sub_header_text, the third lookup. If this is the first id missing,
     * the thrown message names this resource even though two views were already found.
     */
    public final TextView subHeaderText;

    /**
     * Bound from ResourceIds.sub_header_layout, the fourth lookup.
     */
    public final LinearLayout subHeaderLayout;

    /**
     * Bound from ResourceIds.footer_text, the fifth lookup.
     */
    public final TextView footerText;

    /**
     * Bound from ResourceIds.footerLayout, the sixth lookup. That constant is spelled in camel
     * case, unlike most of its neighbours, and must be referenced exactly as spelled.
     */
    public final LinearLayout footerLayout;

    /**
     * Bound from ResourceIds.summary_layout, the seventh lookup and the last LinearLayout before
     * the two Button lookups.
     */
    public final LinearLayout summaryLayout;

    /**
     * Set from ResourceIds.primaryButton and typed Button, like secondaryButton. The action
     * buttons further down are typed ImageButton, so moving a view between the two groups means
     * changing its field, its constructor parameter and its local in bind together.
     */
    public final Button primaryButton;

    /**
     * Bound from ResourceIds.secondaryButton, the ninth lookup, which comes right after
     * primaryButton; both use camel-case constant names.
     */
    public final Button secondaryButton;

    /**
     * Bound from ResourceIds.details_layout, the tenth lookup.
     */
    public final LinearLayout detailsLayout;

    /**
     * Bound from ResourceIds.items_layout, the eleventh lookup.
     */
    public final LinearLayout itemsLayout;

    /**
     * Bound from ResourceIds.top_panel, the twelfth lookup and the first of four ConstraintLayout
     * children looked up back to back. The layout must declare it as a ConstraintLayout or a
     * subclass of it.
     */
    public final ConstraintLayout topPanel;

    /**
     * Bound from ResourceIds.middle_panel, the thirteenth lookup.
     */
    public final ConstraintLayout middlePanel;

    /**
     * Bound from ResourceIds.bottomPanel, the fourteenth lookup; the constant is camel case and is
     * used as spelled.
     */
    public final ConstraintLayout bottomPanel;

    /**
     * Bound from ResourceIds.extra_panel, the fifteenth lookup and the last of the four
     * ConstraintLayout panels.
     */
    public final ConstraintLayout extraPanel;

    /**
     * Bound from ResourceIds.status_text, the sixteenth lookup.
     */
    public final TextView statusText;

    /**
     * Typed as the project's SquaredImageView and bound from ResourceIds.photo_image, the
     * seventeenth lookup. The view with that id must be that class or a subclass of it, or the
     * assignment in bind throws ClassCastException.
     */
    public final SquaredImageView photoImage;

    /**
     * Bound from ResourceIds.share_button, the eighteenth lookup and the first of five ImageButton
     * fields looked up in a row.
     */
    public final ImageButton shareButton;

    /**
     * Bound from ResourceIds.print_button, the nineteenth lookup.
     */
    public final ImageButton printButton;

    /**
     * Bound from ResourceIds.download_button, the twentieth lookup.
     */
    public final ImageButton downloadButton;

    /**
     * Bound from ResourceIds.closeButton, the twenty-first lookup; the constant is camel case, as
     * spelled.
     */
    public final ImageButton closeButton;

    /**
     * Bound from ResourceIds.menu_button, the twenty-second lookup and the last ImageButton.
     */
    public final ImageButton menuButton;

    /**
     * Bound from ResourceIds.row_one_layout, the twenty-third lookup and the first of four row
     * LinearLayouts.
     */
    public final LinearLayout rowOneLayout;

    /**
     * Bound from ResourceIds.row_two_layout, the twenty-fourth lookup.
     */
    public final LinearLayout rowTwoLayout;

    /**
     * Bound from ResourceIds.row_three_layout, the twenty-fifth lookup.
     */
    public final LinearLayout rowThreeLayout;

    /**
     * Bound from ResourceIds.row_four_layout, the twenty-sixth lookup and the last of the row
     * layouts.
     */
    public final LinearLayout rowFourLayout;

    /**
     * Bound from ResourceIds.detail_value_1, the twenty-seventh lookup. The 21 detailValue fields
     * map to detail_value_1 through detail_value_21 in order, so field N comes from lookup 26 + N;
     * for example, detailValue10 is lookup 36.
     */
    public final TextView detailValue1;

    /**
     * Bound from ResourceIds.detail_value_2, lookup 28.
     */
    public final TextView detailValue2;

    /**
     * Bound from ResourceIds.detail_value_3, lookup 29.
     */
    public final TextView detailValue3;

    /**
     * Bound from ResourceIds.detail_value_4, lookup 30.
     */
    public final TextView detailValue4;

    /**
     * Bound from ResourceIds.detail_value_5, lookup 31.
     */
    public final TextView detailValue5;

    /**
     * Bound from ResourceIds.detail_value_6, lookup 32.
     */
    public final TextView detailValue6;

    /**
     * Bound from ResourceIds.detail_value_7, lookup 33.
     */
    public final TextView detailValue7;

    /**
     * Bound from ResourceIds.detail_value_8, lookup 34.
     */
    public final TextView detailValue8;

    /**
     * Bound from ResourceIds.detail_value_9, lookup 35.
     */
    public final TextView detailValue9;

    /**
     * Bound from ResourceIds.detail_value_10, lookup 36.
     */
    public final TextView detailValue10;

    /**
     * Bound from ResourceIds.detail_value_11, lookup 37.
     */
    public final TextView detailValue11;

    /**
     * Bound from ResourceIds.detail_value_12, lookup 38.
     */
    public final TextView detailValue12;

    /**
     * Bound from ResourceIds.detail_value_13, lookup 39.
     */
    public final TextView detailValue13;

    /**
     * Bound from ResourceIds.detail_value_14, lookup 40.
     */
    public final TextView detailValue14;

    /**
     * Bound from ResourceIds.detail_value_15, lookup 41.
     */
    public final TextView detailValue15;

    /**
     * Bound from ResourceIds.detail_value_16, lookup 42.
     */
    public final TextView detailValue16;

    /**
     * Bound from ResourceIds.detail_value_17, lookup 43.
     */
    public final TextView detailValue17;

    /**
     * Bound from ResourceIds.detail_value_18, lookup 44.
     */
    public final TextView detailValue18;

    /**
     * Bound from ResourceIds.detail_value_19, lookup 45.
     */
    public final TextView detailValue19;

    /**
     * Bound from ResourceIds.detail_value_20, lookup 46.
     */
    public final TextView detailValue20;

    /**
     * Bound from ResourceIds.detail_value_21, lookup 47 and the last of the detail values.
     */
    public final TextView detailValue21;

    /**
     * Bound from ResourceIds.footer_extra_layout, the forty-eighth and final lookup. Only once it
     * is found does bind build the object.
     */
    public final LinearLayout footerExtraLayout;

    // Store view references for later access.
    private FragmentTripInvoiceDetailBinding(ConstraintLayout root, TextView headerText,
                                            LinearLayout headerLayout, TextView subHeaderText,
                                            LinearLayout subHeaderLayout, TextView footerText,
                                            LinearLayout footerLayout, LinearLayout summaryLayout,
                                            Button primaryButton, Button secondaryButton,
                                            LinearLayout detailsLayout, LinearLayout itemsLayout,
                                            ConstraintLayout topPanel, ConstraintLayout middlePanel,
                                            ConstraintLayout bottomPanel, ConstraintLayout extraPanel,
                                            TextView statusText, SquaredImageView photoImage,
                                            ImageButton shareButton, ImageButton printButton,
                                            ImageButton downloadButton, ImageButton closeButton,
                                            ImageButton menuButton, LinearLayout rowOneLayout,
                                            LinearLayout rowTwoLayout, LinearLayout rowThreeLayout,
                                            LinearLayout rowFourLayout, TextView detailValue1,
                                            TextView detailValue2, TextView detailValue3,
                                            TextView detailValue4, TextView detailValue5,
                                            TextView detailValue6, TextView detailValue7,
                                            TextView detailValue8, TextView detailValue9,
                                            TextView detailValue10, TextView detailValue11,
                                            TextView detailValue12, TextView detailValue13,
                                            TextView detailValue14, TextView detailValue15,
                                            TextView detailValue16, TextView detailValue17,
                                            TextView detailValue18, TextView detailValue19,
                                            TextView detailValue20, TextView detailValue21,
                                            LinearLayout footerExtraLayout) {
        // The root is kept private and exposed only through getRoot. When the object comes from
        // bind, the root is the very view passed to bind, cast to ConstraintLayout.
        this.root = root;
        // Assignments follow the parameter list, which in turn follows the lookup order in bind. A
        // new view needs a field, a parameter here, an assignment, and a lookup plus a constructor
        // argument in bind, all at matching positions.
        this.headerText = headerText;
        this.headerLayout = headerLayout;
        this.subHeaderText = subHeaderText;
        this.subHeaderLayout = subHeaderLayout;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.summaryLayout = summaryLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.detailsLayout = detailsLayout;
        this.itemsLayout = itemsLayout;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.extraPanel = extraPanel;
        this.statusText = statusText;
        this.photoImage = photoImage;
        this.shareButton = shareButton;
        this.printButton = printButton;
        this.downloadButton = downloadButton;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;
        this.rowThreeLayout = rowThreeLayout;
        this.rowFourLayout = rowFourLayout;
        // The 21 detail values are stored in numeric order. Because all of them are TextView,
        // swapping two arguments in bind would still compile and would silently bind each field to
        // the other's view.
        this.detailValue1 = detailValue1;
        this.detailValue2 = detailValue2;
        this.detailValue3 = detailValue3;
        this.detailValue4 = detailValue4;
        this.detailValue5 = detailValue5;
        this.detailValue6 = detailValue6;
        this.detailValue7 = detailValue7;
        this.detailValue8 = detailValue8;
        this.detailValue9 = detailValue9;
        this.detailValue10 = detailValue10;
        this.detailValue11 = detailValue11;
        this.detailValue12 = detailValue12;
        this.detailValue13 = detailValue13;
        this.detailValue14 = detailValue14;
        this.detailValue15 = detailValue15;
        this.detailValue16 = detailValue16;
        this.detailValue17 = detailValue17;
        this.detailValue18 = detailValue18;
        this.detailValue19 = detailValue19;
        this.detailValue20 = detailValue20;
        this.detailValue21 = detailValue21;
        this.footerExtraLayout = footerExtraLayout;
    }

    /**
     * Builds a fresh view tree for the invoice layout and binds it. parent may be null only when
     * attachToParent is false, because attaching calls parent.addView.
     */
    public static FragmentTripInvoiceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                  boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater take the root's layout params
        // from parent without adding the root to it, so attaching is done separately below.
        View view = inflater.inflate(LayoutIds.fragment_trip_invoice_detail, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent. With a null parent and attachToParent
            // true, this line throws NullPointerException before any binding happens.
            parent.addView(view);
        }
        // bind runs on the fresh tree, and any exception it throws for a missing id propagates to
        // the caller. When attachToParent is true, the view has already been added to parent by
        // that point.
        return bind(view);
    }

    /**
     * Convenience form with no parent: the root is never attached and gets no layout params from a
     * parent, so the caller must attach it and size it.
     */
    public static FragmentTripInvoiceDetailBinding inflate(LayoutInflater inflater) {
        // A null parent combined with false skips the addView branch, so the null never reaches
        // parent.addView.
        return inflate(inflater, null, false);
    }

    /**
     * Accepts any view whose tree holds all 48 ids, not only one made by inflate. The view itself
     * must be a ConstraintLayout, because it is cast to that type when the object is built.
     */
    public static FragmentTripInvoiceDetailBinding bind(View view) {
        // Resolve child views into public fields; the last id tried names the missing view.
        int id = ResourceIds.header_text;
        // findChildViewById is generic, so its result type comes from this declaration. If the
        // view with this id is of an unrelated class, the assignment throws ClassCastException
        // rather than yielding null. Only the children of the given view and their descendants are
        // searched.
        TextView headerText = ViewBindings.findChildViewById(view, id);
        if (headerText != null) {
            // id is updated before each lookup rather than after it. So when a lookup returns
            // null, the value left in id is exactly that lookup's id, ready for the throw at the
            // end.
            id = ResourceIds.header_layout;
            // Each deeper lookup runs only after every earlier one has succeeded, so the search
            // stops at the first missing view. For example, a layout lacking both views 3 and 40
            // reports only view 3.
            LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout != null) {
                id = ResourceIds.sub_header_text;
                TextView subHeaderText = ViewBindings.findChildViewById(view, id);
                if (subHeaderText != null) {
                    id = ResourceIds.sub_header_layout;
                    // Every level shares the single id variable. No per-view record survives a
                    // failure, so the throw can name only the one id that failed.
                    LinearLayout subHeaderLayout = ViewBindings.findChildViewById(view, id);
                    if (subHeaderLayout != null) {
                        id = ResourceIds.footer_text;
                        TextView footerText = ViewBindings.findChildViewById(view, id);
                        if (footerText != null) {
                            id = ResourceIds.footerLayout;
                            LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
                            if (footerLayout != null) {
                                id = ResourceIds.summary_layout;
                                // Nesting grows by one level per view. Adding a view means adding
                                // another level with its own id assignment, lookup and null check,
                                // and passing the new local to the constructor innermost.
                                LinearLayout summaryLayout = ViewBindings.findChildViewById(view, id);
                                if (summaryLayout != null) {
                                    id = ResourceIds.primaryButton;
                                    // ImageButton extends ImageView, not Button. If the layout
                                    // declares this id as an ImageButton, the assignment throws
                                    // ClassCastException instead of producing null.
                                    Button primaryButton = ViewBindings.findChildViewById(view, id);
                                    if (primaryButton != null) {
                                        id = ResourceIds.secondaryButton;
                                        Button secondaryButton = ViewBindings.findChildViewById(view, id);
                                        if (secondaryButton != null) {
                                            id = ResourceIds.details_layout;
                                            LinearLayout detailsLayout = ViewBindings.findChildViewById(view, id);
                                            if (detailsLayout != null) {
                                                id = ResourceIds.items_layout;
                                                LinearLayout itemsLayout = ViewBindings.findChildViewById(view, id);
                                                if (itemsLayout != null) {
                                                    id = ResourceIds.top_panel;
                                                    // The four panel lookups require ConstraintLayout or
                                                    // a subclass of it. A panel declared as another
                                                    // layout class fails here with ClassCastException.
                                                    ConstraintLayout topPanel = ViewBindings.findChildViewById(view, id);
                                                    if (topPanel != null) {
                                                        id = ResourceIds.middle_panel;
                                                        ConstraintLayout middlePanel = ViewBindings.findChildViewById(view, id);
                                                        if (middlePanel != null) {
                                                            id = ResourceIds.bottomPanel;
                                                            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(view, id);
                                                            if (bottomPanel != null) {
                                                                id = ResourceIds.extra_panel;
                                                                ConstraintLayout extraPanel = ViewBindings.findChildViewById(view, id);
                                                                if (extraPanel != null) {
                                                                    // Example: if all fifteen earlier lookups succeed
                                                                    // but status_text is absent, id ends as
                                                                    // ResourceIds.status_text, and the exception below
                                                                    // names that resource.
                                                                    id = ResourceIds.status_text;
                                                                    TextView statusText = ViewBindings.findChildViewById(view, id);
                                                                    if (statusText != null) {
                                                                        id = ResourceIds.photo_image;
                                                                        SquaredImageView photoImage = ViewBindings.findChildViewById(view, id);
                                                                        if (photoImage != null) {
                                                                            id = ResourceIds.share_button;
                                                                            // The reverse of the Button case applies here: a
                                                                            // plain Button with this id fails the cast to
                                                                            // ImageButton, because Button is not an ImageButton.
                                                                            ImageButton shareButton = ViewBindings.findChildViewById(view, id);
                                                                            if (shareButton != null) {
                                                                                id = ResourceIds.print_button;
                                                                                ImageButton printButton = ViewBindings.findChildViewById(view, id);
                                                                                if (printButton != null) {
                                                                                    id = ResourceIds.download_button;
                                                                                    ImageButton downloadButton = ViewBindings.findChildViewById(view, id);
                                                                                    if (downloadButton != null) {
                                                                                        id = ResourceIds.closeButton;
                                                                                        ImageButton closeButton = ViewBindings.findChildViewById(view, id);
                                                                                        if (closeButton != null) {
                                                                                            id = ResourceIds.menu_button;
                                                                                            ImageButton menuButton = ViewBindings.findChildViewById(view, id);
                                                                                            // Last of the five ImageButton lookups. The four row
                                                                                            // LinearLayouts follow, then the run of detail
                                                                                            // TextViews.
                                                                                            if (menuButton != null) {
                                                                                                id = ResourceIds.row_one_layout;
                                                                                                LinearLayout rowOneLayout = ViewBindings.findChildViewById(view, id);
                                                                                                if (rowOneLayout != null) {
                                                                                                    id = ResourceIds.row_two_layout;
                                                                                                    LinearLayout rowTwoLayout = ViewBindings.findChildViewById(view, id);
                                                                                                    if (rowTwoLayout != null) {
                                                                                                        id = ResourceIds.row_three_layout;
                                                                                                        LinearLayout rowThreeLayout = ViewBindings.findChildViewById(view, id);
                                                                                                        if (rowThreeLayout != null) {
                                                                                                            id = ResourceIds.row_four_layout;
                                                                                                            LinearLayout rowFourLayout = ViewBindings.findChildViewById(view, id);
                                                                                                            if (rowFourLayout != null) {
                                                                                                                id = ResourceIds.detail_value_1;
                                                                                                                // Starts the run of 21 TextView lookups that ends
                                                                                                                // with detail_value_21. They are checked in numeric
                                                                                                                // order, so the lowest-numbered missing one is
                                                                                                                // reported.
                                                                                                                TextView detailValue1 = ViewBindings.findChildViewById(view, id);
                                                                                                                if (detailValue1 != null) {
                                                                                                                    id = ResourceIds.detail_value_2;
                                                                                                                    TextView detailValue2 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (detailValue2 != null) {
                                                                                                                        id = ResourceIds.detail_value_3;
                                                                                                                        TextView detailValue3 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (detailValue3 != null) {
                                                                                                                            id = ResourceIds.detail_value_4;
                                                                                                                            TextView detailValue4 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (detailValue4 != null) {
                                                                                                                                id = ResourceIds.detail_value_5;
                                                                                                                                TextView detailValue5 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (detailValue5 != null) {
                                                                                                                                    id = ResourceIds.detail_value_6;
                                                                                                                                    TextView detailValue6 = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (detailValue6 != null) {
                                                                                                                                        id = ResourceIds.detail_value_7;
                                                                                                                                        TextView detailValue7 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (detailValue7 != null) {
                                                                                                                                            id = ResourceIds.detail_value_8;
                                                                                                                                            TextView detailValue8 = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (detailValue8 != null) {
                                                                                                                                                id = ResourceIds.detail_value_9;
                                                                                                                                                TextView detailValue9 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (detailValue9 != null) {
                                                                                                                                                    id = ResourceIds.detail_value_10;
                                                                                                                                                    TextView detailValue10 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (detailValue10 != null) {
                                                                                                                                                        id = ResourceIds.detail_value_11;
                                                                                                                                                        TextView detailValue11 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (detailValue11 != null) {
                                                                                                                                                            id = ResourceIds.detail_value_12;
                                                                                                                                                            TextView detailValue12 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (detailValue12 != null) {
                                                                                                                                                                id = ResourceIds.detail_value_13;
                                                                                                                                                                TextView detailValue13 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (detailValue13 != null) {
                                                                                                                                                                    id = ResourceIds.detail_value_14;
                                                                                                                                                                    TextView detailValue14 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (detailValue14 != null) {
                                                                                                                                                                        id = ResourceIds.detail_value_15;
                                                                                                                                                                        TextView detailValue15 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (detailValue15 != null) {
                                                                                                                                                                            id = ResourceIds.detail_value_16;
                                                                                                                                                                            TextView detailValue16 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (detailValue16 != null) {
                                                                                                                                                                                id = ResourceIds.detail_value_17;
                                                                                                                                                                                TextView detailValue17 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (detailValue17 != null) {
                                                                                                                                                                                    id = ResourceIds.detail_value_18;
                                                                                                                                                                                    TextView detailValue18 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (detailValue18 != null) {
                                                                                                                                                                                        id = ResourceIds.detail_value_19;
                                                                                                                                                                                        TextView detailValue19 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (detailValue19 != null) {
                                                                                                                                                                                            id = ResourceIds.detail_value_20;
                                                                                                                                                                                            TextView detailValue20 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (detailValue20 != null) {
                                                                                                                                                                                                // The forty-seventh lookup. Only footer_extra_layout
                                                                                                                                                                                                // remains to be found before construction.
                                                                                                                                                                                                id = ResourceIds.detail_value_21;
                                                                                                                                                                                                TextView detailValue21 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (detailValue21 != null) {
                                                                                                                                                                                                    id = ResourceIds.footer_extra_layout;
                                                                                                                                                                                                    // Final lookup. If it returns null, id already holds
                                                                                                                                                                                                    // footer_extra_layout's id for the throw below.
                                                                                                                                                                                                    LinearLayout footerExtraLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (footerExtraLayout != null) {
                                                                                                                                                                                                        // The cast runs only after all 48 children were
                                                                                                                                                                                                        // found. A root of the wrong type therefore surfaces
                                                                                                                                                                                                        // as ClassCastException only when no child is
                                                                                                                                                                                                        // missing; a missing child is reported first.
                                                                                                                                                                                                        return new FragmentTripInvoiceDetailBinding((ConstraintLayout) view,
                                                                                                                                                                                                            headerText,
                                                                                                                                                                                                            headerLayout,
                                                                                                                                                                                                            subHeaderText,
                                                                                                                                                                                                            subHeaderLayout,
                                                                                                                                                                                                            footerText,
                                                                                                                                                                                                            footerLayout,
                                                                                                                                                                                                            summaryLayout,
                                                                                                                                                                                                            primaryButton,
                                                                                                                                                                                                            secondaryButton,
                                                                                                                                                                                                            detailsLayout,
                                                                                                                                                                                                            itemsLayout,
                                                                                                                                                                                                            topPanel,
                                                                                                                                                                                                            middlePanel,
                                                                                                                                                                                                            bottomPanel,
                                                                                                                                                                                                            extraPanel,
                                                                                                                                                                                                            statusText,
                                                                                                                                                                                                            photoImage,
                                                                                                                                                                                                            shareButton,
                                                                                                                                                                                                            printButton,
                                                                                                                                                                                                            downloadButton,
                                                                                                                                                                                                            closeButton,
                                                                                                                                                                                                            menuButton,
                                                                                                                                                                                                            rowOneLayout,
                                                                                                                                                                                                            rowTwoLayout,
                                                                                                                                                                                                            rowThreeLayout,
                                                                                                                                                                                                            rowFourLayout,
                                                                                                                                                                                                            detailValue1,
                                                                                                                                                                                                            detailValue2,
                                                                                                                                                                                                            detailValue3,
                                                                                                                                                                                                            detailValue4,
                                                                                                                                                                                                            detailValue5,
                                                                                                                                                                                                            detailValue6,
                                                                                                                                                                                                            detailValue7,
                                                                                                                                                                                                            detailValue8,
                                                                                                                                                                                                            detailValue9,
                                                                                                                                                                                                            detailValue10,
                                                                                                                                                                                                            detailValue11,
                                                                                                                                                                                                            detailValue12,
                                                                                                                                                                                                            detailValue13,
                                                                                                                                                                                                            detailValue14,
                                                                                                                                                                                                            detailValue15,
                                                                                                                                                                                                            detailValue16,
                                                                                                                                                                                                            detailValue17,
                                                                                                                                                                                                            detailValue18,
                                                                                                                                                                                                            detailValue19,
                                                                                                                                                                                                            detailValue20,
                                                                                                                                                                                                            detailValue21,
                                                                                                                                                                                                            footerExtraLayout);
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

        // Reached only when some lookup returned null, because every fully successful path returns
        // at the innermost level. getResourceName gives the resource's full name in
        // package:type/entry form. If id has no resource entry, it throws
        // Resources.NotFoundException, which replaces this message.
        String missingId = view.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not made to
        // declare or catch it. concat places the resource name after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the ConstraintLayout that bind was given, which for inflate is the newly inflated
     * tree. When attachToParent was false, the caller still has to add this view to a parent
     * itself.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
