package com.dorrafen.driver.model

class DriverRegistrationDetails {
    var driverDetail: DriverDetail? = null
    var userGUID: String? = null
    var addressDetail: AddressDetail? = null
    var rightToWorkId: Int = 0
    var vehicleDetail: VehicleDetail? = null
    var bankAccountDetail: BankAccountDetail? = null
    var isTnCAccepted: String? = null

    companion object {
        private var mRegistrationDetails: DriverRegistrationDetails? = null
        fun getInstance(): DriverRegistrationDetails {
                if (mRegistrationDetails == null) {
                    mRegistrationDetails = DriverRegistrationDetails()
                }
                return mRegistrationDetails!!
            }
    }

    /**
     * Swaps in a fresh empty object. References taken from getInstance() before this call still hold
     * the old data.
     */
    fun clearInstance() {
        mRegistrationDetails = DriverRegistrationDetails()
    }
}
