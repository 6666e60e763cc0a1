/*
 * Wraps the OTP registration layout from LayoutIds.fragmentRegisterOtp. The inflate methods build
 * the view tree, and bind looks up twelve required children in order, from the button through the
 * CustomOtpView to the seventh text view, before calling the private constructor. The root must be
 * a ConstraintLayout. The first child that cannot be found aborts binding with a
 * NullPointerException carrying that child's resource name.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.driver.view.customview.CustomOtpView;

import androidx.viewbinding.ViewBindings;

public final class FragmentRegisterOtpBinding {

	/**
	 * Root of the inflated layout. It is separate from container, which is a ConstraintLayout
	 * found among its children.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button button;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final LinearLayout linearLayout1;

	@NonNull
	public final LinearLayout linearLayout2;

	@NonNull
	public final TextView textView1;

	@NonNull
	public final TextView textView2;

	@NonNull
	public final TextView textView3;

	@NonNull
	public final TextView textView4;

	@NonNull
	public final TextView textView5;

	@NonNull
	public final TextView textView6;

	@NonNull
	public final TextView textView7;

	@NonNull
	public final CustomOtpView otpView;

	/**
	 * Parameters follow bind's lookup order rather than the field declaration order. A new view
	 * must be added at matching positions in this signature and in the call at the end of bind.
	 */
	private FragmentRegisterOtpBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull Button button,
			@NonNull ConstraintLayout container,
			@NonNull LinearLayout linearLayout1,
			@NonNull TextView textView1,
			@NonNull TextView textView2,
			@NonNull TextView textView3,
			@NonNull CustomOtpView otpView,
			@NonNull LinearLayout linearLayout2,
			@NonNull TextView textView4,
			@NonNull TextView textView5,
			@NonNull TextView textView6,
			@NonNull TextView textView7) {
		this.rootView = rootView;
		this.button = button;
		this.container = container;
		this.linearLayout1 = linearLayout1;
		this.textView1 = textView1;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.otpView = otpView;
		this.linearLayout2 = linearLayout2;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.textView6 = textView6;
		this.textView7 = textView7;
	}

	/**
	 * Inflation does not attach through the inflater. root contributes layout parameters, and the
	 * view is added to it by hand only when attachToRoot is true, so the returned binding wraps
	 * the inflated layout rather than root.
	 */
	@NonNull
	public static FragmentRegisterOtpBinding inflateInto(@NonNull LayoutInflater inflater,
	                                                    @Nullable ViewGroup root, boolean attachToRoot) {
		View rootView = inflater.inflate( LayoutIds.fragmentRegisterOtp, root, false);
		if (attachToRoot) {
			root.addView(rootView);
		}
		return bind(rootView);
	}

	/**
	 * id is set before each lookup, so when one child is absent, id identifies it. With otpView
	 * missing, the first six lookups succeed, the seventh breaks out, and the error names
	 * ResourceIds.otpView.
	 */
	@NonNull
	public static FragmentRegisterOtpBinding bind(@NonNull View rootView) {
		// Each lookup breaks out on a missing view so its ID can be reported.
		int id;
		missingId: {
			id = ResourceIds.otpButton;
			Button button = (Button) ViewBindings.findChildViewById(rootView, id);
			if (button == null) {
				break missingId;
			}

			id = ResourceIds.otpContainer;
			ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = ResourceIds.otpLinearLayout1;
			LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (linearLayout1 == null) {
				break missingId;
			}

			id = ResourceIds.otpTextView1;
			TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView1 == null) {
				break missingId;
			}

			id = ResourceIds.otpTextView2;
			TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView2 == null) {
				break missingId;
			}

			id = ResourceIds.otpTextView3;
			TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView3 == null) {
				break missingId;
			}

			id = ResourceIds.otpView;
			// Cast to CustomOtpView, so the layout must declare that class at this ID; a plain
			// widget fails the cast.
			CustomOtpView otpView = (CustomOtpView) ViewBindings.findChildViewById(rootView, id);
			if (otpView == null) {
				break missingId;
			}

			id = ResourceIds.otpLinearLayout2;
			LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (linearLayout2 == null) {
				break missingId;
			}

			id = ResourceIds.otpTextView4;
			TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView4 == null) {
				break missingId;
			}

			id = ResourceIds.otpTextView5;
			TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView5 == null) {
				break missingId;
			}

			id = ResourceIds.otpTextView6;
			TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView6 == null) {
				break missingId;
			}

			id = ResourceIds.otpTextView7;
			TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView7 == null) {
				break missingId;
			}

			// The root is cast last, after every child passed here has been null-checked.
			return new FragmentRegisterOtpBinding((ConstraintLayout) rootView, button, container,
					linearLayout1, textView1, textView2, textView3, otpView, linearLayout2, textView4,
					textView5, textView6, textView7);
		}
		// Reached only through a break, with id holding the absent child's ID, resolved here to
		// its package:type/entry name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Convenience form with no parent. No layout parameters come from a container, and nothing is
	 * attached.
	 */
	@NonNull
	public static FragmentRegisterOtpBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateInto(inflater, null, false);
	}
}
