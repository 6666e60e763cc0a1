/*
 * Singleton holder for the user's profile fields, all nullable except userStatus, which starts at
 * 0. Every caller of getInstance shares the same object and reads or writes its fields directly.
 */
package com.dorrafen.driver.model

class MyProfileNonEditable private constructor() {
    var userId: Long? = null
    var firstName: String? = null
    var lastName: String? = null
    var mobileNo: String? = null
    var countryCode: String? = null
    var emailId: String? = null
    var addressId: Long? = null
    var address: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var timezone: String? = null
    var city: String? = null
    var postCode: String? = null
    var street: String? = null
    var imageId: Long? = null
    var imagePath: String? = null
    var driverId: Long? = null
    var driverCode: String? = null
    var userStatus: Short = 0
    var mimeType: String? = null

    companion object {
        @Volatile
        private var myProfileNonEditable: MyProfileNonEditable? = null
        @Synchronized
        fun getInstance(): MyProfileNonEditable {
            if (myProfileNonEditable == null) {
                myProfileNonEditable = MyProfileNonEditable()
            }
            return myProfileNonEditable as MyProfileNonEditable
        }
    }
}
