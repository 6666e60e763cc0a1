/*
 * Paged line-item search with an empty key, offset 0 and limit 100 by default.
 */
package com.dorrafen.driver.model.request

class LineItemRequest {
    var searchKey: String = ""
    var offset: Int? = 0
    var limit: Int? = 100
}
