/*
 * Wraps the register form layout in typed view references. inflateInto and inflate build the view
 * tree from LayoutIds.fragmentRegister and pass it to bind, which looks up eighteen required
 * children by resource ID and hands them to the private constructor. Only bind calls that
 * constructor, so a binding exists only when every lookup succeeded. The toolbar is found as a
 * plain view and wrapped in its own ToolbarBinding. The first child that cannot be found stops
 * binding with a NullPointerException naming that ID.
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
import androidx.appcompat.widget.AppCompatEditText;

import com.dorrafen.driver.view.customview.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once in the constructor, so a binding keeps pointing at the views it
 * was built from.
 */
public final class FragmentRegisterBinding {

	/**
	 * Top-level view of the layout. bind casts the supplied view to LinearLayout, so the layout's
	 * root element must be one.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button button;

	@NonNull
	public final AppCompatEditText editText1;

	@NonNull
	public final AppCompatEditText editText2;

	@NonNull
	public final AppCompatEditText editText3;

	@NonNull
	public final AppCompatEditText editText4;

	@NonNull
	public final AppCompatEditText editText5;

	@NonNull
	public final AppCompatEditText editText6;

	/**
	 * Nested binding built from the view found under ResourceIds.toolbar, not a widget cast
	 * directly.
	 */
	@NonNull
	public final ToolbarBinding toolbar;

	@NonNull
	public final CustomTextInputLayout inputLayout1;

	@NonNull
	public final CustomTextInputLayout inputLayout2;

	@NonNull
	public final CustomTextInputLayout inputLayout3;

	@NonNull
	public final CustomTextInputLayout inputLayout4;

	@NonNull
	public final CustomTextInputLayout inputLayout5;

	@NonNull
	public final CustomTextInputLayout inputLayout6;

	/**
	 * Bound from ResourceIds.registrationTextView, the same ID the bank registration binding uses
	 * for its textView1.
	 */
	@NonNull
	public final TextView textView1;

	@NonNull
	public final TextView textView2;

	@NonNull
	public final TextView textView3;

	@NonNull
	public final TextView textView4;

	/**
	 * Private, so instances come only from bind, which has already null-checked every argument.
	 */
	private FragmentRegisterBinding(
			@NonNull LinearLayout rootView,
			@NonNull Button button,
			@NonNull AppCompatEditText editText1,
			@NonNull AppCompatEditText editText2,
			@NonNull AppCompatEditText editText3,
			@NonNull AppCompatEditText editText4,
			@NonNull AppCompatEditText editText5,
			@NonNull AppCompatEditText editText6,
			@NonNull ToolbarBinding toolbar,
			@NonNull CustomTextInputLayout inputLayout1,
			@NonNull CustomTextInputLayout inputLayout2,
			@NonNull CustomTextInputLayout inputLayout3,
			@NonNull CustomTextInputLayout inputLayout4,
			@NonNull CustomTextInputLayout inputLayout5,
			@NonNull CustomTextInputLayout inputLayout6,
			@NonNull TextView textView1,
			@NonNull TextView textView2,
			@NonNull TextView textView3,
			@NonNull TextView textView4) {
		this.rootView = rootView;
		this.button = button;
		this.editText1 = editText1;
		this.editText2 = editText2;
		this.editText3 = editText3;
		this.editText4 = editText4;
		this.editText5 = editText5;
		this.editText6 = editText6;
		this.toolbar = toolbar;
		this.inputLayout1 = inputLayout1;
		this.inputLayout2 = inputLayout2;
		this.inputLayout3 = inputLayout3;
		this.inputLayout4 = inputLayout4;
		this.inputLayout5 = inputLayout5;
		this.inputLayout6 = inputLayout6;
		this.textView1 = textView1;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.textView4 = textView4;
	}

