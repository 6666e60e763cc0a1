package com.dorrafen.driver.model

import java.io.Serializable

class ModelRequest(vehicleBrandId: Long? = null, searchKey: String? = null, offSet: Int? = null, limit: Int? = null) : Serializable {
    /**
     * A new request has vehicleBrandId 0, offSet 0 and limit 100. It is Serializable so it can
     * travel in an Intent or Bundle.
     */
    var vehicleBrandId: Long = 0
    var searchKey: String? = ""
    var offSet: Int = 0
    var limit: Int = 100
}
