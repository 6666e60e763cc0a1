package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

/**
 * Negative button for 1087, 1088 and 1065. It only closes the dialog.
 */
internal object DismissActionTwo : (c_2) -> Unit {

    override fun invoke(dialog: c_2) {
        dialog.dismiss()
    }
}
