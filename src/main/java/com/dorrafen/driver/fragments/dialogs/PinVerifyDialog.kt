/*
 * Builds an alert dialog from the pin layout that hands the entered pin to a PinDialogAction
 * instead of checking it itself. show() must be called before a button is pressed, because it
 * stores the AlertDialog that onClick and remove dismiss. onClick tells the buttons apart by view
 * id: Verify reads the field into a reused request and either shows the error label or dismisses
 * and reports success, Dismiss reports a skip, and Call opens the dialer. A focus listener runs
 * the pin validator when the field gains focus with text in it.
 */
package com.dorrafen.driver.fragments.dialogs

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.model.request.PinValidateRequest
import com.dorrafen.driver.view.customview.CustomTextInputLayout
import app.resources.AppConfig
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.FormValidator
import app.utils.PrefKeys
import java.util.Calendar
import java.util.Locale

class PinVerifyDialog : AlertDialog.Builder, View.OnClickListener {

    private var editPinNumber: EditText? = null
    private var alertDialog: AlertDialog? = null

    private val myCalendar = Calendar.getInstance(Locale.US)

    private var datePickerDialog: DatePickerDialog? = null

    private var verifyButton: Button? = null
    private var callButton: LinearLayout? = null
    private var cancelButton: Button? = null
    private var pinDialogAction: PinDialogAction? = null
    private var sDate: String? = null
    private var sTime: String? = null
    private var pinDetail: PinValidateRequest? = null

    private var context: Context? = null
    internal var til_baggages: CustomTextInputLayout? = null
    internal var mTvGenericError: TextView? = null
    private var flag = 0

    constructor(
        context: Context,
        airportPickupDialogAction: PinDialogAction
    ) : super(context, AppConfig.dialogTheme) {
        this.context = context
        // The view and listeners are set before the action is stored, which is fine because the
        // listeners only read it on click.
        setCustomview(context)
        init(airportPickupDialogAction)

    }

    /**
     * Unlike the other constructor, this one uses the given theme.
     */
    constructor(
        context: Context,
        i: Int,
        airportPickupDialogAction: PinDialogAction
    ) : super(context, i) {
        this.context = context
        setCustomview(context)
        init(airportPickupDialogAction)
    }

    private fun init(pinDialogAction: PinDialogAction) {
        this.pinDialogAction = pinDialogAction
    }

    /**
     * The same request object is reused across calls. Empty text clears the last parsed pinNumber.
     */
    private fun readDetails(): PinValidateRequest {
        if (pinDetail == null) {
            pinDetail = PinValidateRequest()
        }
        if (editPinNumber!!.text!!.toString() != "") {
            pinDetail!!.pinNumber = editPinNumber!!.text!!.toString().toLong()
        } else {
            pinDetail!!.pinNumber = null
        }
        return pinDetail as PinValidateRequest
    }

    private fun setCustomview(context: Context) {
        val contentView = LayoutInflater.from(context).inflate(LayoutIds.dialog_pin_verification, null)
        setView(contentView)
        // The layout's btn_call must be a LinearLayout here, or this cast throws.
        callButton = contentView.findViewById<View>(ResourceIds.btn_call) as LinearLayout
        cancelButton = contentView.findViewById<View>(ResourceIds.btn_dismiss) as Button
        verifyButton = contentView.findViewById<View>(ResourceIds.btn_verify) as Button
        editPinNumber = contentView.findViewById<View>(ResourceIds.et_pin_number) as EditText
        mTvGenericError = contentView.findViewById<View>(ResourceIds.tv_generic_error) as TextView
        callButton!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
        verifyButton!!.setOnClickListener(this)
        editPinNumber!!.setOnFocusChangeListener(InputClickListener())
    }

    /**
     * The user name validator is reused for the pin, and its result sets the error on the view
     * passed in. Empty text fails only while the error label is visible; invalid or too short text
     * always fails, but the message is set only when the view is tv_generic_error. Anything else
     * clears the error and passes, so empty text with the label hidden returns true unless the
     * empty code matches one of the other two.
     */
    private fun validatePinNumber(view: TextView?, textView: EditText?): Boolean {

        val errorCode = FormValidator.Helper.validateUserName(textView?.text.toString())

        if (errorCode == PrefKeys.getErrorEmpty()) {
            if (mTvGenericError != null && mTvGenericError!!.visibility == View.VISIBLE) {
                // A blank error marks the view without showing message text.
                view?.error = " "
                return false
            }
        }
        if (errorCode == PrefKeys.getErrorInvalid() || errorCode == PrefKeys.getErrorTooShort()) {
            view?.let {
                if (it.id == ResourceIds.tv_generic_error) {
                    it.error = context?.getString(StringIds.invalid_pin)
                }
            }
            return false

        }
        view?.error = null
        return true
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == ResourceIds.btn_verify) {
            val previousRequest = readDetails()
            // readDetails turns an empty field into a null pinNumber, so this branch means nothing
            // was entered.
            if (previousRequest.pinNumber == null) {
                mTvGenericError?.visibility = View.VISIBLE
            } else {
                if (pinDialogAction != null) {
                    mTvGenericError?.visibility = View.GONE
                    // The dialog is dismissed before the callback runs, and nothing happens when
                    // no action is set.
                    alertDialog!!.dismiss()
                    pinDialogAction!!.onSucess(previousRequest)
                }
            }
        } else if (id == ResourceIds.btn_dismiss) {
            // Dismiss closes the dialog even without an action and then reports the skip.
            alertDialog!!.dismiss()
            if (pinDialogAction != null) {
                pinDialogAction!!.onSkip()
            }
        } else if (id == ResourceIds.btn_call) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:01632960000")
            context!!.startActivity(intent)
        }
    }

    /**
     * Closes the dialog without calling either action, whatever flag is passed.
     */
    fun remove(isPositiveButton: Boolean) {
        alertDialog!!.dismiss()
    }

    override fun show(): AlertDialog {
        // The dialog created by the builder is kept so the button handlers can dismiss it.
        return super.show().also { alertDialog = it }
    }

    /**
     * Implemented by the caller: onSucess gets the request with a non-null pin, and onSkip follows
     * Dismiss.
     */
    interface PinDialogAction {
        fun onSucess(previousRequest: PinValidateRequest)
        fun onSkip()

    }


    inner class InputClickListener : View.OnFocusChangeListener {

        /**
         * b is true when the field gains focus; the validator's result is not used, so it only
         * updates the error shown.
         */
        override fun onFocusChange(view: View, b: Boolean) {
            val previousRequest = readDetails()

            if (b) {
                if (!editPinNumber?.text.toString().equals("", true)) {
                    previousRequest.pinNumber!!.toString()
                    validatePinNumber(mTvGenericError, editPinNumber)

                }
            }

        }


    }
}
