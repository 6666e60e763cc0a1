/*
 * Holds one vehicle's details with its registered keeper's name and address; as a data class, its
 * equals, hashCode, copy and toString are built from all nineteen constructor fields.
 */
package com.dorrafen.driver.model

data class DataX(
    val address: String,
    val babySeatAvailable: Boolean,
    val blackCab: Boolean,
    val carColour: String,
    val city: String,
    val countryId: Int,
    val crossDispatch: Boolean,
    val luxuryVehicleAvailable: Boolean,
    val numberOfSeats: Int,
    val postcode: String,
    val registeredKeeperFirstName: String,
    val registeredKeeperLastName: String,
    val street: String,
    val vehicleBrandName: String,
    val vehicleDetailId: Int,
    val vehicleGroupName: String,
    val vehicleModelName: String,
    val vehicleRegistrationNumber: String,
    val yearOfRelease: Int
)
