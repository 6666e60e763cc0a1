/*
 * Wraps a list of Result entries with a status string; results start empty.
 */
package com.dorrafen.driver.model

class Address {


    var results: List<Result> = ArrayList()
    var status: String? = null
}
