/*
 * Carries a driver's profile: name and contact details, birth and home addresses, licence and
 * insurance numbers, registration and status codes, and image references. It is a plain holder
 * with no logic. Every field except preferredLangIds starts as null, and dates of birth and expiry
 * are kept as unparsed strings.
 */
package com.dorrafen.driver.model

class DriverProfileDetails {
    var firstName: String? = null
    var lastName: String? = null
    var mobileNo: String? = null
    var emailId: String? = null
    var genderId: Int? = null
    /**
     * Starts as an empty list rather than null, so entries can be added without creating the list
     * first.
     */
    var preferredLangIds = ArrayList<String>()
    var dateOfBirth: String? = null
    var birthAddress: String? = null
    var birthStreet: String? = null
    var birthCity: String? = null
    var birthPostcode: String? = null
    var birthCountryId: Int? = null
    var homeStreet: String? = null
    var homeAddress: String? = null
    var homeCity: String? = null
    var homePostcode: String? = null
    var homeCountryId: Int? = null
    var locationId: Int? = null
    var driverDVLALicenseNumber: String? = null
    var driverNationalInsuranceNumber: String? = null
    var phvLicenseNumber: String? = null
    var phvLicenseNumberExpiryDate: String? = null
    var licencingAuthorityId: Int? = null
    var userStatus: Int? = null
    var registrationStatus: Int? = null
    var driverStatus: Int? = null
    var driverReferrerCode: String? = null
    var imageId: String? = null
    var profileImagePath: String? = null
    var countryCode: String? = null
    var driverCode: String? = null
    var homeTimeZone: String? = null
}
