package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda

/**
 * Only dismisses; a null dialog throws a NullPointerException.
 */
internal object DismissDialogAction : Lambda<Unit>(1), (AlertDialog?) -> Unit {
    override operator fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
    }
}
