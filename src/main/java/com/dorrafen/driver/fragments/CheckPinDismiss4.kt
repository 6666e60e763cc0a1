/*
 * Dialog callback that dismisses the given dialog and ignores a null one.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal object CheckPinDismiss4 : (AlertDialog?) -> Unit {
    override fun invoke(it: AlertDialog?) {
        it?.dismiss()
    }
}
