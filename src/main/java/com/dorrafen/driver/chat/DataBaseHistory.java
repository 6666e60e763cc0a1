/*
 * Serializable holder for a chat room id plus four string fields (start, end, search key, cache).
 * Those four are fixed at declaration, so every instance carries the same values; all five are
 * read through getters.
 */
package com.dorrafen.driver.chat;

import java.io.Serializable;

public final class DataBaseHistory implements Serializable {
    private String roomId;
    private final String start = "0";
    private final String end = "-1";
    private final String searchKey = "";
    private final String cache = "false";

    public final String getCache() {
        return cache;
    }

    public final String getEnd() {
        return end;
    }

    public final String getRoomId() {
        return roomId;
    }

    public final String getSearchKey() {
        return searchKey;
    }

    public final String getStart() {
        return start;
    }
}
