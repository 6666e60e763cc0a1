package com.dorrafen.driver.fragments

import com.dorrafen.driver.model.ConnectingJobResponse
import java.util.Comparator

// Orders jobs by the index of their booking position in positionOrder.
class BookingPositionComparatorFirst(private val positionOrder: MutableList<String>) :
    Comparator<ConnectingJobResponse> {
    /**
     * indexOf gives -1 for a position missing from positionOrder, so those jobs sort before every
     * listed one.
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
