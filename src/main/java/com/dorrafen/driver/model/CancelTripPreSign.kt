/*
 * Pairs a nullable reservation id with an untyped, initially empty document list.
 */
package com.dorrafen.driver.model

class CancelTripPreSign{
    var tripReservationId: Long ?= null
    var docsAry  = ArrayList<Any>()
}
