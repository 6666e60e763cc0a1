/*
 * A function object that dismisses the given dialog and does nothing for null.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal object DismissDialog : (AlertDialog?) -> Unit {
    override fun invoke(dialog: AlertDialog?) {
        dialog?.dismiss()
    }
}
