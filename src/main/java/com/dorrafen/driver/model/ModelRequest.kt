package com.dorrafen.driver.model

import java.io.Serializable

class ModelRequest(vehicleBrandId: Long? = null, searchKey: String? = null, offSet: Int? = null, limit: Int? = null) : Serializable {
    /**
     * Unless given, a new request has vehicleBrandId 0, offSet 0 and limit 100. It is Serializable so it can
     * travel in an Intent or Bundle.
     */
    var vehicleBrandId: Long = vehicleBrandId ?: 0
    var searchKey: String? = searchKey ?: ""
    var offSet: Int = offSet ?: 0
    var limit: Int = limit ?: 100
}
