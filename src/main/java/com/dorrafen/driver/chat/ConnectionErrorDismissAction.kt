package com.dorrafen.driver.chat

import androidx.appcompat.app.AlertDialog
import app.utils.AppConstants

internal class ConnectionErrorDismissAction(private val activity: ChatActivity) : Function1<AlertDialog, Unit> {
    /**
     * Dismisses first, then finishes with AppConstants.TIMEOUT_MS as the result code.
     */
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
        activity.setResult(AppConstants.TIMEOUT_MS)
        activity.finish()
    }
}
