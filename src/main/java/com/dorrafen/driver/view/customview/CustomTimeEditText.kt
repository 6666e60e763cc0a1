/*
 * Builds a labelled input field from an inflated layout, configures its label, hint, input type,
 * length limit, password toggle and end icon from styled attributes, and can show a password
 * strength panel while the user types. The constructor inflates the layout, bindViews then looks
 * up the child views, and applyAttributes then reads the attributes; applyAttributes works through
 * the bound fields, so it must run after bindViews. When real-time validation is on, each text
 * change goes to showStrength, which colours the strength bar and label, updates passwordValid and
 * marks each requirement row through the five requirement helpers. showError and hideError toggle
 * an error row separately from the strength panel.
 */
package com.dorrafen.driver.view.customview

import app.resources.AppConfig
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StyleableRes

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.dorrafen.driver.extension.joinWithBold
import com.dorrafen.driver.extension.passwordStrength

class CustomTimeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private var labelView: TextView? = null

    private var editText: EditText? = null
    private var passwordToggle: ImageButton? = null
    /**
     * Public so callers can reach the end icon, which applyAttributes shows only when the end
     * drawable attribute is present and hides otherwise.
     */
    var endIcon: ImageButton? = null
    private var inputContainer: LinearLayout? = null
    private var errorContainer: LinearLayout? = null
    private var errorText: TextView? = null
    /**
     * Set once from the attributes in applyAttributes; it decides whether the TextWatcher that
     * drives showStrength is added at all.
     */
    private var realtimeValidation: Boolean = false
    /**
     * Becomes true only when showStrength sees a strength of 5, becomes false for strengths 0 to
     * 4, and can also be forced through setPasswordValid.
     */
    private var passwordValid: Boolean = false

    // Strength panel
    private var strengthPanel: ConstraintLayout? = null
    private var strengthBar: ProgressBar? = null
    private var infoButton: ImageButton? = null
    private var strengthLabel: TextView? = null

    // Password requirements panel + rows
    private var requirementsPanel: ConstraintLayout? = null

    private var digitRow: LinearLayout? = null
    private var digitIcon: ImageView? = null
    private var digitText: TextView? = null

    private var lowerRow: LinearLayout? = null
    private var lowerIcon: ImageView? = null
    private var lowerText: TextView? = null

    private var upperRow: LinearLayout? = null
    private var upperIcon: ImageView? = null
    private var upperText: TextView? = null

    private var specialRow: LinearLayout? = null
    private var specialIcon: ImageView? = null
    private var specialText: TextView? = null

    private var lengthRow: LinearLayout? = null
    private var lengthIcon: ImageView? = null
    private var lengthText: TextView? = null

    fun getEditText(): EditText? {
        return editText
    }

    /**
     * Replaces only the stored reference: the hint, input type, filters, toggle listener and
     * watcher were applied to the inflated field, and they stay on it, while the text property
     * reads and writes the new one.
     */
    fun setEditText(editText: EditText?) {
        this.editText = editText
    }

    fun setPasswordValid(passwordValid: Boolean) {
        this.passwordValid = passwordValid
    }

    /**
     * With a null editText, the getter turns the null into the string "null" through toString, and
     * the setter does nothing.
     */
    var text: String
        get() = editText?.text.toString()
        set(value) {
            editText?.setText(value)
        }

    init {
        inflateView(context, attrs!!)
    }

    private fun inflateView(
        context: Context,
        attrs: AttributeSet
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so bindViews can find them with findViewById.
        inflater.inflate(LayoutIds.layoutLowerC0, this)

        bindViews()
        applyAttributes(attrs)
    }

    /**
     * Each lookup may return null when the id is absent from the layout; every later use goes
     * through ?., so a missing view is skipped rather than touched.
     */
    private fun bindViews() {
        labelView = findViewById(ResourceIds.du)
        editText = findViewById(ResourceIds.J7)
        passwordToggle = findViewById(ResourceIds.xl)
        endIcon = findViewById(ResourceIds.U6)
        inputContainer = findViewById(ResourceIds.eg)
        errorContainer = findViewById(ResourceIds.eh)
        errorText = findViewById(ResourceIds.Iu)
        strengthPanel = findViewById(ResourceIds.wl)
        requirementsPanel = findViewById<ConstraintLayout?>(ResourceIds.l3)
        infoButton = findViewById<ImageButton?>(ResourceIds.I9)
        strengthBar = findViewById(ResourceIds.qm)
        strengthLabel = findViewById(ResourceIds.cw)
        digitRow = findViewById<LinearLayout?>(ResourceIds.uh)
        digitIcon = findViewById<ImageView?>(ResourceIds.je)
        digitText = findViewById<TextView?>(ResourceIds.ou)

        lowerRow = findViewById<LinearLayout?>(ResourceIds.Mh)
        lowerIcon = findViewById<ImageView?>(ResourceIds.Ge)
        lowerText = findViewById<TextView?>(ResourceIds.Av)

        upperRow = findViewById<LinearLayout?>(ResourceIds.pi)
        upperIcon = findViewById<ImageView?>(ResourceIds.mf)
        upperText = findViewById<TextView?>(ResourceIds.Fx)

        specialRow = findViewById<LinearLayout?>(ResourceIds.fi)
        specialIcon = findViewById<ImageView?>(ResourceIds.gf)
        specialText = findViewById<TextView?>(ResourceIds.Ow)

        lengthRow = findViewById<LinearLayout?>(ResourceIds.Lh)
        lengthIcon = findViewById<ImageView?>(ResourceIds.Ee)
        lengthText = findViewById<TextView?>(ResourceIds.tv)
    }

    /**
     * Switches a requirement row between two looks: the met state uses one background, icon and
     * text colour, and the unmet state uses another set; the four helpers below repeat this
     * pattern for their own rows.
     */
    private fun setDigitRequirement(has: Boolean) {
        if (has) {
            digitRow?.setBackgroundResource(DrawableIds.drawableLowerQ1)
            digitIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerB0))
            digitText?.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperN))
        } else {
            digitRow?.setBackgroundResource(DrawableIds.drawableLowerP1)
            digitIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerC0))
            digitText?.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperO))
        }
    }

    /**
     * Same met and unmet resources as the digit row, applied to the length row.
     */
    private fun setLengthRequirement(valid: Boolean) {
        if (valid) {
            lengthRow?.setBackgroundResource(DrawableIds.drawableLowerQ1)
            lengthIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerB0))
            lengthText?.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperN))
        } else {
            lengthRow?.setBackgroundResource(DrawableIds.drawableLowerP1)
            lengthIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerC0))
            lengthText?.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperO))
        }
    }

    /**
     * Same met and unmet resources as the digit row, applied to the lowercase row.
     */
    private fun setLowerRequirement(valid: Boolean) {
        if (valid) {
            lowerRow?.setBackgroundResource(DrawableIds.drawableLowerQ1)
            lowerIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerB0))
            lowerText?.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperN))
        } else {
            lowerRow?.setBackgroundResource(DrawableIds.drawableLowerP1)
            lowerIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerC0))
            lowerText?.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperO))
        }
    }

    /**
     * Same met and unmet resources as the digit row, applied to the special-character row.
     */
    private fun setSpecialRequirement(valid: Boolean) {
        if (valid) {
            specialRow?.setBackgroundResource(DrawableIds.drawableLowerQ1)
            specialIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerB0))
            specialText?.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperN))
        } else {
            specialRow?.setBackgroundResource(DrawableIds.drawableLowerP1)
            specialIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerC0))
            specialText?.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperO))
        }
    }

    /**
     * Same met and unmet resources as the digit row, applied to the uppercase row.
     */
    private fun setUpperRequirement(valid: Boolean) {
        if (valid) {
            upperRow?.setBackgroundResource(DrawableIds.drawableLowerQ1)
            upperIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerB0))
            upperText?.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperN))
        } else {
            upperRow?.setBackgroundResource(DrawableIds.drawableLowerP1)
            upperIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerC0))
            upperText?.setTextColor(ContextCompat.getColor(context, ColorIds.colorUpperO))
        }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        // The typed array is released in the finally block, so every attribute read has to happen
        // inside the try.
        val typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.k)
        try {
            val label = labelView
            val text = editText
            val instructionIconToggle =
                passwordToggle
            val endIconToggle = endIcon

            /**
             * Label
             */
            label?.text = typedArray.getString(StyleableRes.v)
            // The default and the threshold are both 12 pixels, so an attribute of 12 px or less
            // keeps the size set in the layout; for example, 16sp at density 2 gives 32 px, which
            // is applied.
            val labelTextSize =
                typedArray.getDimensionPixelSize(StyleableRes.l, 12)
            if (labelTextSize > 12) label?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                labelTextSize.toFloat()
            )
            // The attribute is read as a string; when it is absent, the null compared with "true"
            // gives false, so the label gets the regular appearance.
            val semiBold =
                typedArray.getString(StyleableRes.r)
                    .equals("true")
            if (semiBold) {
                label?.setTextAppearance(
                    AppConfig.e
                )
            } else {
                label?.setTextAppearance(AppConfig.h)
            }

            /**
             * Hint
             */
            text?.hint = typedArray.getString(StyleableRes.q)

            // When an allowed-character string is given, the DigitsKeyListener limits typing to
            // those characters.
            val allowedChars = typedArray.getString(StyleableRes.n)
            if (allowedChars != null) {
                text?.keyListener = DigitsKeyListener.getInstance(allowedChars)
                // setRawInputType changes the keyboard type without replacing the
                // DigitsKeyListener, whereas assigning inputType would install its own key
                // listener.
                text?.setRawInputType(typedArray.getInt(StyleableRes.o, 0))
            } else {
                text?.inputType = typedArray.getInt(StyleableRes.o, 0)
            }
            // The length filter replaces any filters already on the field; the limit string must
            // be present and numeric, or the !! and toInt throw.
            val maxLength = typedArray.getString(StyleableRes.s)
            if (maxLength.equals("true")) {
                val maxLengthSize = typedArray.getString(StyleableRes.m)
                text?.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(maxLengthSize!!.toInt())
                )
            }

            realtimeValidation =
                typedArray.getBoolean(StyleableRes.t, false)

            val showIcon =
                typedArray.getString(StyleableRes.u)
                    .equals("true")
            // The input type is applied again through the same two branches as above before the
            // toggle is shown.
            if (showIcon) {
                if (allowedChars != null) {
                    text?.setRawInputType(typedArray.getInt(StyleableRes.o, 0))
                } else {
                    text?.inputType = typedArray.getInt(StyleableRes.o, 0)
                }
                instructionIconToggle?.visibility = VISIBLE
                // The visibility state lives in this captured local, starts hidden, and flips on
                // each click.
                var isPasswordVisible = false
                instructionIconToggle?.setOnClickListener { view: View? ->
                    if (isPasswordVisible) {
                        instructionIconToggle?.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                DrawableIds.drawableUpperN,
                                null
                            )
                        )
                        text?.transformationMethod = PasswordTransformationMethod.getInstance()
                        // Changing the transformation method moves the caret, so it is put back at
                        // the end of the text.
                        text?.setSelection(text.length())
                        isPasswordVisible = false
                    } else {
                        instructionIconToggle?.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                DrawableIds.drawableUpperO, null
                            )
                        )
                        text?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        text?.setSelection(text.length())
                        isPasswordVisible = true
                    }
                }
            } else instructionIconToggle?.visibility = GONE

            // A non-null drawable shows the end icon with that image; otherwise the icon is
            // hidden.
            val endDrawable = typedArray.getDrawable(StyleableRes.p)
            if (endDrawable != null) {
                endIcon?.visibility = VISIBLE
                endIcon?.setImageDrawable(typedArray.getDrawable(StyleableRes.p))
            } else endIcon?.visibility = GONE

        } finally {
            typedArray.recycle()
        }
        // The watcher is added after the typed array is recycled and only once, so later text
        // changes keep calling showStrength for as long as the field exists.
        if (realtimeValidation) {
            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Clearing the field hides the strength panel but leaves the requirements
                    // panel in whatever state it had.
                    if (s.toString().isNotEmpty()) showStrength(
                        s.toString(),
                        context
                    ) else strengthPanel?.visibility = GONE
                }
            })
        }
    }

    private fun showStrength(
        password: String,
        context: Context
    ) {

        strengthPanel?.visibility = VISIBLE

        // These defaults stay in effect if the strength is outside 0 to 5: the weak colour, a
        // progress of 0, the label "Weak" and an unchanged passwordValid.
        var bgColor: ColorStateList? = ContextCompat.getColorStateList(context, ColorIds.colorLowerP)
        var progress = 0
        var text = "Weak"

        val passwordStrength = password.passwordStrength()
        // For example, a strength of 4 falls in 3..4 and gives the medium colour, 60 progress, the
        // label "Medium" and passwordValid false; only a strength of exactly 5 reaches 100.
        when (passwordStrength.strength) {
            in 0..2 -> {
                bgColor =
                    ContextCompat.getColorStateList(context, ColorIds.colorLowerP)
                progress = 30
                passwordValid = false
            }

            in 3..4 -> {
                bgColor =
                    ContextCompat.getColorStateList(context, ColorIds.colorLowerD)
                passwordValid = false
                progress = 60
                text = "Medium"
            }

            5 -> {
                bgColor =
                    ContextCompat.getColorStateList(context, ColorIds.colorLowerU)
                passwordValid = true
                progress = 100
                text = "Strong"
            }
        }

        // One colour list tints the bar, the info icon and the label, so all three always match
        // the band.
        strengthBar?.progressTintList = bgColor
        infoButton?.imageTintList = bgColor
        strengthBar?.progress = progress
        strengthLabel?.setTextColor(bgColor)
        // The reason must be non-null here, or the !! throws on this text change.
        strengthLabel?.text = text.joinWithBold(passwordStrength.reason!!)

        // A new listener replaces the old one on every text change, so the toggle state starts
        // from the panel's current visibility.
        var isVisible = requirementsPanel?.visibility == VISIBLE
        // Each click flips the requirements panel between shown and hidden.
        infoButton?.setOnClickListener {
            if (isVisible) {
                isVisible = false
                requirementsPanel?.visibility = GONE
            } else {
                isVisible = true
                requirementsPanel?.visibility = VISIBLE

            }
        }

        // Each flag from the strength result sets the matching row's look, so the rows are
        // refreshed on every non-empty text change.
        setDigitRequirement(passwordStrength.isDigit)
        setLowerRequirement(passwordStrength.isLower)
        setUpperRequirement(passwordStrength.isUpper)
        setSpecialRequirement(passwordStrength.isSpecial)
        setLengthRequirement(passwordStrength.isLength)
    }

    /**
     * Marking the input container as activated lets state-dependent drawables on it switch while
     * the error row is shown.
     */
    fun showError(message: String) {
        errorText?.text = message
        inputContainer?.isActivated = true
        errorContainer?.visibility = VISIBLE
    }

    /**
     * Leaves the last message in errorText; only the activated flag and the row's visibility are
     * reset.
     */
    fun hideError() {
        inputContainer?.isActivated = false
        errorContainer?.visibility = GONE
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        focused.toString()
    }
}
