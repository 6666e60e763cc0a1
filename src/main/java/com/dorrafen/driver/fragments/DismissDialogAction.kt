/*
 * A dialog action that dismisses the given AlertDialog and does nothing when it is null.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

object DismissDialogAction : (AlertDialog?) -> Unit {
    override fun invoke(alertDialog: AlertDialog?) {
        alertDialog?.dismiss()
    }
}
