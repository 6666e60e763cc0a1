/*
 * Dialog callback that only dismisses the AlertDialog it is handed. A null dialog throws.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

object UpComingFragmentCancelTripAction : Function1<AlertDialog?, Unit> {
    override fun invoke(c: AlertDialog?) {
        c!!.dismiss()
    }

}
