/*
 * Gives Gson the full generic type ArrayList<NewPreBookingJob?>? so a JSON array can be parsed
 * into that list.
 */
package com.dorrafen.driver.activity

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.NewPreBookingJob

class DecideLaterCountType : TypeToken<ArrayList<NewPreBookingJob?>?>()
