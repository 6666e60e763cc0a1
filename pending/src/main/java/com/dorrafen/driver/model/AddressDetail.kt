package com.dorrafen.driver.model

import D6.n_2

class AddressDetail {

    var addressDetailId: Long? = null
    var street: String? = null
    var address: String? = null
    var city: String? = null
    var postCode: String? = null
    var timeZone: String? = null
    var latitude: Double? = null
    var longitude: Double? = null

    /*
     * override equals method
     */
    override fun equals(other: Any?): Boolean {
        var value = false
        if (other is AddressDetail){
            val detail = other as AddressDetail

            // If any compared text field is null on either side, this throws NullPointerException
            // instead of returning false.
            if (n_2.t(this.address!!,detail.address!!,true)
                && n_2.t(this.postCode!!,detail.postCode!!,true)
                && n_2.t(this.street!!,detail.street!!,true)
                && n_2.t(this.city!!,detail.timeZone!!,true)
                && this.latitude === detail.latitude && this.longitude === detail.longitude){
                value = true
            }
        }

        return value
    }
}
