/*
 * Gson TypeToken that keeps the generic type ArrayList<NewPreBookingJob> for deserializing job
 * lists.
 */
package com.dorrafen.driver.activity

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.NewPreBookingJob

class DecideLaterTripDetailsType : TypeToken<ArrayList<NewPreBookingJob>>()
