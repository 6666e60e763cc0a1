/*
 * Pairs a nullable reservation id with an initially empty, untyped list of document paths.
 */
package com.dorrafen.driver.model

class CancelTripUpdate{
    var tripReservationId: Long ?= null
    var docsPathAry  = ArrayList<Any>()
}
