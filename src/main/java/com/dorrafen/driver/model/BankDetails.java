/*
 * Holds one bank account record: account name and number, bank name, sort code, IBAN and SWIFT
 * codes, a payment mode string with a numeric payment type, whether this mode is preferred, and
 * ids for the account and bank detail records.
 */
package com.dorrafen.driver.model;

public final class BankDetails {
    private String accountName;
    /**
     * Account number and sort code are strings, which keeps any leading zeros; no format or length
     * check happens in this class.
     */
    private String accountNumber;
    /**
     * bankAccountId and bankDetailId are separate ids, both boxed Long and null until set.
     */
    private Long bankAccountId;
    private Long bankDetailId;
    private String bankName;
    private String ibancode;
    private String paymentMode;
    /**
     * A primitive int, so it reads 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
    private int paymentTypeId;
    /**
     * Boxed Boolean that is null when unset, so unboxing it directly throws NullPointerException;
     * Boolean.TRUE.equals treats null as not preferred.
     */
    private Boolean preferedPaymentMode;
    private String sortCode;
    private String swiftcode;

    public final String getAccountName() {
        return this.accountName;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final Long getBankAccountId() {
        return this.bankAccountId;
    }

    public final Long getBankDetailId() {
        return this.bankDetailId;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final String getIbancode() {
        return this.ibancode;
    }

    public final String getPaymentMode() {
        return this.paymentMode;
    }

    public final int getPaymentTypeId() {
        return this.paymentTypeId;
    }

    public final Boolean getPreferedPaymentMode() {
        return this.preferedPaymentMode;
    }

    public final String getSortCode() {
        return this.sortCode;
    }

    public final String getSwiftcode() {
        return this.swiftcode;
    }

    public final void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final void setBankAccountId(Long bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public final void setBankDetailId(Long bankDetailId) {
        this.bankDetailId = bankDetailId;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final void setIbancode(String ibancode) {
        this.ibancode = ibancode;
    }

    public final void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public final void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public final void setPreferedPaymentMode(Boolean preferedPaymentMode) {
        this.preferedPaymentMode = preferedPaymentMode;
    }

    public final void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public final void setSwiftcode(String swiftcode) {
        this.swiftcode = swiftcode;
    }
}
