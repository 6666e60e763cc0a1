/*
 * Lists the two sides of a chat message, mine and partner, each with an int index (0 and 1);
 * getEntries returns a Kotlin EnumEntries built once from values().
 */
package com.dorrafen.driver.chat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageType {
    CHAT_MINE(0),
    CHAT_PARTNER(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int index;

    MessageType(int index) {
        this.index = index;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIndex() {
        return this.index;
    }
}
