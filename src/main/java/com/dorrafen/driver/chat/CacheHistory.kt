/*
 * Serializable paging holder: room id, offset "0" and limit "10" by default.
 */
package com.dorrafen.driver.chat

import java.io.Serializable

class CacheHistory : Serializable {
    var roomId: String? = null
    var offset: String = "0"
    var limit: String = "10"
    val searchKey: String = ""
    val cache: String = "true"
}
