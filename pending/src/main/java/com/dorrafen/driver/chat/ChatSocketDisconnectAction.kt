package com.dorrafen.driver.chat

import androidx.appcompat.app.c_2

internal class ChatSocketDisconnectAction(private val activity: ChatActivity) : Function1<c_2, Unit> {
    /**
     * Throws if mSocket is null; disconnects the socket before finishing with result 4.
     */
    override fun invoke(dialog: c_2) {
        dialog.dismiss()
        activity.mSocket!!.chatSocketDisconnect()
        activity.setResult(4)
        activity.finish()
    }
}
