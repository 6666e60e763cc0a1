package com.dorrafen.driver.chat

import androidx.appcompat.app.AlertDialog
import app.utils.AppConstants

internal class ConnectionErrorDismissAction(private val activity: ChatActivity) : Function1<AlertDialog, Unit> {
    /**
     * Dismisses first, then finishes with AppConstants.timeoutMs as the result code.
     */
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
        activity.setResult(AppConstants.timeoutMs)
        activity.finish()
    }
}
