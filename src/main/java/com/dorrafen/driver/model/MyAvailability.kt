/*
 * Holds availability and deviation lists, each starting empty; the explicit accessors only read or
 * store the field.
 */
package com.dorrafen.driver.model

class MyAvailability {
    var availability: List<Availability> = ArrayList()
        get() = field
        set(value) {
            field = value
        }

    var availabilityDeviation: List<AvailabilityDeviation> = ArrayList()
        get() = field
        set(value) {
            field = value
        }
}
