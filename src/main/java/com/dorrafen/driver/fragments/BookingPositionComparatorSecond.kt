package com.dorrafen.driver.fragments

import com.dorrafen.driver.model.ConnectingJobResponse
import java.util.Comparator

// Orders jobs by the index of their booking position in positionOrder.
class BookingPositionComparatorSecond(private val positionOrder: MutableList<String>) :
    Comparator<ConnectingJobResponse> {
    /**
     * Unlisted booking positions get index -1 and come first; listed ones follow their order in
     * positionOrder.
     */
    override fun compare(o: ConnectingJobResponse, o1: ConnectingJobResponse): Int {
        return compareValues(
            positionOrder.indexOf(
                o.bookingPosition
            ),
            positionOrder.indexOf(o1.bookingPosition)
        )
    }
}
