/*
 * Exposes the communication manager and a time-log hook whose body is empty.
 */
package com.dorrafen.driver.extension

import android.app.Activity

import com.dorrafen.driver.gateway.communication.CommunicationManager

/**
 * The getter calls getInstance on every access.
 */
val communicationManager: CommunicationManager
    get() = CommunicationManager.getInstance()

fun Activity.timeLogExtension(
    action: String,
    id: String,
    type: Int,
    startTime: String,
    endTime: String,
    request: Any
) {
    // No-op
}
