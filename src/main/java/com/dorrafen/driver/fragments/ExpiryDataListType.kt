/*
 * A Gson type token that keeps the ArrayList<ExpiryData> element type for deserialization.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.ExpiryData

class ExpiryDataListType : TypeToken<ArrayList<ExpiryData>>() {}
