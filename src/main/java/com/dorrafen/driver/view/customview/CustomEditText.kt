/*
 * A labelled input field that inflates its own layout, binds its child views, and then sets itself
 * up from XML attributes: label, hint, allowed digits, input type, length limit, password
 * visibility toggle, end icon and an optional strength watcher. With the watcher on, every text
 * change rates the text through the passwordStrength extension and redraws the strength bar, the
 * label, the five requirement rows and the passwordValid flag. Error display works by setting
 * errorFrame's activated state and showing or hiding errorPanel, while focus sets errorFrame's
 * selected state. The constructor binds views before reading attributes, because attribute
 * handling writes into those bound views.
 */
package com.dorrafen.driver.view.customview

import android.content.Context
import android.content.res.TypedArray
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
import app.resources.AppConfig
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StyleableRes
import app.utils.CharacterFilter
import com.dorrafen.driver.extension.joinWithBold
import com.dorrafen.driver.extension.passwordStrength
import com.dorrafen.driver.model.PasswordStrength

/**
 * Only the two-argument constructor exists, so the view must come from XML or be given a non-null
 * AttributeSet; a null one fails in init.
 */
class CustomEditText constructor(
  context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  private var errorFrame: LinearLayout? = null
  private var label: TextView? = null
  var editText: EditText? = null
  var endIcon: ImageButton? = null
  private var visibilityButton: ImageButton? = null

  private var errorPanel: LinearLayout? = null
  private var errorText: TextView? = null
  /**
   * Becomes true only when the strength score is exactly 5, and false again on a lower score or an
   * emptied field; setPasswordValid can override it until the next text change.
   */
  private var passwordValid = false
  /**
   * Read from the attributes and checked once, right after the TypedArray is recycled, to decide
   * whether the strength watcher is installed.
   */
  private var textWatcherEnabled = false
  private var strengthPanel: ConstraintLayout? = null
  private var strengthBar: ProgressBar? = null
  private var strengthLabel: TextView? = null
  private var suggestionPanel: ConstraintLayout? = null
  private var expandButton: ImageButton? = null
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
  
  init {
    initView(context, attrs!!)
  }

  /**
   * Passing this as the root attaches the inflated children directly to this LinearLayout, so
   * findViewById in bindViews can reach them.
   */
  private fun initView(context: Context, attrs: AttributeSet) {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    inflater.inflate(LayoutIds.customEditText, this)

    bindViews()
    readAttributes(attrs)
  }

  /**
   * Any id missing from the inflated layout leaves its field null, and every later use goes
   * through ?. so such a view is skipped.
   */
  private fun bindViews() {
    label = findViewById(ResourceIds.label)
    editText = findViewById(ResourceIds.editText)
    visibilityButton = findViewById(ResourceIds.visibilityButton)
    endIcon = findViewById(ResourceIds.endIcon)
    errorFrame = findViewById(ResourceIds.errorFrame)
    errorPanel = findViewById(ResourceIds.errorPanel)
    errorText = findViewById(ResourceIds.errorText)
    strengthPanel = findViewById(ResourceIds.strengthPanel)
    suggestionPanel = findViewById(ResourceIds.suggestionPanel)
    expandButton = findViewById(ResourceIds.expandButton)
    strengthBar = findViewById(ResourceIds.strengthBar)
    strengthLabel = findViewById(ResourceIds.strengthLabel)

    digitRow = findViewById(ResourceIds.digitRow)
    digitIcon = findViewById(ResourceIds.digitIcon)
    digitText = findViewById(ResourceIds.digitText)
    lowerRow = findViewById(ResourceIds.lowerRow)
    lowerIcon = findViewById(ResourceIds.lowerIcon)
    lowerText = findViewById(ResourceIds.lowerText)
    upperRow = findViewById(ResourceIds.upperRow)
    upperIcon = findViewById(ResourceIds.upperIcon)
    upperText = findViewById(ResourceIds.upperText)
    specialRow = findViewById(ResourceIds.specialRow)
    specialIcon = findViewById(ResourceIds.specialIcon)
    specialText = findViewById(ResourceIds.specialText)
    lengthRow = findViewById(ResourceIds.lengthRow)
    lengthIcon = findViewById(ResourceIds.lengthIcon)
    lengthText = findViewById(ResourceIds.lengthText)
  }

  private fun readAttributes(attrs: AttributeSet) {
    // The TypedArray must be recycled after use; the finally block does this even if an attribute
    // lookup throws.
    val typedArray: TypedArray = context.obtainStyledAttributes(attrs, StyleableRes.customEditText)

    try {
      label?.text = typedArray.getString(StyleableRes.label)

      // The default is 12 px, and only larger sizes override the layout's own size: a resolved 32
      // px is applied, while 10 px or an absent attribute keeps the layout size.
      val textSize: Int = typedArray.getDimensionPixelSize(StyleableRes.labelTextSize, 12)
      if (textSize > 12) {
        label?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
      }

      // String-valued flags such as this one use Kotlin's null-safe equals, so a missing attribute
      // reads as false and the regular appearance is used.
      if (typedArray.getString(StyleableRes.labelBold).equals("true")) {
        label?.setTextAppearance(AppConfig.boldLabel)
      } else {
        label?.setTextAppearance(AppConfig.regularLabel)
      }

      editText?.hint = typedArray.getString(StyleableRes.hint)

      // KEY_LISTENER
      val keyListener: String? = typedArray.getString(StyleableRes.digits)
      if (keyListener != null) {
        // The DigitsKeyListener limits which characters are accepted. setRawInputType then picks
        // the keyboard type without replacing that listener, which setting inputType would do. A
        // missing inputType gives 0.
        editText?.setKeyListener(DigitsKeyListener.getInstance(keyListener))
        editText?.setRawInputType(typedArray.getInt(StyleableRes.inputType, 0))
      } else {
        // Without digits, an absent inputType attribute keeps the EditText's current input type.
        editText?.inputType = typedArray.getInt(StyleableRes.inputType, editText?.inputType ?: 0)
      }

      // CHARACTER_LIMIT
      if (typedArray.getString(StyleableRes.limitEnabled).equals("true")) {
        val limitStr: String? = typedArray.getString(StyleableRes.maxLength)
        // A limit requires maxLength to hold an integer string: "10" gives LengthFilter(10), while
        // a missing or non-numeric value throws here. The assigned array replaces any filters set
        // in the layout.
        editText?.filters = arrayOf(CharacterFilter(), InputFilter.LengthFilter(limitStr!!.toInt()))
      } else {
        editText?.filters = arrayOf(CharacterFilter())
      }

      // TEXT_WATCHER
      textWatcherEnabled = typedArray.getBoolean(StyleableRes.strengthWatcher, false)

      // SHOW_PASSWORD
      if (typedArray.getString(StyleableRes.showPassword).equals("true")) {
        // When digits is also set, setRawInputType keeps the digits key listener.
        if (keyListener != null) {
          editText?.setRawInputType(typedArray.getInt(StyleableRes.inputType, 0))
        } else {
          // This repeats the input-type setup done earlier, now inside the password branch.
          editText?.inputType = typedArray.getInt(StyleableRes.inputType, editText?.inputType ?: 0)
        }
        visibilityButton?.visibility = VISIBLE
        // The captured local holds the toggle state, and false means the text starts masked; each
        // click stores the new state returned by toggleVisibility.
        var isVisible = false
        visibilityButton?.setOnClickListener { v ->
          isVisible = toggleVisibility(isVisible, this@CustomEditText, v)
        }
      } else {
        visibilityButton?.visibility = GONE
      }

      // END_ICON
      if (typedArray.getDrawable(StyleableRes.endIcon) != null) {
        endIcon?.visibility = VISIBLE
        endIcon?.setImageDrawable(typedArray.getDrawable(StyleableRes.endIcon))
      } else {
        endIcon?.visibility = GONE
      }

    } finally {
      typedArray.recycle()
    }

    // Runs after recycling because the watcher only touches fields, never the TypedArray.
    if (textWatcherEnabled && editText != null) {
      editText?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
          // Emptying the field hides the panel and clears passwordValid.
          if (s.toString().isNotEmpty()) {
            // context here is the view's own Context, which supplies the color lookups in
            // updateStrength.
            updateStrength(s.toString(), context)
          } else {
            passwordValid = false
            strengthPanel?.visibility = GONE
          }
        }
      })
    }
  }

  fun setText(value: String) {
    editText?.setText(value)
  }

  fun getText(): String {
    return editText?.text.toString()
  }

  /**
   * The message is set first, then the frame is activated and the panel shown, so the panel never
   * appears with old text.
   */
  fun showError(msg: String) {
    errorText?.text = msg
    errorFrame?.setActivated(true)
    errorPanel?.setVisibility(VISIBLE)
  }

  fun hideError() {
    errorFrame?.setActivated(false)
    // The message text is left in place; the next showError overwrites it.
    errorPanel?.setVisibility(GONE)
  }

  fun isPasswordValid(): Boolean {
    return passwordValid
  }

  /**
   * A manual value lasts only until the watcher, if installed, handles the next text change.
   */
  fun setPasswordValid(value: Boolean) {
    this.passwordValid = value
  }

  override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    gainFocus.toString()
  }

  /**
   * This replaces any earlier focus listener on editText. errorFrame's selected state follows
   * focus before the caller's listener runs.
   */
  fun setFocusListener(listener: FocusChangeListener) {
    editText?.setOnFocusChangeListener { v, hasFocus ->
      errorFrame?.setSelected(hasFocus)
      listener.onFocusChange(v, hasFocus)
    }
  }

  interface FocusChangeListener {
    fun onFocusChange(v: View, hasFocus: Boolean)
  }

  /**
   * Returning "" drops the whole inserted chunk if any character falls outside letters, digits,
   * whitespace and . @ _ -, and returning null keeps the input unchanged. Pasting "ab#c" inserts
   * nothing, while "ab c" goes in whole. The new array replaces all existing filters, including
   * CharacterFilter and any length limit.
   */
  private fun setAlphanumericFilter(textInputEditText: EditText) {
    // Allow letters, numbers, whitespace and . @ _ -
    val pattern = Regex("[^a-zA-Z0-9\\s.@_-]")
    textInputEditText.setFilters(arrayOf(InputFilter { src, start, end, dst, dstart, dend ->
      if (src == null) return@InputFilter null
      val input = src.toString()
      val filtered = StringBuilder()
      for (i in input.indices) {
        val c = input[i]
        // The pattern matches one disallowed character, since - at the end of the class is a
        // literal.
        if (!pattern.matches(c.toString())) {
          filtered.append(c)
        }
      }
      if (filtered.toString() != src.toString()) "" else null
    }))
  }

  /**
   * Scores 0..2 give progress 30 and "Weak", 3..4 give 60 and "Medium", and 5 gives 100 and
   * "Strong" with passwordValid true. A score outside 0..5 keeps the defaults of 0, "Weak" and the
   * weak tint, and leaves passwordValid unchanged. For example, a score of 4 sets the bar to 60, a
   * medium tint and passwordValid false.
   */
  private fun updateStrength(password: String, context: Context) {
    strengthPanel?.visibility = VISIBLE
    var colorTint = ContextCompat.getColorStateList(context, ColorIds.strengthWeak)
    var progress = 0
    var text = "Weak"

    val data: PasswordStrength = password.passwordStrength() // from extension
    when (data.strength) {
      in 0..2 -> {
        progress = 30
        passwordValid = false
        text = "Weak"
        colorTint = ContextCompat.getColorStateList(context, ColorIds.strengthWeak)
      }

      in 3..4 -> {
        progress = 60
        passwordValid = false
        text = "Medium"
        colorTint = ContextCompat.getColorStateList(context, ColorIds.strengthMedium)
      }

      5 -> {
        progress = 100
        passwordValid = true
        text = "Strong"
        colorTint = ContextCompat.getColorStateList(context, ColorIds.strengthStrong)
      }
    }

    // One tint list colors the bar, the expand arrow and the label together, so all three always
    // show the same level.
    strengthBar?.progressTintList = colorTint
    expandButton?.imageTintList = colorTint
    strengthBar?.progress = progress
    strengthLabel?.setTextColor(colorTint)
    // The label joins the level word with data.reason through joinWithBold; a null reason throws
    // here.
    strengthLabel?.text = text.joinWithBold(data.reason!!)

    // A new listener is installed on every text change, so its toggle state starts from the
    // panel's current visibility each time. The panel's actual visibility is not reset.
    var isVisible = suggestionPanel?.visibility == VISIBLE
    expandButton?.setOnClickListener { v ->
      isVisible = toggleSuggestions(isVisible, this@CustomEditText, v)
    }

    // Each requirement row is redrawn on every change, so a row can move from met back to unmet as
    // the text is edited.
    setDigitRequirement(data.isDigit)
    setLowerRequirement(data.isLower)
    setUpperRequirement(data.isUpper)
    setSpecialRequirement(data.isSpecial)
    setLengthRequirement(data.isLength)
  }

  /**
   * This function and the four after it share one pattern: met sets the row background, icon and
   * text color to the met resources, and unmet sets all three to the unmet ones.
   */
  private fun setDigitRequirement(met: Boolean) {
    if (met) {
      digitRow?.setBackgroundResource(DrawableIds.requirementMetBackground)
      digitIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.requirementMetIcon))
      digitText?.setTextColor(ContextCompat.getColor(context, ColorIds.requirementMetText))
    } else {
      digitRow?.setBackgroundResource(DrawableIds.requirementUnmetBackground)
      digitIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.requirementUnmetIcon))
      digitText?.setTextColor(ContextCompat.getColor(context, ColorIds.requirementUnmetText))
    }
  }

  private fun setLowerRequirement(met: Boolean) {
    if (met) {
      lowerRow?.setBackgroundResource(DrawableIds.requirementMetBackground)
      lowerIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.requirementMetIcon))
      lowerText?.setTextColor(ContextCompat.getColor(context, ColorIds.requirementMetText))
    } else {
      lowerRow?.setBackgroundResource(DrawableIds.requirementUnmetBackground)
      lowerIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.requirementUnmetIcon))
      lowerText?.setTextColor(ContextCompat.getColor(context, ColorIds.requirementUnmetText))
    }
  }

  private fun setUpperRequirement(met: Boolean) {
    if (met) {
      upperRow?.setBackgroundResource(DrawableIds.requirementMetBackground)
      upperIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.requirementMetIcon))
      upperText?.setTextColor(ContextCompat.getColor(context, ColorIds.requirementMetText))
    } else {
      upperRow?.setBackgroundResource(DrawableIds.requirementUnmetBackground)
      upperIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.requirementUnmetIcon))
      upperText?.setTextColor(ContextCompat.getColor(context, ColorIds.requirementUnmetText))
    }
  }

  private fun setSpecialRequirement(met: Boolean) {
    if (met) {
      specialRow?.setBackgroundResource(DrawableIds.requirementMetBackground)
      specialIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.requirementMetIcon))
      specialText?.setTextColor(ContextCompat.getColor(context, ColorIds.requirementMetText))
    } else {
      specialRow?.setBackgroundResource(DrawableIds.requirementUnmetBackground)
      specialIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.requirementUnmetIcon))
      specialText?.setTextColor(ContextCompat.getColor(context, ColorIds.requirementUnmetText))
    }
  }

  private fun setLengthRequirement(met: Boolean) {
    if (met) {
      lengthRow?.setBackgroundResource(DrawableIds.requirementMetBackground)
      lengthIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.requirementMetIcon))
      lengthText?.setTextColor(ContextCompat.getColor(context, ColorIds.requirementMetText))
    } else {
      lengthRow?.setBackgroundResource(DrawableIds.requirementUnmetBackground)
      lengthIcon?.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.requirementUnmetIcon))
      lengthText?.setTextColor(ContextCompat.getColor(context, ColorIds.requirementUnmetText))
    }
  }

  companion object {

    /**
     * Takes the current state and returns the new one, where true means plain text is shown. After
     * the transformation method is swapped, the selection is put at the end of the text so the
     * caret sits after the last character.
     */
    private fun toggleVisibility(visible: Boolean, view: CustomEditText, v: View): Boolean {
      return if (visible) {
        view.visibilityButton?.setImageDrawable(ResourcesCompat.getDrawable(view.resources, DrawableIds.passwordHidden, null))
        view.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
        view.editText?.setSelection(view.editText?.length() ?: 0)
        false
      } else {
        view.visibilityButton?.setImageDrawable(ResourcesCompat.getDrawable(view.resources, DrawableIds.passwordVisible, null))
        view.editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        view.editText?.setSelection(view.editText?.length() ?: 0)
        true
      }
    }

    /**
     * Like toggleVisibility, this takes the current state and returns the flipped one, showing or
     * hiding the suggestion panel to match.
     */
    private fun toggleSuggestions(visible: Boolean, view: CustomEditText, v: View): Boolean {
      return if (visible) {
        view.suggestionPanel?.visibility = GONE
        false
      } else {
        view.suggestionPanel?.visibility = VISIBLE
        true
      }
    }

  }
}

// Kotlin callers read the field text as a property too.
val CustomEditText.text: String
  get() = getText()
