/*
 * Binds the fragment_decide_later layout, a RelativeLayout root holding a title TextView and a
 * ListView. inflate and inflateAttached inflate the layout and pass it to bind. bind requires
 * decide_later_title_text and then item_list, and throws a NullPointerException naming the first
 * one missing.
 */
package com.dorrafen.driver.databinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentDecideLaterBinding {
    private final RelativeLayout rootLayout;
    public final TextView titleText;
    public final ListView itemList;
    /**
     * Same object as rootLayout: bind passes the cast root for both.
     */
    public final RelativeLayout containerLayout;

    private FragmentDecideLaterBinding(RelativeLayout rootLayout,
            RelativeLayout containerLayout,
            TextView titleText,
            ListView itemList) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.itemList = itemList;
    }

    public static FragmentDecideLaterBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static FragmentDecideLaterBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout's own root, which bind needs.
        // With attachToParent true, a null parent throws from addView.
        View root = inflater.inflate(LayoutIds.fragment_decide_later, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDecideLaterBinding bind(View rootView) {
        int id;
        id = ResourceIds.decide_later_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.item_list;
            ListView itemList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (itemList != null) {
                // Cast only after both lookups succeed, so a missing view is reported before a
                // wrong root type can raise ClassCastException.
                RelativeLayout root = (RelativeLayout) rootView;
                return new FragmentDecideLaterBinding(root, root, titleText, itemList);
            }
        }
        // id still holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
