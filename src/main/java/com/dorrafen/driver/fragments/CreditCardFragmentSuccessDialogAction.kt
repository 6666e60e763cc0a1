/*
 * Dialog handler that closes the dialog, clears the card input, and re-enables the postal code
 * field when the driver's phone code is "+44", ignoring case.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal class CreditCardFragmentSuccessDialogAction(private val fragment: CreditCardFragment): Function1<AlertDialog?, Unit> {

    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        fragment.binding.cardInputWidget.clear()
        if (fragment.driverPhoneCode.equals("+44", true)) {
            fragment.binding.cardInputWidget.setPostalCodeEnabled(true)
        }
    }

}
