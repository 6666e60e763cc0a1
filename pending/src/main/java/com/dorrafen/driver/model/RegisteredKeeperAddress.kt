package com.dorrafen.driver.model

import D6.n_2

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
            if (n_2.t(city!!, ref.city!!, true)) {
                if (n_2.t(postCode!!, ref.postCode!!, true)) {
                    if (n_2.t(address!!, ref.address!!, true)) {
                        if (n_2.t(street!!, ref.street!!, true)) {
                            isSame = true
                        }
                    }
                }
            }
        }
        return isSame
    }
}
