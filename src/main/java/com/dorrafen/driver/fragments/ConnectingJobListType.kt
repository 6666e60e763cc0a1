/*
 * Gson TypeToken for a nullable ArrayList of nullable ConnectingJobResponse items.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.ConnectingJobResponse

class ConnectingJobListType : TypeToken<ArrayList<ConnectingJobResponse?>?>()