	/**
	 * Inflates the register layout and binds it. The inflater is told not to attach, so root only
	 * supplies layout parameters. When attachToRoot is true, the view is added to root explicitly
	 * before bind runs.
	 */
	@NonNull
	public static FragmentRegisterBinding inflateInto(@NonNull LayoutInflater inflater,
	                                                  @Nullable ViewGroup root, boolean attachToRoot) {
		View rootView = inflater.inflate( LayoutIds.fragmentRegister, root, false);
		if (attachToRoot) {
			// Attaching here rather than through inflate's own flag keeps rootView as the inflated
			// layout itself, because inflate returns root when it attaches.
			root.addView(rootView);
		}
		return bind(rootView);
	}

	/**
	 * Resolves the children in a fixed order. For example, if the button and first edit text are
	 * present but registerEditText2 is absent, the block is left at the third lookup and the
	 * message names registerEditText2. A view found under an ID but of another class fails its
	 * cast with ClassCastException instead.
	 */
	@NonNull
	public static FragmentRegisterBinding bind(@NonNull View rootView) {
		// Each lookup breaks out on a missing view so its ID can be reported.
		int id;
		// The block ends in a return, so the code after it is reached only through a break.
		missingId: {
			id = ResourceIds.registerButton;
			Button button = (Button) ViewBindings.findChildViewById(rootView, id);
			if (button == null) {
				break missingId;
			}

			id = ResourceIds.registerEditText1;
			AppCompatEditText editText1 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (editText1 == null) {
				break missingId;
			}

			id = ResourceIds.registerEditText2;
			AppCompatEditText editText2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (editText2 == null) {
				break missingId;
			}

			id = ResourceIds.registerEditText3;
			AppCompatEditText editText3 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (editText3 == null) {
				break missingId;
			}

			id = ResourceIds.registerEditText4;
			AppCompatEditText editText4 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (editText4 == null) {
				break missingId;
			}

			id = ResourceIds.registerEditText5;
			AppCompatEditText editText5 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (editText5 == null) {
				break missingId;
			}

			id = ResourceIds.registerEditText6;
			AppCompatEditText editText6 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (editText6 == null) {
				break missingId;
			}

			id = ResourceIds.toolbar;
			// Fetched untyped because only the ToolbarBinding built from it on the next step is
			// kept.
			View toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}
			ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

			id = ResourceIds.registerInputLayout1;
			CustomTextInputLayout inputLayout1 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout1 == null) {
				break missingId;
			}

			id = ResourceIds.registerInputLayout2;
			CustomTextInputLayout inputLayout2 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout2 == null) {
				break missingId;
			}

			id = ResourceIds.registerInputLayout3;
			CustomTextInputLayout inputLayout3 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout3 == null) {
				break missingId;
			}

			id = ResourceIds.registerInputLayout4;
			CustomTextInputLayout inputLayout4 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout4 == null) {
				break missingId;
			}

			id = ResourceIds.registerInputLayout5;
			CustomTextInputLayout inputLayout5 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout5 == null) {
				break missingId;
			}

			id = ResourceIds.registerInputLayout6;
			CustomTextInputLayout inputLayout6 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout6 == null) {
				break missingId;
			}

			id = ResourceIds.registrationTextView;
			TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView1 == null) {
				break missingId;
			}

			id = ResourceIds.registerTextView2;
			TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView2 == null) {
				break missingId;
			}

			id = ResourceIds.registerTextView3;
			TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView3 == null) {
				break missingId;
			}

			id = ResourceIds.registerTextView4;
			TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView4 == null) {
				break missingId;
			}

			// The root is cast only after all children are found, so a root that is not a
			// LinearLayout shows up as a ClassCastException once the children check out.
			return new FragmentRegisterBinding((LinearLayout) rootView, button, editText1, editText2,
					editText3, editText4, editText5, editText6, binding_toolbar, inputLayout1,
					inputLayout2, inputLayout3, inputLayout4, inputLayout5, inputLayout6, textView1,
					textView2, textView3, textView4);
		}
		// getResourceName turns id into its package:type/entry name, so the message points at the
		// exact view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Convenience form with no parent. No layout parameters are derived from a container, and
	 * nothing is attached.
	 */
	@NonNull
	public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateInto(inflater, null, false);
	}
}
