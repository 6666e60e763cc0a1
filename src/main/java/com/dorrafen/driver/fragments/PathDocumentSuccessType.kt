package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Captures ArrayList<Long> as a runtime type so Gson parses a list of longs. Callers subclass it
 * anonymously and read type, so the TypeToken is made here, where its type argument is known.
 */
open class PathDocumentSuccessType {
    val type: Type = object : TypeToken<ArrayList<Long>>() {}.type
}
