/*
 * Dialog callback that only dismisses the dialog it gets; a null dialog throws.
 */
package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog

internal object DismissDialogAction : (AlertDialog?) -> Unit {
    override operator fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
    }
}
