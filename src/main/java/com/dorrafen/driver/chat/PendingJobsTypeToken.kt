/*
 * Carries the generic type ArrayList<NewPreBookingJob> so Gson can deserialize that list.
 */
package com.dorrafen.driver.chat

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.NewPreBookingJob

class PendingJobsTypeToken : TypeToken<ArrayList<NewPreBookingJob>>()
