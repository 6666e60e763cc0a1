package com.dorrafen.driver.model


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
            if (this.address!!.equals(detail.address!!, true)
                && this.postCode!!.equals(detail.postCode!!, true)
                && this.street!!.equals(detail.street!!, true)
                && this.city!!.equals(detail.city!!, true)
                && this.latitude === detail.latitude && this.longitude === detail.longitude){
                value = true
            }
        }

        return value
    }
}
