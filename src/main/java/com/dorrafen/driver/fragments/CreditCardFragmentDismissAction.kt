/*
 * Closes the alert dialog it is given; a null dialog throws at !!.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal object CreditCardFragmentDismissAction: Function1<AlertDialog?, Unit> {

    override fun invoke(dialog: AlertDialog?) { dialog!!.dismiss() }

}
