package com.dorrafen.driver.chat

import androidx.appcompat.app.c_2
import app.utils.AppConstants

internal class ConnectionErrorDismissAction(private val activity: ChatActivity) : Function1<c_2, Unit> {
    /**
     * Dismisses first, then finishes with AppConstants.timeoutMs as the result code.
     */
    override fun invoke(dialog: c_2) {
        dialog.dismiss()
        activity.setResult(AppConstants.timeoutMs)
        activity.finish()
    }
}
