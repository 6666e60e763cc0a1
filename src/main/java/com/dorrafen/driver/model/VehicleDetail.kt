/*
 * Holds vehicle and registered keeper details as mutable, mostly nullable properties that Gson
 * maps from JSON. Equality covers most text fields ignoring case, plus seat count, vehicle type
 * and keeper address. The hash uses only the two integer fields.
 */
package com.dorrafen.driver.model

import com.google.gson.annotations.SerializedName

class VehicleDetail {

    /**
     * Like the registration number and insurance expiry date, this id is left out of equals, so
     * details differing only in these compare equal.
     */
    var vehicleDetailId: Long? = null
    var vehicleRegistrationNumber: String? = null
    var registeredKeeperFirstName: String? = null
    var registeredKeeperLastName: String? = null
    var vehiclePHVLicenseNumber: String? = null
    var vehiclePHVLicenseExpiryDate: String? = null
    var taxiLicenseNumber: String? = null
    var vehicleInsuranceExpiryDate: String? = null
    var isBlackCab: String? = null
    var badgeNumber: String? = null
    var carMake: String? = null
    var carColour: String? = null
    var carModel: String? = null
    var numberOfSeats: Int = 0
    var isBabySeatAvailabe: String? = null
    var vehicleTypeId: Int = 0
    var isWheelChairAvailable: String? = null
    var registeredKeeperAddress: RegisteredKeeperAddress? = null

    // Compares the text fields case-insensitively; any missing field makes two separate details unequal.
    override fun equals(`object`: Any?): Boolean {
        // The identity check runs before any !!, so an object equals itself even when its fields
        // are null.
        if (this === `object`) return true
        try {
            return if (`object` is VehicleDetail) {
                registeredKeeperFirstName!!.equals(`object`.registeredKeeperFirstName!!, true) && registeredKeeperLastName!!.equals(`object`.registeredKeeperLastName!!, true) && vehiclePHVLicenseNumber!!.equals(
                    `object`.vehiclePHVLicenseNumber!!, true
                ) && vehiclePHVLicenseExpiryDate!!.equals(
                    `object`.vehiclePHVLicenseExpiryDate!!, true
                ) && motExpiryDate!!.equals(
                    `object`.motExpiryDate!!, true
                ) && vehiclePHVLicenseExpiryDate!!.equals(
                    `object`.vehiclePHVLicenseExpiryDate!!, true
                ) && taxiLicenseNumber!!.equals(
                    `object`.taxiLicenseNumber!!, true
                ) && isBlackCab!!.equals(`object`.isBlackCab!!, true) && badgeNumber!!.equals(`object`.badgeNumber!!, true) && carMake!!.equals(
                    `object`.carMake!!, true
                ) && carColour!!.equals(
                    `object`.carColour!!, true
                ) && carModel!!.equals(`object`.carModel!!, true) && numberOfSeats == `object`.numberOfSeats && isBabySeatAvailabe!!.equals(`object`.isBabySeatAvailabe!!, true) && vehicleTypeId == `object`.vehicleTypeId && isWheelChairAvailable!!.equals(`object`.isWheelChairAvailable!!, true) && registeredKeeperAddress == `object`.registeredKeeperAddress
            } else {
                false
            }
        } catch (e: NullPointerException) {

        }
        // Reached when a !! meets a null field on either side; the NullPointerException is
        // swallowed and the details count as unequal.
        return false
    }

    override fun hashCode(): Int {
        // Combines only the two integer fields, which equals compares exactly; 4 seats and type 2
        // give 31*4+2 = 126.
        return 31 * numberOfSeats + vehicleTypeId
    }

    /**
     * Gson reads and writes this property under the JSON key mOTExpiryDate rather than its Kotlin
     * name.
     */
    @SerializedName("mOTExpiryDate")
    var motExpiryDate: String? = null
}
