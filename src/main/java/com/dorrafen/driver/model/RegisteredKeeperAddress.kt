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
            // When city, postCode, address or street is null on either object,
            // that field never compares as equal.
            if (city?.equals(ref.city, true) == true) {
                if (postCode?.equals(ref.postCode, true) == true) {
                    if (address?.equals(ref.address, true) == true) {
                        if (street?.equals(ref.street, true) == true) {
                            isSame = true
                        }
                    }
                }
            }
        }
        return isSame
    }

    override fun hashCode(): Int {
        var result = 0
        for (field in arrayOf(city, postCode, address, street)) {
            result = 31 * result + (field?.map { Character.toLowerCase(Character.toUpperCase(it)) }?.hashCode() ?: 0)
        }
        return result
    }
}
