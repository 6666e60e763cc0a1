/*
 * Gives Gson the full generic type of a list of nullable CallResponse items.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.CallResponse

import java.util.ArrayList

class CallResponseTypeToken2 : TypeToken<ArrayList<CallResponse?>?>()
