/*
 * Holds one date-and-time span as four Strings, set through a constructor and changeable
 * afterwards through setters.
 */
package com.dorrafen.driver.model;

public final class Exceptions {
    private String endDate;
    private String endTime;
    private String startDate;
    private String startTime;

    /**
     * Takes dates first, then times, which differs from field declaration order. All four are
     * Strings, so swapped arguments still compile. Declaring this constructor removes the default
     * no-arg one, so new Exceptions() does not compile.
     */
    public Exceptions(String startDate, String endDate, String startTime, String endTime) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
