/*
 * Holds one address result; its component and type lists default to empty, not null.
 */
package com.dorrafen.driver.model

class Result {
    var addressComponents: List<AddressComponent> = ArrayList()

    var formattedAddress: String? = null

    var geometry: Geometry? = null

    var placeId: String? = null

    var types: List<String> = ArrayList()
}
