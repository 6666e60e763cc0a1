/*
 * Chat message parsed by Gson from room events; viewType, timeString and attachmentUrl stay
 * mutable.
 */
package com.dorrafen.driver.chat

data class MessageResponse(
    val message: String,
    val messageId: String,
    val senderId: String,
    val time: String,
    var attachmentUrl: String?,
    var viewType: Int,
    var timeString: String,

    )
