package com.dorrafen.driver.model

class AirportTripDetail {

    // Airport Detail
    var airportName: String? = null
    var airportCode: String? = null
    var aiportAddress: String? = null
    var airportPostCode: String? = null
    var aiportLat: Double? = null
    var airportLang: Double? = null
    var airportDetailId: Double? = null
    var deleted: Boolean? = false

    var checked: Boolean = false


    override fun toString(): String {
        // Returns the name alone, or an empty string when airportName is null.
        return airportName ?: ""
    }


}
