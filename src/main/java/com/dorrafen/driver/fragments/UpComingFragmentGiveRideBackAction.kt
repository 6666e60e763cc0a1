/*
 * Confirm action for giving a ride back. It dismisses the dialog, records the redirect target from
 * GlobalData and disables both cancel-trip views. It then starts CancelTripDialog with request
 * code 102, passing the reservation id as a string, or "0" when the id is null, and shows the
 * background overlay.
 */
package com.dorrafen.driver.fragments

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.dialogs.CancelTripDialog
import com.dorrafen.driver.model.GlobalData

class UpComingFragmentGiveRideBackAction(private val fragment: UpComingFragment, private val tripReservationId: Long?) : Function1<AlertDialog?, Unit> {

    override fun invoke(c: AlertDialog?) {
        c!!.dismiss()
        fragment.redirectTo = GlobalData.getInstance()!!.redirectToScreen
        fragment.mTvCancelTrip.isEnabled = false
        fragment.mTvCancelTrip1.isEnabled = false
        val cancelIntent = Intent(fragment.activity, CancelTripDialog::class.java)
        cancelIntent.putExtra("tripReservationId", tripReservationId?.toString() ?: "0")
        // Started through the activity, so the result is delivered to the activity's
        // onActivityResult, not the fragment's.
        fragment.activity!!.startActivityForResult(cancelIntent, 102)
        fragment.backgroundView.visibility = View.VISIBLE
    }
}
