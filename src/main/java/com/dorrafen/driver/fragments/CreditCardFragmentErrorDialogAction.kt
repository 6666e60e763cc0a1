package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal class CreditCardFragmentErrorDialogAction(private val fragment: CreditCardFragment): Function1<AlertDialog?, Unit> {

    override fun invoke(dialog: AlertDialog?) {
        // Dismissed before the widget is cleared; a null dialog throws here instead of resetting
        // the card input.
        dialog!!.dismiss()
        fragment.binding.cardInputWidget.clear()
        // numbers with the +44 code also fill in the postal code
        if (fragment.driverPhoneCode.equals("+44", true)) {
            fragment.binding.cardInputWidget.setPostalCodeEnabled(true)
        }
    }

}
