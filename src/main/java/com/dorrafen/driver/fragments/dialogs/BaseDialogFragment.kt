/*
 * Base for dialog fragments that draws the dialog without a frame, applies the app's window
 * animation, and forwards cancel and dismiss events to listeners set by the caller. Each event
 * holds at most one listener, and setting a new one replaces the old.
 */
package com.dorrafen.driver.fragments.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.resources.AppConfig

open class BaseDialogFragment : DialogFragment() {

    protected var cancelListener: DialogInterface.OnCancelListener? = null
    protected var dismissListener: DialogInterface.OnDismissListener? = null

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener) {
        this.cancelListener = listener
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        this.dismissListener = listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        if (cancelListener != null) {
            cancelListener!!.onCancel(dialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog; a
        // theme of 0 lets DialogFragment choose the theme that goes with STYLE_NO_FRAME.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // The !! throws if the dialog has no window.
        val params = window!!.attributes
        params.windowAnimations = AppConfig.dialogAnimation
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (dismissListener != null) {
            // Runs only after the fragment's own dismiss handling has finished.
            dismissListener!!.onDismiss(dialog)
        }
    }

}
