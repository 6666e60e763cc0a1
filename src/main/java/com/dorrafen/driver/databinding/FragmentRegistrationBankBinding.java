/*
 * Wraps the bank-details registration layout from LayoutIds.fragmentRegistrationBank. inflateInto
 * and inflate build the view tree, and bind resolves fourteen required children before
 * constructing the binding: a button, five edit texts, an auto-complete dropdown, six input
 * layouts and a text view. The third input layout is bound as the library TextInputLayout while
 * the other five use CustomTextInputLayout, so the layout must declare matching classes. The first
 * child missing in bind's lookup order ends binding with a NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrafen.driver.view.customview.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentRegistrationBankBinding {

	/**
	 * Root of the layout. bind casts the supplied view to LinearLayout after all children are
	 * found.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button button;

	@NonNull
	public final AppCompatEditText editText1;

	@NonNull
	public final AppCompatEditText editText2;

	/**
	 * Auto-complete field, looked up between the second and third edit texts.
	 */
	@NonNull
	public final AppCompatAutoCompleteTextView dropdown;

	@NonNull
	public final AppCompatEditText editText3;

	@NonNull
	public final AppCompatEditText editText4;

	@NonNull
	public final AppCompatEditText editText5;

	@NonNull
	public final CustomTextInputLayout inputLayout1;

	@NonNull
	public final CustomTextInputLayout inputLayout2;

	/**
	 * Typed as the plain library TextInputLayout, unlike its five siblings. Changing it in the
	 * layout requires changing this type, the constructor parameter and the cast in bind together.
	 */
	@NonNull
	public final TextInputLayout inputLayout3;

	@NonNull
	public final CustomTextInputLayout inputLayout4;

	@NonNull
	public final CustomTextInputLayout inputLayout5;

	@NonNull
	public final CustomTextInputLayout inputLayout6;

	/**
	 * Bound from ResourceIds.registrationTextView, the same ID the register form binding uses for
	 * its textView1.
	 */
	@NonNull
	public final TextView textView1;

	/**
	 * Only bind calls this, passing non-null views in lookup order. The parameter list and that
	 * call must change together.
	 */
	private FragmentRegistrationBankBinding(
			@NonNull LinearLayout rootView,
			@NonNull Button button,
			@NonNull AppCompatEditText editText1,
			@NonNull AppCompatEditText editText2,
			@NonNull AppCompatAutoCompleteTextView dropdown,
			@NonNull AppCompatEditText editText3,
			@NonNull AppCompatEditText editText4,
			@NonNull AppCompatEditText editText5,
			@NonNull CustomTextInputLayout inputLayout1,
			@NonNull CustomTextInputLayout inputLayout2,
			@NonNull TextInputLayout inputLayout3,
			@NonNull CustomTextInputLayout inputLayout4,
			@NonNull CustomTextInputLayout inputLayout5,
			@NonNull CustomTextInputLayout inputLayout6,
			@NonNull TextView textView1) {
		this.rootView = rootView;
		this.button = button;
		this.editText1 = editText1;
		this.editText2 = editText2;
		this.dropdown = dropdown;
		this.editText3 = editText3;
		this.editText4 = editText4;
		this.editText5 = editText5;
		this.inputLayout1 = inputLayout1;
		this.inputLayout2 = inputLayout2;
		this.inputLayout3 = inputLayout3;
		this.inputLayout4 = inputLayout4;
		this.inputLayout5 = inputLayout5;
		this.inputLayout6 = inputLayout6;
		this.textView1 = textView1;
	}

	/**
	 * Inflates without letting the inflater attach, then adds the view to root only when
	 * attachToRoot is true. The binding therefore wraps the inflated layout itself, not root.
	 */
	@NonNull
	public static FragmentRegistrationBankBinding inflateInto(@NonNull LayoutInflater inflater,
	                                                          @Nullable ViewGroup root, boolean attachToRoot) {
		View rootView = inflater.inflate( LayoutIds.fragmentRegistrationBank, root, false);
		if (attachToRoot) {
			root.addView(rootView);
		}
		return bind(rootView);
	}

	/**
	 * Resolves children in a fixed order, setting id before each lookup. For example, if every
	 * view up to bankDropdown is found but bankEditText3 is missing, the block is left at the
	 * fifth lookup and the message carries bankEditText3's resource name.
	 */
	@NonNull
	public static FragmentRegistrationBankBinding bind(@NonNull View rootView) {
		// Each lookup breaks out on a missing view so its ID can be reported.
		int id;
		missingId: {
			id = ResourceIds.bankButton;
			Button button = (Button) ViewBindings.findChildViewById(rootView, id);
			if (button == null) {
				break missingId;
			}

			id = ResourceIds.bankEditText1;
			AppCompatEditText editText1 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (editText1 == null) {
				break missingId;
			}

			id = ResourceIds.bankEditText2;
			AppCompatEditText editText2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (editText2 == null) {
				break missingId;
			}

			id = ResourceIds.bankDropdown;
			AppCompatAutoCompleteTextView dropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
			if (dropdown == null) {
				break missingId;
			}

			id = ResourceIds.bankEditText3;
			AppCompatEditText editText3 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (editText3 == null) {
				break missingId;
			}

			id = ResourceIds.bankEditText4;
			AppCompatEditText editText4 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (editText4 == null) {
				break missingId;
			}

			id = ResourceIds.bankEditText5;
			AppCompatEditText editText5 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (editText5 == null) {
				break missingId;
			}

			id = ResourceIds.bankInputLayout1;
			CustomTextInputLayout inputLayout1 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout1 == null) {
				break missingId;
			}

			id = ResourceIds.bankInputLayout2;
			CustomTextInputLayout inputLayout2 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout2 == null) {
				break missingId;
			}

			id = ResourceIds.bankInputLayout3;
			// A view of an unrelated class under this ID throws ClassCastException rather than the
			// missing-view error.
			TextInputLayout inputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout3 == null) {
				break missingId;
			}

			id = ResourceIds.bankInputLayout4;
			CustomTextInputLayout inputLayout4 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout4 == null) {
				break missingId;
			}

			id = ResourceIds.bankInputLayout5;
			CustomTextInputLayout inputLayout5 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout5 == null) {
				break missingId;
			}

			id = ResourceIds.bankInputLayout6;
			CustomTextInputLayout inputLayout6 = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (inputLayout6 == null) {
				break missingId;
			}

			// Same ID as the register form's first text view, so both layouts must define it.
			id = ResourceIds.registrationTextView;
			TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView1 == null) {
				break missingId;
			}

			// The root cast comes after all fourteen children have passed their null checks.
			return new FragmentRegistrationBankBinding((LinearLayout) rootView, button, editText1,
					editText2, dropdown, editText3, editText4, editText5, inputLayout1, inputLayout2,
					inputLayout3, inputLayout4, inputLayout5, inputLayout6, textView1);
		}
		// Reached only through a break. id still holds the absent child's ID, turned into its
		// package:type/entry name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Convenience form with no parent. Nothing is attached, and no container layout parameters are
	 * generated.
	 */
	@NonNull
	public static FragmentRegistrationBankBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateInto(inflater, null, false);
	}
}
