/*
 * Extends the Material text input layout in two ways. On each layout pass it disables the text
 * selection menu on the inner edit field, and it replaces error display with a background tint
 * chosen from the error value. Both overrides fetch the inner field again each time rather than
 * keeping one from construction.
 */
package com.dorrafen.driver.view.customview

import app.resources.ColorIds
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout

class CustomTextInputLayout : TextInputLayout {
    private var editText: AppCompatEditText? = null
    private var context: Context? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        this.context = context
    }

    override fun isInEditMode(): Boolean {
        return super.isInEditMode()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Requires the child edit field to be an AppCompatEditText. If the child is missing, the
        // !! on the next line throws.
        editText = getEditText() as AppCompatEditText?

        // Disabling cut, copy & paste option menu on long press
        editText!!.customSelectionActionModeCallback = ActionModeCallback()
    }

    /**
     * Material marks the support background tint API as restricted, which is why the lint check is
     * suppressed here.
     */
    @SuppressLint("RestrictedApi")
    override fun setError(error: CharSequence?) {
        super.setError(error)
        // Looked up again here because setError can be called before the first layout pass has
        // stored the field.
        editText = getEditText() as AppCompatEditText?
        if (editText != null) {
            if (error == null) {
                isErrorEnabled = false
                editText!!.supportBackgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        getContext(), ColorIds.inputDefaultTint
                    )
                )
            } else if (error == " ") {
                isErrorEnabled = false
                editText!!.supportBackgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        getContext(), ColorIds.inputErrorTint
                    )
                )
            } else {
                // Any other text shows the message and also uses the error tint.
                isErrorEnabled = true
                editText!!.supportBackgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        getContext(), ColorIds.inputErrorTint
                    )
                )
            }
        }
    }

    class ActionModeCallback : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

    }
}
