package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken

/**
 * Captures ArrayList<Long> as a runtime type so Gson parses the stored list of document ids.
 * Open, because its caller takes the type from an anonymous subclass.
 */
open class PathDocumentSuccessType : TypeToken<ArrayList<Long>>()
