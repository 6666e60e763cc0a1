/*
 * Join-room acknowledgement that ChatSocket parses with Gson when status is 1000.
 */
package com.dorrafen.driver.chat

data class JoinRoomResponse(
    val dispatcher: String,
    val message: String,
    val time: String,
    val client: String,
    val success: Boolean,
)
