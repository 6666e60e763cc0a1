/*
 * Data class of a nullable travel time and reservation id; neither has a default, so callers must
 * pass both.
 */
package com.dorrafen.driver.model

data class ConnectingJobRequest (
var travelDateTime: String?,
var tripReservationId: Long?
        )
