/*
 * Carries the ids and an optional type for an on-demand cancellation; both ids default to 0.
 */
package com.dorrafen.driver.model

class OnDemandCancel (val tripRequestId:Long = 0,
                      val tripRequestOfferId: Long = 0,
                      var type:String?=null)
