/*
 * Holds one availability record: a list of day numbers, from and to times kept as strings, an
 * availability flag and several id fields.
 */
package com.dorrafen.driver.model

class AvailabilityDetails {

    var availabilityDaysOfWeekId: String? = null
    var driverAvailabilityId: String? = null
    var userGUID: String? = null
    var availabilityDaysArray: List<Int> = ArrayList()
    var fromTime: String? = null
    var toTime: String? = null
    var isAvailable: Boolean? = null
    var createdBy: Int? = null
    var driverRateProfileId: Long? = null
}
