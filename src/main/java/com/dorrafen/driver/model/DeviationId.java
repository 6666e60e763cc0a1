/*
 * Wraps one boxed Integer, availabilityDeviationId, which stays null until its setter is called;
 * there is no other state or logic.
 */
package com.dorrafen.driver.model;

public final class DeviationId {
    private Integer availabilityDeviationId;

    public final Integer getAvailabilityDeviationId() {
        return this.availabilityDeviationId;
    }

    public final void setAvailabilityDeviationId(Integer availabilityDeviationId) {
        this.availabilityDeviationId = availabilityDeviationId;
    }
}
