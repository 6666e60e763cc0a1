/*
 * Gives Gson the full generic type of a list of nullable NewPreBookingJob items.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.NewPreBookingJob

import java.util.ArrayList

class NewPreBookingJobTypeToken : TypeToken<ArrayList<NewPreBookingJob?>?>()
