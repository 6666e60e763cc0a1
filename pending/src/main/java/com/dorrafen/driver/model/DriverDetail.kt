package com.dorrafen.driver.model

import D6.n_2

import t5.c_2

class DriverDetail {
    @c_2("ProfileImage")
    var profileImage: String? = null
    var dateOfBirth: String? = null
    var driverDVLALicenseNumber: String? = null
    var driverDetailId: Long? = null
    var driverNationalInsuranceNumber: String? = null
    var phvLicenseNumber: String? = null
    var phvLicenseNumberExpiryDate: String? = null
    var referralCode: String? = null

    // A null field on either side makes the details unequal.
    override fun equals(other: Any?): Boolean {
        return try {
            // Only these six fields are compared; profileImage and driverDetailId never affect
            // equality. The checks stop at the first mismatch, so a null in a later field does not
            // throw.
            other is DriverDetail
                    && n_2.t(dateOfBirth!!, other.dateOfBirth!!, true)
                    && n_2.t(driverDVLALicenseNumber!!, other.driverDVLALicenseNumber!!, true)
                    && n_2.t(phvLicenseNumber!!, other.phvLicenseNumber!!, true)
                    && n_2.t(driverNationalInsuranceNumber!!, other.driverNationalInsuranceNumber!!, true)
                    && n_2.t(referralCode!!, other.referralCode!!, true)
                    && n_2.t(phvLicenseNumberExpiryDate!!, other.phvLicenseNumberExpiryDate!!, true)
        } catch (e: NullPointerException) {
            false
        }
    }
}
