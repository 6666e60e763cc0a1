/*
 * Holds one page of driver jobs with nullable paging counts.
 */
package com.dorrafen.driver.model

class FindMyJobResponse {
        var driverTrips: List<DriverJobs> = mutableListOf()
        var pageSize: Int? = null
        var recordsCount: Int? = null
}
