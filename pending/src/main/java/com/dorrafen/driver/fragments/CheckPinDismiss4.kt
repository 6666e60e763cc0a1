package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

/**
 * Stateless shared instance. A null argument is ignored rather than throwing.
 */
internal object CheckPinDismiss4 : (c_2?) -> Unit {
    override fun invoke(it: c_2?) {
        it?.dismiss()
    }
}
