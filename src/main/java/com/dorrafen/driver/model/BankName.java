/*
 * Serializable pairing of a bank detail id with a bank name; the id is a primitive int that reads
 * 0 until set.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class BankName implements Serializable {
    private int bankDetailId;
    private String bankName;

    public final int getBankDetailId() {
        return this.bankDetailId;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final void setBankDetailId(int bankDetailId) {
        this.bankDetailId = bankDetailId;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
