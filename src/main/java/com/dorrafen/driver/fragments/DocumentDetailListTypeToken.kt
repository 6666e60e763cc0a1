/*
 * Keeps the ArrayList<DocumentDetailResponse> element type at runtime for Gson list
 * deserialization.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.response.DocumentDetailResponse

class DocumentDetailListTypeToken :
    TypeToken<ArrayList<DocumentDetailResponse>>()
