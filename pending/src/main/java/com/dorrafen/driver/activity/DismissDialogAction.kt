package com.dorrafen.driver.activity

import androidx.appcompat.app.c_2
import kotlin.jvm.internal.Lambda

/**
 * Only dismisses; a null dialog throws a NullPointerException.
 */
internal object DismissDialogAction : Lambda<Unit>(1), (c_2?) -> Unit {
    override operator fun invoke(dialog: c_2?) {
        dialog!!.dismiss()
    }
}
