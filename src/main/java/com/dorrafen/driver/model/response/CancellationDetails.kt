/*
 * Serializable holder for trip cancellation data: reason id, reservation, proof image ids,
 * position, and a preset source and reason.
 */
package com.dorrafen.driver.model.response

import java.io.Serializable
import java.util.ArrayList

class CancellationDetails:Serializable{
    var tripCancelReasonId: Long? = null
    var tripReservationId: Long? = null
    var cancelProofImageIds = ArrayList<Long>()
    /**
     * Coordinates default to 0.0 rather than null.
     */
    var currentLong: Double? = 0.0
    var currentLat: Double? = 0.0
    var cancelSource: Long? = 3
    var cancelReason: String? = "Customer No Show Cancellation"

}
