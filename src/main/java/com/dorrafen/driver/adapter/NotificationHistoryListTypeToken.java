/*
 * Subclassing TypeToken keeps the full ArrayList of HistoryDetailResponse type for Gson, which a
 * plain class literal would lose; the constructor is package-private.
 */
package com.dorrafen.driver.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.driver.model.response.HistoryDetailResponse;

import java.util.ArrayList;

public final class NotificationHistoryListTypeToken extends TypeToken<ArrayList<HistoryDetailResponse>> {
    NotificationHistoryListTypeToken() {}
}
