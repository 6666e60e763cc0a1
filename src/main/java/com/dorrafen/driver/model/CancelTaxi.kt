/*
 * Mutable holder for a trip's cancel and give-back details; every scalar field is nullable and
 * stays null until a caller sets it.
 */
package com.dorrafen.driver.model

class CancelTaxi{
    var userId:Long ?= null
    var tripId:Long ?= null
    var tripReservationId:Long ?= null
    var tripStatus:Int ?= null
    var cancelReason:String ?= null
    var applyonCpanel:Boolean ?= null
    var applyonCustApp:Boolean ?= null
    var applyonDriverApp:Boolean ?= null
    var tripCancelReasonId:Long ?= null
    var tripGiveBackReasonId:Long ?= null
    var pTripGiveBackReasonId:Long ?= null
    var pTripReservationId:Long ?= null
    var giveBackReason:String ?= null
    var pGiveBackReason:String ?= null
    var currentLat:Double ?= null
    var currentLong:Double ?= null
    var cancelSource:Int ?= null
    /**
     * Starts as an empty list rather than null, so image ids can be added without a null check.
     */
    var cancelProofImageIds: ArrayList<Long> = ArrayList()
    var startTime:String ?= null
}
