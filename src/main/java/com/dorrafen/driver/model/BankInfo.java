/*
 * Serializable holder for a bank account's holder name, account id, bank name, sort code, last4
 * string and a default-for-currency flag.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape, and adding or removing a field makes earlier serialized copies fail to deserialize
 * with InvalidClassException.
 */
public final class BankInfo implements Serializable {
    private String accountHolderName;
    private String accountId;
    private String bankName;
    /**
     * Boxed Boolean that stays null until set, so callers should not unbox it directly.
     */
    private Boolean defaultForCurrency;
    private String last4;
    private String sortCode;

    public final String getAccountHolderName() {
        return this.accountHolderName;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final Boolean getDefaultForCurrency() {
        return this.defaultForCurrency;
    }

    public final String getLast4() {
        return this.last4;
    }

    public final String getSortCode() {
        return this.sortCode;
    }

    public final void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final void setDefaultForCurrency(Boolean defaultForCurrency) {
        this.defaultForCurrency = defaultForCurrency;
    }

    public final void setLast4(String last4) {
        this.last4 = last4;
    }

    public final void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }
}
