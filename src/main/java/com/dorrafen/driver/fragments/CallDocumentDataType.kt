/*
 * Gives Gson the full generic type for an ArrayList of DeActiveVersion2.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.DeActiveVersion2

class CallDocumentDataType internal constructor() : TypeToken<ArrayList<DeActiveVersion2>>()
