/*
 * Gathers a driver's earning totals, card charges, last payment amount and date, registration date
 * and trip counts into one mutable holder with a getter and setter for each field. Money is held
 * as Double, counts as Integer and dates as strings. All ten fields start null and none is derived
 * from another here, so totalEarning is not checked against driverEarning, businessEarning or
 * myEarning.
 */
package com.dorrafen.driver.model.response;

public final class EarningSummaryResponse {

    private Double businessEarning;

    private Double cardCharges;

    private Double driverEarning;

    private Double lastAmountPaid;

    /**
     * Dates stay unparsed strings, so their format comes from whoever sets them.
     */
    private String lastDatePaid;

    private Double myEarning;

    private String registrationDate;

    /**
     * todaysTrips and totalTrips are set separately, and nothing relates one to the other.
     */
    private Integer todaysTrips;

    private Double totalEarning;

    private Integer totalTrips;

    public final Double getBusinessEarning() {
        return this.businessEarning;
    }

    public final Double getCardCharges() {
        return this.cardCharges;
    }

    public final Double getDriverEarning() {
        return this.driverEarning;
    }

    public final Double getLastAmountPaid() {
        return this.lastAmountPaid;
    }

    public final String getLastDatePaid() {
        return this.lastDatePaid;
    }

    public final Double getMyEarning() {
        return this.myEarning;
    }

    public final String getRegistrationDate() {
        return this.registrationDate;
    }

    public final Integer getTodaysTrips() {
        return this.todaysTrips;
    }

    public final Double getTotalEarning() {
        return this.totalEarning;
    }

    /**
     * Returns the boxed Integer, so a caller adding it to an int must handle null first or get a
     * NullPointerException.
     */
    public final Integer getTotalTrips() {
        return this.totalTrips;
    }

    public final void setBusinessEarning(Double businessEarning) {
        this.businessEarning = businessEarning;
    }

    public final void setCardCharges(Double cardCharges) {
        this.cardCharges = cardCharges;
    }

    public final void setDriverEarning(Double driverEarning) {
        this.driverEarning = driverEarning;
    }

    public final void setLastAmountPaid(Double lastAmountPaid) {
        this.lastAmountPaid = lastAmountPaid;
    }

    public final void setLastDatePaid(String lastDatePaid) {
        this.lastDatePaid = lastDatePaid;
    }

    public final void setMyEarning(Double myEarning) {
        this.myEarning = myEarning;
    }

    public final void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public final void setTodaysTrips(Integer todaysTrips) {
        this.todaysTrips = todaysTrips;
    }

    public final void setTotalEarning(Double totalEarning) {
        this.totalEarning = totalEarning;
    }

    public final void setTotalTrips(Integer totalTrips) {
        this.totalTrips = totalTrips;
    }
}
