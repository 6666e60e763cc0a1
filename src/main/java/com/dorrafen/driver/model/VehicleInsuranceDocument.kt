/*
 * Immutable pair of an insurance expiry date string and a day count.
 */
package com.dorrafen.driver.model

data class VehicleInsuranceDocument(val expirationDate: String, val numberOfDaysForExpiration: Int)
