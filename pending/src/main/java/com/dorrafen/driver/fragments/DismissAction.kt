package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

/**
 * Negative button for status 1201. It closes the dialog and changes no trip state.
 */
internal object DismissAction : (c_2) -> Unit {
    override fun invoke(dialog: c_2) {
        dialog.dismiss()
    }
}
