/*
 * Builds a simple alert from a custom inflated layout whose OK button closes it. Either
 * constructor inflates the view; the first uses AppConfig.alertDialogTheme, the second a theme
 * passed by the caller. show stores the created dialog so the click handler can dismiss it.
 */
package com.dorrafen.driver.fragments.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.resources.AppConfig
import app.resources.LayoutIds
import app.resources.ResourceIds

class CustomizeAlertDialog : AlertDialog.Builder, View.OnClickListener {

    private var context: Context? = null
    private lateinit var alertDialog: AlertDialog
    private lateinit var okButton: TextView

    constructor(context: Context) : super(context, AppConfig.alertDialogTheme) {
        this.context = context
        setCustomview(context)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        setCustomview(context)
    }

    private fun setCustomview(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        val dialogView = layoutInflater.inflate(LayoutIds.customizeAlertDialog, null)
        setView(dialogView) //Using custom view
        okButton = dialogView.findViewById(ResourceIds.okButton)
        okButton.setOnClickListener(this)
    }

    /**
     * Only the OK button is wired to this listener; alertDialog is set only by show, so the dialog
     * must come from show for the dismiss to work.
     */
    override fun onClick(view: View) {
        if (view.id == ResourceIds.okButton) {
            alertDialog.dismiss()
        }
    }

    override fun show(): AlertDialog {
        alertDialog = super.show()
        return alertDialog
    }
}
