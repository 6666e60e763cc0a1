/*
 * Dialog callback that dismisses the given dialog and does nothing when passed null.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

object DismissDialogIfPresent : (AlertDialog?) -> Unit {
    override fun invoke(dialog: AlertDialog?) {
        dialog?.dismiss()
    }
}
