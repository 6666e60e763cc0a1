/*
 * Dismisses the dialog, disconnects the chat socket (mSocket must be non-null), then finishes the
 * activity with result code 4.
 */
package com.dorrafen.driver.chat

import androidx.appcompat.app.AlertDialog

internal class ChatSocketDisconnectAction(private val activity: ChatActivity) : Function1<AlertDialog, Unit> {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
        activity.mSocket!!.chatSocketDisconnect()
        activity.setResult(4)
        activity.finish()
    }
}
