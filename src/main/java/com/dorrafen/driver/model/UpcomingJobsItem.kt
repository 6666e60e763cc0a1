/*
 * Wraps a DriverJobs value as an Item whose isSection always returns false.
 */
package com.dorrafen.driver.model

class UpcomingJobsItem constructor(val driverJobs: DriverJobs) : Item {
    override fun isSection(): Boolean {
        return false
    }
}
