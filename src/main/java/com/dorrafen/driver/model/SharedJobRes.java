/*
 * Splits a shared job into one source-or-destination point and a list of multi-stop points, both
 * of type SharedPassengerRes. It is serializable, and the getters return the stored objects
 * themselves.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class SharedJobRes implements Serializable {
    /**
     * Has no initializer, so getMultiStopPoints returns null until a list is set; it needs a null
     * check before iteration.
     */
    private ArrayList<SharedPassengerRes> multiStopPoints;
    private SharedPassengerRes sourceOrDestinationPoint;

    public final ArrayList<SharedPassengerRes> getMultiStopPoints() {
        return this.multiStopPoints;
    }

    public final SharedPassengerRes getSourceOrDestinationPoint() {
        return this.sourceOrDestinationPoint;
    }

    public final void setMultiStopPoints(ArrayList<SharedPassengerRes> multiStopPoints) {
        this.multiStopPoints = multiStopPoints;
    }

    public final void setSourceOrDestinationPoint(SharedPassengerRes sourceOrDestinationPoint) {
        this.sourceOrDestinationPoint = sourceOrDestinationPoint;
    }
}
