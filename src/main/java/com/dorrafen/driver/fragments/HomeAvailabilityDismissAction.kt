/*
 * Callback that closes the given dialog; a null dialog throws NullPointerException.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal val availabilityDismissAction: (AlertDialog?) -> Unit = { dialog ->
    dialog!!.dismiss()
}
