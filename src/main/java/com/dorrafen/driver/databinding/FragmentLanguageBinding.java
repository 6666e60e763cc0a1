/*
 * Binds a layout with a RelativeLayout root to six typed views: a confirm button, a search field,
 * a list and three TextViews. Both inflate overloads inflate it, attach it only on request, and
 * pass it to bind. bind checks each id in turn and creates the holder only when all six are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentLanguageBinding {
    private final RelativeLayout rootView;
    public final Button confirmButton;
    public final EditText searchInput;
    public final TextView titleText;
    public final ListView languageList;
    public final TextView subtitleText;
    public final TextView footerText;

    private FragmentLanguageBinding(RelativeLayout rootView,
                                    Button confirmButton,
                                    EditText searchInput,
                                    TextView titleText,
                                    ListView languageList,
                                    TextView subtitleText,
                                    TextView footerText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.languageList = languageList;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static FragmentLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because parent.addView is called
     * directly on it.
     */
    public static FragmentLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of checks fixes which id the error names: confirmButton, search_input, language_title,
     * language_list, subtitle_text, then info_text.
     */
    public static FragmentLanguageBinding bind(View root) {
        int id = ResourceIds.confirmButton;
        Button confirmButton = (Button) ViewBindings.findChildViewById(root, id);
        if (confirmButton != null) {
            id = ResourceIds.search_input;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (searchInput != null) {
                id = ResourceIds.language_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    id = ResourceIds.language_list;
                    ListView languageList = (ListView) ViewBindings.findChildViewById(root, id);
                    if (languageList != null) {
                        id = ResourceIds.subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
                        if (subtitleText != null) {
                            // footerText is filled from ResourceIds.info_text. The search is
                            // limited to this root's descendants, so the same id in another layout
                            // does not interfere.
                            id = ResourceIds.info_text;
                            TextView footerText = (TextView) ViewBindings.findChildViewById(root, id);
                            if (footerText != null) {
                                // The root must be a RelativeLayout. Any other class fails this
                                // cast with ClassCastException after all six lookups have passed.
                                return new FragmentLanguageBinding((RelativeLayout) root,
                                        confirmButton,
                                        searchInput,
                                        titleText,
                                        languageList,
                                        subtitleText,
                                        footerText);
                            }
                        }
                    }
                }
            }
        }
        // Runs when any lookup came back null, with id still holding that lookup's id.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
