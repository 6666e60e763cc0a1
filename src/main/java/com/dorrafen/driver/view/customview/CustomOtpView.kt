/*
 * Turns six single-character EditText boxes from an inflated layout into one code entry field,
 * keeping letters out and moving focus from box to box as digits are typed or deleted. The init
 * block inflates the layout, takes the boxes and two status labels from it, applies a digit
 * filter, resets the styling and then attaches the watchers. All six text watchers share the
 * updating flag, so text a watcher rewrites in its own box is not handled again as new typing.
 * Callers read the code with getOtp or isComplete, hear about changes in the last box through
 * callBack, and switch the look with reset, showErrorState and showSuccessState.
 */
package com.dorrafen.driver.view.customview

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class CustomOtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Set while any watcher rewrites its own box. Each text replace below fires that box's watcher
     * again, and the early return on this flag stops that nested call from moving focus a second
     * time.
     */
    private var updating = false

    /**
     * Called from the sixth box's watcher on every text change there, including deletions and the
     * clearing done by reset, so it does not by itself mean all six digits are present.
     */
    var callBack: OtpCallback? = null

    private val digit1: EditText
    private val digit2: EditText
    private val digit3: EditText
    private val digit4: EditText
    private val digit5: EditText
    private val digit6: EditText
    private val errorText: TextView
    private val successText: TextView

    init {
        // The layout must be inflated and attached to this view before the findViewById calls
        // below, or they find nothing.
        LayoutInflater.from(context).inflate(
            LayoutIds.customOtpView,
            this,
            true
        )

        digit1 = findViewById(ResourceIds.otpDigit1)
        digit2 = findViewById(ResourceIds.otpDigit2)
        digit3 = findViewById(ResourceIds.otpDigit3)
        digit4 = findViewById(ResourceIds.otpDigit4)
        digit5 = findViewById(ResourceIds.otpDigit5)
        digit6 = findViewById(ResourceIds.otpDigit6)
        errorText = findViewById(ResourceIds.otpErrorText)
        successText = findViewById(ResourceIds.otpSuccessText)

        // Accepts only digits; null keeps the input as typed
        val digitFilter = InputFilter { source, _, _, _: Spanned, _, _ ->
            if (source.toString().matches("[0-9]+".toRegex())) {
                // Example: typing "7" passes through unchanged, typing "a" is replaced by nothing,
                // and pasting "12a" is dropped whole because the pattern must match all of the
                // source.
                null
            } else {
                ""
            }
        }
        digit1.filters = arrayOf(digitFilter)
        digit2.filters = arrayOf(digitFilter)
        digit3.filters = arrayOf(digitFilter)
        digit4.filters = arrayOf(digitFilter)
        digit5.filters = arrayOf(digitFilter)
        digit6.filters = arrayOf(digitFilter)

        // Styling runs before the listeners are attached, and it only changes backgrounds and
        // label visibility, so no watcher fires during setup.
        applyDefaultStyle()
        setupListeners()
    }

    private fun setupListeners() {

        // DIGIT 1
        digit1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // A start above zero means the box already holds a digit and the new one goes
                // after it, so focus moves on before the change lands.
                if (start > 0) {
                    digit2.requestFocus()
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (updating) return
                updating = true
                if (count > 0) {
                    val text = digit1.text
                    // Keeps only the newly inserted characters. Example: the box holds "3", the
                    // user types "5", so s is "35", start is 1 and count is 1, and the box ends up
                    // holding just "5". This replace fires the watcher again, and the updating
                    // flag makes that nested call return at once.
                    text.replace(0, text.length, s?.subSequence(start, start + count))
                    digit1.setSelection(1)
                    digit2.requestFocus()
                }
                // Also reached when count is zero (a deletion), so the flag is always cleared
                // before returning.
                updating = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // DIGIT 2
        digit2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (start > 0) {
                    digit3.requestFocus()
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (updating) return
                updating = true
                if (count > 0) {
                    val text = digit2.text
                    text.replace(0, text.length, s?.subSequence(start, start + count))
                    digit2.setSelection(1)
                    digit3.requestFocus()
                }
                updating = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // A delete key pressed on an already empty box moves focus back one box. Returning true
        // uses up the key event, and false lets a delete in a non-empty box erase its digit as
        // usual.
        digit2.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL &&
                event.action == KeyEvent.ACTION_DOWN &&
                digit2.text.isEmpty()
            ) {
                digit2.clearFocus()
                digit2.setText("")
                digit1.requestFocus()
                true
            } else {
                false
            }
        }

        // DIGIT 3
        digit3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (start > 0) {
                    digit4.requestFocus()
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (updating) return
                updating = true
                if (count > 0) {
                    val text = digit3.text
                    text.replace(0, text.length, s?.subSequence(start, start + count))
                    digit3.setSelection(1)
                    digit4.requestFocus()
                }
                updating = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        digit3.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL &&
                event.action == KeyEvent.ACTION_DOWN &&
                digit3.text.isEmpty()
            ) {
                digit3.clearFocus()
                digit3.setText("")
                digit2.requestFocus()
                true
            } else {
                false
            }
        }

        // DIGIT 4
        digit4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (start > 0) {
                    digit5.requestFocus()
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (updating) return
                updating = true
                if (count > 0) {
                    val text = digit4.text
                    text.replace(0, text.length, s?.subSequence(start, start + count))
                    digit4.setSelection(1)
                    digit5.requestFocus()
                }
                updating = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        digit4.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL &&
                event.action == KeyEvent.ACTION_DOWN &&
                digit4.text.isEmpty()
            ) {
                digit4.clearFocus()
                digit4.setText("")
                digit3.requestFocus()
                true
            } else {
                false
            }
        }

        // DIGIT 5
        digit5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (start > 0) {
                    digit6.requestFocus()
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (updating) return
                updating = true
                if (count > 0) {
                    val text = digit5.text
                    text.replace(0, text.length, s?.subSequence(start, start + count))
                    digit5.setSelection(1)
                    digit6.requestFocus()
                }
                updating = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        digit5.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL &&
                event.action == KeyEvent.ACTION_DOWN &&
                digit5.text.isEmpty()
            ) {
                digit5.clearFocus()
                digit5.setText("")
                digit4.requestFocus()
                true
            } else {
                false
            }
        }

        // DIGIT 6
        digit6.addTextChangedListener(object : TextWatcher {
            // There is no next box, so nothing needs to move focus early here.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (updating) return
                updating = true
                if (count > 0) {
                    val text = digit6.text
                    text.replace(0, text.length, s?.subSequence(start, start + count))
                    // Unlike the other boxes, focus stays here once the last digit is typed.
                    digit6.setSelection(1)
                }
                updating = false
                // Placed after the flag is cleared, so a listener that edits the boxes is not
                // blocked by the guard. It also runs for the nested call and for deletions.
                callBack?.onEntered()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        digit6.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL &&
                event.action == KeyEvent.ACTION_DOWN &&
                digit6.text.isEmpty()
            ) {
                digit6.clearFocus()
                digit6.setText("")
                digit5.requestFocus()
                true
            } else {
                false
            }
        }
    }

    private fun applyDefaultStyle() {
        digit1.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxDefault)
        digit2.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxDefault)
        digit3.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxDefault)
        digit4.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxDefault)
        digit5.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxDefault)
        digit6.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxDefault)
        errorText.visibility = View.GONE
        successText.visibility = View.GONE
    }

    fun getOtp(): String {
        // Joins the box texts in order. An empty box adds nothing, so a partly filled view gives a
        // shorter string.
        return "${digit1.text}${digit2.text}${digit3.text}${digit4.text}${digit5.text}${digit6.text}"
    }

    fun reset() {
        // Each setText runs that box's watcher with a count of zero. The sixth one therefore also
        // calls callBack.
        digit1.setText("")
        digit2.setText("")
        digit3.setText("")
        digit4.setText("")
        digit5.setText("")
        digit6.setText("")
        // Focus goes back to the first box so the next digit typed starts the code again.
        applyDefaultStyle()
        digit1.requestFocus()
    }

    fun showErrorState() {
        digit1.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxError)
        digit2.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxError)
        digit3.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxError)
        digit4.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxError)
        digit5.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxError)
        digit6.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxError)
        errorText.visibility = View.VISIBLE
        successText.visibility = View.GONE
    }

    fun showSuccessState() {
        digit1.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxSuccess)
        digit2.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxSuccess)
        digit3.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxSuccess)
        digit4.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxSuccess)
        digit5.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxSuccess)
        digit6.background = ContextCompat.getDrawable(context, DrawableIds.otpBoxSuccess)
        errorText.visibility = View.GONE
        successText.visibility = View.VISIBLE
    }

    fun isComplete(): Boolean {
        // Counts characters, not filled boxes. A box can hold more than one digit when several are
        // inserted at once, so for example "12" in one box plus four single digits also gives 6.
        return getOtp().length >= 6
    }

    interface OtpCallback {
        fun onEntered()
    }
}
