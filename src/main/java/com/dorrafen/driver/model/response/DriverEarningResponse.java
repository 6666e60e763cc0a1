/*
 * Carries three earning figures as boxed doubles, with a getter and setter for each: business
 * earning, card charges and driver earning. Each starts null, and nothing here computes one from
 * the others.
 */
package com.dorrafen.driver.model.response;

public final class DriverEarningResponse {
    private Double businessEarning;

    private Double cardCharges;

    private Double driverEarning;
    public final Double getBusinessEarning() {
        return this.businessEarning;
    }

    public final Double getCardCharges() {
        return this.cardCharges;
    }

    public final Double getDriverEarning() {
        return this.driverEarning;
    }
    /**
     * Accepts null, and unboxing a null getter result throws NullPointerException.
     */
    public final void setBusinessEarning(Double businessEarning) {
        this.businessEarning = businessEarning;
    }

    public final void setCardCharges(Double cardCharges) {
        this.cardCharges = cardCharges;
    }

    public final void setDriverEarning(Double driverEarning) {
        this.driverEarning = driverEarning;

    }
}
