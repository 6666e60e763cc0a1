/*
 * Carries an offset, a limit and a search key; null arguments become 0, 100 and an empty string.
 */
package com.dorrafen.driver.model

import java.io.Serializable

class BrandRequest(offSet: Int ?= null, limit: Int?=null, searchKey: String?=null):Serializable {

    var offSet: Int = offSet ?: 0
    var limit: Int = limit ?: 100
    var searchKey : String?= searchKey ?: ""

}
