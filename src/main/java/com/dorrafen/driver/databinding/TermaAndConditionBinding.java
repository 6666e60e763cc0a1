/*
 * Binds a terms screen layout whose ConstraintLayout root holds an accept button, a content
 * layout, a title and a WebView. The inflate paths pass the inflated root to bind. bind resolves
 * the four ids in order, accept button first and WebView last, and throws naming the first missing
 * id, so the constructor only ever receives non-null views.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class TermaAndConditionBinding {
    public final Button acceptButton;

    /**
     * Found under terms_content_layout, not under a generic content id.
     */
    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    /**
     * bind only stores this reference; nothing in the class configures the WebView or loads
     * content into it.
     */
    public final WebView termsWebView;

    private final ConstraintLayout rootLayout;

    private TermaAndConditionBinding(ConstraintLayout rootLayout, Button acceptButton,
            ConstraintLayout contentLayout, TextView titleText, WebView termsWebView) {
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.termsWebView = termsWebView;
    }

    public static TermaAndConditionBinding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    /**
     * Passes false to the inflater so the layout root is returned, then calls addView when asked;
     * a null parent with attachToParent true throws NullPointerException.
     */
    public static TermaAndConditionBinding inflateAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.terma_and_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if accept_button and terms_content_layout resolve but terms_title_text does not, id
     * holds terms_title_text at the throw and the message names it.
     */
    public static TermaAndConditionBinding bind(View rootView) {
        int id;
        id = ResourceIds.accept_button;
        Button acceptButton = ViewBindings.findChildViewById(rootView, id);
        if (acceptButton != null) {
            id = ResourceIds.terms_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ResourceIds.terms_title_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.termsWebView;
                    WebView termsWebView = ViewBindings.findChildViewById(rootView, id);
                    if (termsWebView != null) {
                        // The root is cast only after all four lookups pass, so a
                        // non-ConstraintLayout root throws ClassCastException rather than the
                        // missing-view error.
                        return new TermaAndConditionBinding((ConstraintLayout) rootView, acceptButton, contentLayout, titleText, termsWebView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
