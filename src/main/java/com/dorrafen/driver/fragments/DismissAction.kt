/*
 * Dialog button handler that only dismisses the given dialog; null throws.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal object DismissAction : (AlertDialog?) -> Unit {
    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
    }
}
