/*
 * Shows a language picker dialog on AlertDialog.Builder with a custom layout holding a list, a
 * generic error text and a verify button. Both constructors store the language list, inflate the
 * view, and then keep the result callback. Pressing verify checks selectedList: an empty selection
 * shows the error and leaves the dialog open, otherwise the dialog is dismissed and the selection
 * goes to onSuccess. show must create the dialog before verify can dismiss it.
 */
package com.dorrafen.driver.fragments.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.resources.AppConfig
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.FormValidator
import app.utils.PrefKeys
import com.dorrafen.driver.adapter.LanguageAdapter
import java.util.ArrayList

class LanguageDialog : AlertDialog.Builder, View.OnClickListener {

    private var context: Context? = null

    /**
     * Callback for the language selection result
     */
    interface AlertDialogAction {
        /**
         * Receives selectedList itself rather than a copy, so later changes to that list are
         * visible to the receiver.
         */
        fun onSuccess(result: ArrayList<String>)
        fun onSkip()
    }

    private var languageList: ArrayList<String> = ArrayList()

    /**
     * Read by onClick to decide whether the selection can be accepted; an empty list blocks
     * acceptance.
     */
    private var selectedList: ArrayList<String> = ArrayList()

    private var adapter: LanguageAdapter? = null

    private var listView: ListView? = null
    internal var mTvGenericError: TextView? = null

    private var flag: Int = 0

    private lateinit var alertDialog: AlertDialog
    private lateinit var verifyButton: Button
    private var mTvLanguage: TextView? = null
    private var langSelect: BooleanArray? = null

    private var alertDialogAction: AlertDialogAction? = null

    constructor(context: Context, alertDialogAction: AlertDialogAction, languageList: ArrayList<String>) : super(context, AppConfig.dialogTheme) {
        this.context = context
        this.languageList = languageList
        setCustomview(context)
        init(alertDialogAction)
    }

    constructor(context: Context, themeResId: Int, alertDialogAction: AlertDialogAction, languageList: ArrayList<String>) : super(context, themeResId) {
        this.context = context
        this.languageList = languageList
        setCustomview(context)
        init(alertDialogAction)
    }

    private fun init(alertDialogAction: AlertDialogAction) {
        this.alertDialogAction = alertDialogAction
    }

    private fun setCustomview(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        val dialogView = layoutInflater.inflate(LayoutIds.languageDialog, null)
        setView(dialogView) //Using custom view
        listView = dialogView.findViewById(ResourceIds.languageListView)
        mTvGenericError = dialogView.findViewById(ResourceIds.genericError)
        verifyButton = dialogView.findViewById(ResourceIds.verifyButton)
        verifyButton.setOnClickListener(this)
    }

    /**
     * Returns false and puts a blank error on the error view when the input validates as empty
     * while the generic error is visible. Returns false for an invalid or invalid-length result,
     * showing the validation message only when the error view is genericError. Any other result
     * clears the error and returns true, and this includes an empty result while the generic error
     * is hidden.
     */
    private fun validatePinNumber(error: TextView?, editText: EditText?): Boolean {
        val validResult = FormValidator.Helper.validateUserName(editText?.text.toString())
        if (validResult == PrefKeys.getEmptyResult()) {
            if (mTvGenericError != null && mTvGenericError!!.visibility == View.VISIBLE) {
                error?.error = " "
                return false
            }
        }
        if (validResult == PrefKeys.getInvalidResult() || validResult == PrefKeys.getInvalidLengthResult()) {
            // Only the generic error view shows the validation message
            if (error != null && error.id == ResourceIds.genericError) {
                error.error = context?.getString(StringIds.validationError)
            }
            return false
        }
        error?.error = null
        return true
    }

    override fun onClick(view: View) {
        if (view.id == ResourceIds.verifyButton) {
            if (selectedList.size == 0) {
                mTvGenericError?.visibility = View.VISIBLE
            } else if (alertDialogAction != null) {
                mTvGenericError?.visibility = View.GONE
                alertDialog.dismiss()
                alertDialogAction!!.onSuccess(selectedList)
            }

        }
    }

    fun remove(disable: Boolean) {
        alertDialog.dismiss()
    }

    override fun show(): AlertDialog {
        alertDialog = super.show()
        return alertDialog
    }
}
