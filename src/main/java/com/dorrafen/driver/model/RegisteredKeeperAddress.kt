package com.dorrafen.driver.model


class RegisteredKeeperAddress {
    var addressDetailId: Long? = null
    var city: String? = null
    var address: String? = null
    var postCode: String? = null
    var street: String? = null

    // Compares city, post code, address and street ignoring case; addressDetailId is not compared
    override fun equals(other: Any?): Boolean {
        var isSame = false
        if (other is RegisteredKeeperAddress) {
            val ref: RegisteredKeeperAddress = other
            // The !! operators throw NullPointerException when city, postCode, address or street
            // is null on either object. A null field therefore never compares as equal.
            if (city!!.equals(ref.city!!, true)) {
                if (postCode!!.equals(ref.postCode!!, true)) {
                    if (address!!.equals(ref.address!!, true)) {
                        if (street!!.equals(ref.street!!, true)) {
                            isSame = true
                        }
                    }
                }
            }
        }
        return isSame
    }
}
