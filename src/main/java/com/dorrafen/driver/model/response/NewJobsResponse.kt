/*
 * Serializable wrapper around a mutable list of NewPreBookingJob entries, empty by default.
 */
package com.dorrafen.driver.model.response

import com.dorrafen.driver.model.NewPreBookingJob

import java.io.Serializable
import java.util.ArrayList

class NewJobsResponse : Serializable {
    var newJobsResponse: ArrayList<NewPreBookingJob> = ArrayList<NewPreBookingJob>()
}
