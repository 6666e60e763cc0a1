/*
 * Shows a read-only dialog with an airport pickup's flight number, flight date and time, passenger
 * count and baggage count, built on AlertDialog.Builder with a custom inflated layout. The
 * constructor stores the optional callback and the detail, then inflates the view and fills its
 * text fields from that detail. show builds the real dialog and keeps it, so the done button's
 * click handler can dismiss it and then notify the callback.
 */
package com.dorrafen.driver.fragments.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.resources.AppConfig
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.AirportPickupDetail

class AirportPickupViewDialog(context: Context, action: AirportPickupDialogAction?, airportPickupDetail: AirportPickupDetail) :
        AlertDialog.Builder(context, AppConfig.dialogTheme), View.OnClickListener {

    /**
     * Callback invoked when the done button is pressed
     */
    interface AirportPickupDialogAction {
        fun onDone()
    }

    /**
     * Assigned only in show, and onClick dismisses through it, so the done button works only on a
     * dialog obtained via show.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var airportPickupDetail: AirportPickupDetail
    private var airportPickupDialogAction: AirportPickupDialogAction? = null
    private lateinit var doneButton: Button
    private lateinit var flightNumber: TextView
    private lateinit var flightDate: TextView
    private lateinit var noOfPassenger: TextView
    private lateinit var noOfBaggage: TextView

    init {
        // Must run before setCustomview, which reads airportPickupDetail; swapping the two calls
        // would throw because the lateinit field would not yet be set.
        init(action, airportPickupDetail)
        setCustomview(context)
    }

    /**
     * Used to initialize dialog action and detail
     *
     * @param airportPickupDialogAction action of dialog
     * @param airportPickupDetail       detail of airportpickup
     */
    private fun init(airportPickupDialogAction: AirportPickupDialogAction?, airportPickupDetail: AirportPickupDetail) {
        this.airportPickupDialogAction = airportPickupDialogAction
        this.airportPickupDetail = airportPickupDetail
    }

    /**
     * Initialize the custom alertdialog layout for alert
     *
     * @param context context of dialog
     */
    private fun setCustomview(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        val dialogView = layoutInflater.inflate(LayoutIds.airportPickupDialog, null)
        setView(dialogView) //Using custom view

        doneButton = dialogView.findViewById(ResourceIds.doneButton)

        flightNumber = dialogView.findViewById(ResourceIds.flightNumber)
        flightNumber.text = airportPickupDetail.flightNumber

        flightDate = dialogView.findViewById(ResourceIds.flightDate)
        flightDate.text = airportPickupDetail.flightDateTime

        noOfPassenger = dialogView.findViewById(ResourceIds.noOfPassenger)
        // String concatenation turns the count into text, so a value of 3 displays as "3".
        noOfPassenger.text = "" + airportPickupDetail.noPassengers

        noOfBaggage = dialogView.findViewById(ResourceIds.noOfBaggage)
        noOfBaggage.text = "" + airportPickupDetail.noOfBaggages

        doneButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == ResourceIds.doneButton) {
            alertDialog.dismiss()
            // Dismisses first, then calls onDone; with a null callback the button only closes the
            // dialog.
            airportPickupDialogAction?.onDone()
        }
    }

    override fun show(): AlertDialog {
        alertDialog = super.show()
        return alertDialog
    }

}
