package com.dorrafen.driver.model;

/**
 * Represents a date range for querying dashboard statistics.
 */
public final class DashboardData {

    /**
     * Both dates are plain strings. Nothing here checks their format or that fromDate is not after
     * toDate.
     */
    private String fromDate;
    private String toDate;

    /**
     * Returns the start date of the range.
     */
    public final String getFromDate() {
        return this.fromDate;
    }

    /**
     * Returns the end date of the range.
     */
    public final String getToDate() {
        return this.toDate;
    }

    /**
     * Sets the start date of the range.
     */
    public final void setFromDate(final String fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * Sets the end date of the range.
     */
    public final void setToDate(final String toDate) {
        this.toDate = toDate;
    }

}
