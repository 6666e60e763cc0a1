/*
 * Gives Gson the full generic type for an ArrayList of NewPreBookingJob.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.NewPreBookingJob

class DriverPendingJobsType internal constructor() : TypeToken<ArrayList<NewPreBookingJob>>()
