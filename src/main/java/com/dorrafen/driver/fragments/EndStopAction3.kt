/*
 * Dialog callback that only dismisses the dialog; a null dialog throws.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal object EndStopAction3 : (AlertDialog?) -> Unit {
    override fun invoke(it: AlertDialog?) {
        it!!.dismiss()
    }
}
