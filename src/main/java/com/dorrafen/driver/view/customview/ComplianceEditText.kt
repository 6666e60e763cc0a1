/*
 * Compound input field. It inflates a layout with a label, an edit text, a password toggle, an end
 * icon and an error row, binds them, and configures them once from styled attributes during
 * construction. After that, callers read and write the text through the text property or setText.
 * They switch the error state with showError and hideError, or their aliases setError and
 * clearError, which activate the input row and show or hide the error row. Password visibility is
 * kept in a BooleanRef captured by the toggle's click listener.
 */
package com.dorrafen.driver.view.customview

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.AppConfig
import app.resources.StyleableRes

import app.utils.CharacterFilter

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import kotlin.jvm.internal.Ref

/**
 * attrs must be non-null, because init asserts it with !!.
 */
class ComplianceEditText @JvmOverloads constructor(context : Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var labelView: TextView? = null
   var editText: EditText? = null
    private var passwordToggle: ImageButton? = null
     var endIcon: ImageButton? = null
    private var inputLayout: LinearLayout? = null
    private var errorLayout: LinearLayout? = null
    private var errorView: TextView? = null

    /**
     * Assigning this replaces the reference that showError and hideError use, but does not change
     * the view hierarchy.
     */
    var linearLayout: LinearLayout?
        get() = inputLayout
        set(value) {inputLayout = value}

    init {
        initView(context, attrs!!)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as the root attaches the layout's children to this LinearLayout,
        // which is why bindViews can find them only afterwards.
        inflater.inflate(LayoutIds.complianceEditText, this)
        bindViews()
        applyAttributes(attrs)

    }

    private fun bindViews() {
        labelView = findViewById(ResourceIds.labelText)
        editText = findViewById(ResourceIds.editText)
        passwordToggle = findViewById(ResourceIds.passwordToggle)
        endIcon = findViewById(ResourceIds.endIcon)
        inputLayout = findViewById(ResourceIds.inputLayout)
        errorLayout = findViewById(ResourceIds.errorLayout)
        errorView = findViewById(ResourceIds.errorText)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.complianceEditText)
        try {
            labelView?.text = typedArray.getString(StyleableRes.complianceEditTextLabel)

            // The default is 12 px. Sizes of 12 px or less leave the label's layout size in place,
            // while for example 36 is applied as 36 px.
            val labelSize = typedArray.getDimensionPixelSize(StyleableRes.complianceEditTextLabelSize, 12)
            if (labelSize > 12) {
                labelView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize.toFloat())
            }

            // Flags are read as strings and compared to "true". A missing attribute gives null,
            // and equals on null is false, so the default style applies.
            if (typedArray.getString(StyleableRes.complianceEditTextEmphasizedLabel).equals("true")) {
                labelView?.setTextAppearance(AppConfig.labelStyleEmphasized)
            } else {
                labelView?.setTextAppearance(AppConfig.labelStyleDefault)
            }

            // When the length limit is on, maxLength must be present and numeric, otherwise !! or
            // toInt throws. The finally block still recycles the array.
            if (typedArray.getString(StyleableRes.complianceEditTextLimitLength).equals("true")) {
                val maxLength = typedArray.getString(StyleableRes.complianceEditTextMaxLength)
                editText?.filters = arrayOf(CharacterFilter(), InputFilter.LengthFilter(maxLength!!.toInt()))
            } else {
                editText?.filters = arrayOf(CharacterFilter())
            }

            editText?.hint = typedArray.getString(StyleableRes.complianceEditTextHint)

            val digits = typedArray.getString(StyleableRes.complianceEditTextDigits)
            // setRawInputType chooses the keyboard type without replacing the DigitsKeyListener.
            // Assigning inputType would install a new key listener and drop the digit restriction.
            if (digits != null) {
                editText?.keyListener = DigitsKeyListener.getInstance(digits)
                editText?.setRawInputType(typedArray.getInt(StyleableRes.complianceEditTextInputType, InputType.TYPE_NULL))
            } else {
                editText?.inputType = (typedArray.getInt(StyleableRes.complianceEditTextInputType, InputType.TYPE_NULL))
            }

            if (typedArray.getString(StyleableRes.complianceEditTextPassword).equals("true")) {
                // Assigning inputType here replaces any key listener set in the digits branch
                // above.
                editText?.inputType = typedArray.getInt(StyleableRes.complianceEditTextInputType, InputType.TYPE_NULL)
                passwordToggle?.visibility = VISIBLE
                // The ref starts false, meaning hidden, so the first tap reveals the password.
                val isVisible = Ref.BooleanRef()
                passwordToggle?.setOnClickListener { togglePasswordVisibility(isVisible, this@ComplianceEditText, it) }
            } else {
                passwordToggle?.visibility = GONE
            }

            if (typedArray.getDrawable(StyleableRes.complianceEditTextEndIcon) != null) {
                endIcon?.visibility = VISIBLE
                endIcon?.setImageDrawable(typedArray.getDrawable(StyleableRes.complianceEditTextEndIcon))
            } else {
                endIcon?.visibility = GONE
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Each call flips the icon, the transformation method and the flag together. It then moves the
     * cursor to the end of the text after the transformation change.
     */
    private fun  togglePasswordVisibility(isVisible: Ref.BooleanRef, complianceEditText: ComplianceEditText, view: View) {
            if (isVisible.element == true) {
                complianceEditText.passwordToggle?.setImageDrawable(ResourcesCompat.getDrawable(complianceEditText.resources, DrawableIds.iconPasswordHidden, null))
                complianceEditText.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                complianceEditText.editText?.setSelection(complianceEditText.editText!!.length())
                isVisible.element = false
            } else {
                complianceEditText.passwordToggle?.setImageDrawable(ResourcesCompat.getDrawable(complianceEditText.resources, DrawableIds.iconPasswordShown, null))
                complianceEditText.editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                complianceEditText.editText?.setSelection(complianceEditText.editText!!.length())
                isVisible.element = true
            }
        }

    /**
     * Follows the InputFilter contract, where returning null keeps the input as typed and "" drops
     * it. The regex matches one character that is not a letter, digit, whitespace or one of . @ _
     * -. If any character of the inserted source matches, the whole insertion is rejected. For
     * example, typing "a#" inserts nothing. The start, end and dest arguments are not used.
     */
    private fun filterByPattern(regexPattern: Regex, source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null) {
            return null
        }

        // Filter out the characters that match the regex pattern
        val filtered = StringBuilder()
        val sourceString = source.toString()
        for (i in sourceString.indices) {
            val c = sourceString[i]
            if (!regexPattern.matches(c.toString())) {
                filtered.append(c)
            }
        }

        // If the filtered string differs from the original (i.e., forbidden characters were removed), reject input
        val filteredString = filtered.toString()
        return if (filteredString != source.toString()) {
            "" // Prevent the character from being input if it matches the regex
        } else null
        // Allow valid characters
    }

    private fun setAlphanumericFilter(editText: EditText) {
        val regexPattern  = Regex("[^a-zA-Z0-9\\s.@_-]")
        // Replaces every existing filter, including the CharacterFilter and length filter set in
        // applyAttributes.
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend -> filterByPattern(regexPattern, source, start, end, dest, dstart, dend) })
   }

    fun showError(message: String) {
        errorView?.text = message
        // The activated state of the input row is the signal a state-list background can use to
        // show the error look.
        inputLayout?.isActivated = true
        errorLayout?.visibility = View.VISIBLE
    }

    fun hideError() {
        inputLayout?.isActivated = false
        errorLayout?.visibility = View.GONE
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        gainFocus.toString()
    }

    var text: String
        get() = editText?.text.toString()
        set(text) {
            editText?.setText(text)
        }

    fun setLabel(label: String) {
        labelView?.text = label
    }

    /**
     * Alias of showError.
     */
    fun setError(message: String) {
        showError(message)
    }

    /**
     * Alias of hideError.
     */
    fun clearError() {
        hideError()
    }

    /**
     * Accepts any CharSequence and passes it straight to the EditText, unlike the String-typed
     * text property.
     */
    fun setText(text: CharSequence) {
        editText?.setText(text)
    }
}
