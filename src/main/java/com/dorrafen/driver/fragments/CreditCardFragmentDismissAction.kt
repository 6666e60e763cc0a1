package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda

/**
 * Stateless action that only dismisses the dialog; a null dialog throws.
 */
internal object CreditCardFragmentDismissAction: Lambda<Unit>(1), Function1<AlertDialog?, Unit> {

    override fun invoke(dialog: AlertDialog?) { dialog!!.dismiss() }

}
