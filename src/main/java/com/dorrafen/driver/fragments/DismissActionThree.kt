/*
 * Dialog button action that just closes its dialog; null throws.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal object DismissActionThree : (AlertDialog?) -> Unit {

    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
    }
}
