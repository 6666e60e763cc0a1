/*
 * Serializable holder for a single chat room id, read through its getter.
 */
package com.dorrafen.driver.chat;

import java.io.Serializable;

public final class ChatComplete implements Serializable {
    private String roomId;

    public final String getRoomId() {
        return roomId;
    }
}
