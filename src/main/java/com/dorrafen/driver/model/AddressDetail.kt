/*
 * Holds one address with coordinates and defines equality over address, postCode, street, city,
 * latitude and longitude, leaving addressDetailId and timeZone out. hashCode folds the same six
 * fields, so objects that compare equal hash alike.
 */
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

            // Text fields are compared ignoring case; a null field only matches a null field.
            if (this.address.equals(detail.address, true)
                && this.postCode.equals(detail.postCode, true)
                && this.street.equals(detail.street, true)
                && this.city.equals(detail.city, true)
                && this.latitude == detail.latitude && this.longitude == detail.longitude){
                value = true
            }
        }

        return value
    }

    override fun hashCode(): Int {
        var result = foldHash(address)
        result = 31 * result + foldHash(postCode)
        result = 31 * result + foldHash(street)
        result = 31 * result + foldHash(city)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }

    /**
     * Each character is uppercased and then lowercased before hashing, so strings differing only
     * in case hash the same, matching the ignore-case comparison in equals; "Ab" and "aB" both
     * give 31*97+98 = 3105.
     */
    private fun foldHash(s: String?): Int =
        s?.fold(0) { h, c -> 31 * h + Character.toLowerCase(Character.toUpperCase(c)).hashCode() } ?: 0
}
