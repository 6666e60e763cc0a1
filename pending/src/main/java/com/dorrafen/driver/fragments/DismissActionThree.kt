package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

/**
 * Negative button for status 1093. It closes the dialog and requests no payment change.
 */
internal object DismissActionThree : (c_2) -> Unit {

    override fun invoke(dialog: c_2) {
        dialog.dismiss()
    }
}
