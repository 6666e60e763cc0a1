/*
 * Gson type token that keeps the ArrayList<NewPreBookingJob?> element type for deserializing job
 * lists.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.NewPreBookingJob

internal class PendingJobsTypeToken : TypeToken<ArrayList<NewPreBookingJob?>?>()
