/*
 * Holds a driver's profile and licence fields, with an equality that compares six text fields
 * while ignoring case, and a hash built from one of those six.
 */
package com.dorrafen.driver.model


import com.google.gson.annotations.SerializedName

class DriverDetail {
    /**
     * Gson reads the JSON key "ProfileImage" into this field, while the other fields are matched
     * by their own names.
     */
    @SerializedName("ProfileImage")
    var profileImage: String? = null
    var dateOfBirth: String? = null
    var driverDVLALicenseNumber: String? = null
    var driverDetailId: Long? = null
    var driverNationalInsuranceNumber: String? = null
    var phvLicenseNumber: String? = null
    var phvLicenseNumberExpiryDate: String? = null
    var referralCode: String? = null

    // A null field on either side makes two separate details unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return try {
            // profileImage and driverDetailId are not compared, so two details that differ only
            // there are equal.
            other is DriverDetail
                    && dateOfBirth!!.equals(other.dateOfBirth!!, true)
                    && driverDVLALicenseNumber!!.equals(other.driverDVLALicenseNumber!!, true)
                    && phvLicenseNumber!!.equals(other.phvLicenseNumber!!, true)
                    && driverNationalInsuranceNumber!!.equals(other.driverNationalInsuranceNumber!!, true)
                    && referralCode!!.equals(other.referralCode!!, true)
                    && phvLicenseNumberExpiryDate!!.equals(other.phvLicenseNumberExpiryDate!!, true)
        } catch (e: NullPointerException) {
            false
        }
    }

    override fun hashCode(): Int {
        // Upper-then-lower casing each character makes "ab12" and "AB12" hash alike, which keeps
        // hashes consistent with the case-insensitive equals; a null number hashes to 0.
        return driverDVLALicenseNumber?.map { Character.toLowerCase(Character.toUpperCase(it)) }?.hashCode() ?: 0
    }
}
