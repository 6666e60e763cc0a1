/*
 * Gson TypeToken for deserializing a JSON array into ArrayList<CallResponse>.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.CallResponse
import java.util.ArrayList

internal class UpComingFragmentCallMaskingNumber4Type : TypeToken<ArrayList<CallResponse>>() {}
