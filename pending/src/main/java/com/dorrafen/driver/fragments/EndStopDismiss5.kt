package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

internal object EndStopDismiss5 : (c_2?) -> Unit {
    /**
     * Unlike the CheckPin variants, a null argument throws NullPointerException instead of being
     * ignored.
     */
    override fun invoke(it: c_2?) {
        it!!.dismiss()
    }
}
