package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.response.LineItemResponse

import java.util.ArrayList

/**
 * Gson type token for a list of [LineItemResponse].
 */
internal class LineItemListTypeToken : TypeToken<ArrayList<LineItemResponse>>()
