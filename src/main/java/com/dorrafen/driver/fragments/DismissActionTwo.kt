/*
 * Dialog button callback that only closes the dialog passed in.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal object DismissActionTwo : (AlertDialog?) -> Unit {

    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
    }
}
