/*
 * Wraps the terms layout from LayoutIds.fragmentRegisterTermsCondition, whose only required child
 * is a WebView under a RelativeLayout root. Inflation goes through inflateInto into bind. A
 * missing WebView stops binding with a NullPointerException naming its ID.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class FragmentRegisterTermsConditionBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final WebView webView;

	private FragmentRegisterTermsConditionBinding(
			@NonNull RelativeLayout rootView,
			@NonNull WebView webView) {
		this.rootView = rootView;
		this.webView = webView;
	}

	/**
	 * root only supplies layout parameters during inflation. Attachment, when requested, is a
	 * separate addView call, so rootView stays the inflated layout.
	 */
	@NonNull
	public static FragmentRegisterTermsConditionBinding inflateInto(@NonNull LayoutInflater inflater,
	                                                                @Nullable ViewGroup root, boolean attachToRoot) {
		View rootView = inflater.inflate( LayoutIds.fragmentRegisterTermsCondition, root, false);
		if (attachToRoot) {
			root.addView(rootView);
		}
		return bind(rootView);
	}

	@NonNull
	public static FragmentRegisterTermsConditionBinding bind(@NonNull View rootView) {
		// Breaks out on a missing view so its ID can be reported.
		int id;
		missingId: {
			id = ResourceIds.termsWebView;
			WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break missingId;
			}

			// The RelativeLayout cast of the root comes only after the WebView check has passed.
			return new FragmentRegisterTermsConditionBinding((RelativeLayout) rootView, webView);
		}
		// Reached only when the WebView lookup returned null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static FragmentRegisterTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent, so nothing is attached and no container layout parameters apply.
		return inflateInto(inflater, null, false);
	}
}
