/*
 * Inflates the language picker layout and binds its tag container, list, search input, two
 * buttons, title, inner layout and two dividers. The three-argument inflate builds the view and
 * passes it to bind. bind requires every child to be present and throws a NullPointerException
 * naming the first absent id. The one-argument inflate reuses the three-argument one with no
 * parent, and getRoot hands back the ConstraintLayout root.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.lujun.androidtagview.TagContainerLayout;

import androidx.viewbinding.ViewBindings;

public final class PersonalInfoLanguageViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A TagContainerLayout from the androidtagview library; bind's cast requires the view under
     * language_tag_container to be of that type.
     */
    public final TagContainerLayout tagContainer;

    public final TextView titleText;

    public final Button firstButton;

    public final Button secondButton;

    public final ListView languageList;

    public final ConstraintLayout contentLayout;

    public final EditText searchInput;

    /**
     * Both dividers are held as plain View, so bind accepts any widget type for them.
     */
    public final View dividerTop;

    public final View dividerBottom;

    private PersonalInfoLanguageViewBinding(ConstraintLayout rootView,
                                            TagContainerLayout tagContainer, TextView titleText,
                                            Button firstButton, Button secondButton,
                                            ListView languageList, ConstraintLayout contentLayout,
                                            EditText searchInput, View dividerTop,
                                            View dividerBottom) {
        this.rootView = rootView;
        this.tagContainer = tagContainer;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.languageList = languageList;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * This overloads the one-argument inflate. attachToRoot is not forwarded to the inflater, so
     * the returned view is always the new layout. It is added to root only when attachToRoot is
     * true, which then needs a non-null root.
     */
    public static PersonalInfoLanguageViewBinding inflate(LayoutInflater inflater,
                                                                    ViewGroup root,
                                                                    boolean attachToRoot) {
        View rootView = inflater.inflate(LayoutIds.personal_info_language_view, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Lookups run in constructor order, and each stores its id first so a break leaves id naming
     * the missing view. For instance, if language_list is absent, the tag container, title and
     * both buttons are found first, and the message names language_list.
     */
    public static PersonalInfoLanguageViewBinding bind(View rootView) {
        int id = ResourceIds.language_tag_container;
        // Leaving this block means the view with the current id is missing
        missingView:
        {
            TagContainerLayout tagContainer = (TagContainerLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingView;
            }
            // title_label is the same id the personal-info edit binding uses for its label; here
            // it binds titleText.
            id = ResourceIds.title_label;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingView;
            }
            id = ResourceIds.first_button;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingView;
            }
            id = ResourceIds.second_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingView;
            }
            id = ResourceIds.language_list;
            ListView languageList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (languageList == null) {
                break missingView;
            }
            id = ResourceIds.language_content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingView;
            }
            id = ResourceIds.language_search_input;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingView;
            }
            id = ResourceIds.language_divider_top;
            // There is no cast, so any view carrying this id is accepted.
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingView;
            }
            id = ResourceIds.language_divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingView;
            }
            // The root is cast last; a root that is not a ConstraintLayout fails with
            // ClassCastException only after all nine children are found.
            return new PersonalInfoLanguageViewBinding((ConstraintLayout) rootView, tagContainer, titleText,
                    firstButton, secondButton, languageList, contentLayout, searchInput, dividerTop,
                    dividerBottom);
        }
        // Reached only via a break. getResourceName gives the full resource name of id and throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PersonalInfoLanguageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same root instance that bind received.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
