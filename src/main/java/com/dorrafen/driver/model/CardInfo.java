package com.dorrafen.driver.model;

import java.io.Serializable;

/**
 * Card information for a saved payment method.
 */
public final class CardInfo implements Serializable {

    /**
     * There is no constructor, so every field is null until its setter runs. Setters store values
     * as given, with no format or length check.
     */
    private String brand;
    /**
     * Boxed and nullable, unlike the primitive creditCardDetailId in CardDetails. Unboxing an
     * unset value throws NullPointerException.
     */
    private Long creditCardDetailId;
    /**
     * Month and year are held as separate strings and are not parsed or validated here.
     */
    private String exp_month;
    private String exp_year;
    private String last4;

    /**
     * Returns the card brand.
     */
    public final String getBrand() {
        return this.brand;
    }

    /**
     * Returns the associated credit card detail identifier.
     */
    public final Long getCreditCardDetailId() {
        return this.creditCardDetailId;
    }

    /**
     * Returns the card expiry month.
     */
    public final String getExp_month() {
        return this.exp_month;
    }

    /**
     * Returns the card expiry year.
     */
    public final String getExp_year() {
        return this.exp_year;
    }

    /**
     * Returns the last four digits of the card number.
     */
    public final String getLast4() {
        return this.last4;
    }

    /**
     * Sets the card brand.
     */
    public final void setBrand(final String brand) {
        this.brand = brand;
    }

    /**
     * Sets the associated credit card detail identifier.
     */
    public final void setCreditCardDetailId(final Long creditCardDetailId) {
        this.creditCardDetailId = creditCardDetailId;
    }

    /**
     * Sets the card expiry month.
     */
    public final void setExp_month(final String exp_month) {
        this.exp_month = exp_month;
    }

    /**
     * Sets the card expiry year.
     */
    public final void setExp_year(final String exp_year) {
        this.exp_year = exp_year;
    }

    /**
     * Sets the last four digits of the card number.
     */
    public final void setLast4(final String last4) {
        this.last4 = last4;
    }
}
