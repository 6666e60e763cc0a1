package com.dorrafen.driver.model;

import java.io.Serializable;

/**
 * Represents bank account details for a driver's payment method.
 */
public final class DcBankAdd implements Serializable {

    /**
     * There is no constructor, so every field is null until its setter runs, and values are stored
     * without format checks.
     */
    private String accountName;
    private String accountNumber;
    /**
     * A String here, whereas CardDetails holds bankDetailId as a Long; convert explicitly when
     * moving a value between them.
     */
    private String bankDetailId;
    /**
     * Boxed Integer and null until set, unlike the primitive int paymentTypeId in CardDetails.
     */
    private Integer paymentTypeId;
    private String sortCode;

    /**
     * Returns the bank account holder name.
     */
    public final String getAccountName() {
        return this.accountName;
    }

    /**
     * Returns the bank account number.
     */
    public final String getAccountNumber() {
        return this.accountNumber;
    }

    /**
     * Returns the bank detail identifier.
     */
    public final String getBankDetailId() {
        return this.bankDetailId;
    }

    /**
     * Returns the payment type identifier.
     */
    public final Integer getPaymentTypeId() {
        return this.paymentTypeId;
    }

    /**
     * Returns the bank sort code.
     */
    public final String getSortCode() {
        return this.sortCode;
    }

    /**
     * Sets the bank account holder name.
     */
    public final void setAccountName(final String accountName) {
        this.accountName = accountName;
    }

    /**
     * Sets the bank account number.
     */
    public final void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Sets the bank detail identifier.
     */
    public final void setBankDetailId(final String bankDetailId) {
        this.bankDetailId = bankDetailId;
    }

    /**
     * Sets the payment type identifier.
     */
    public final void setPaymentTypeId(final Integer paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    /**
     * Sets the bank sort code.
     */
    public final void setSortCode(final String sortCode) {
        this.sortCode = sortCode;
    }

}
