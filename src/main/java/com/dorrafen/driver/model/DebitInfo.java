/*
 * Carries two Strings for a debit account, last4 and sortCode, with a getter and setter for each.
 * Being Serializable, it can go through Java serialization as it stands.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class DebitInfo implements Serializable {
    private String last4;
    private String sortCode;

    public final String getLast4() {
        return this.last4;
    }

    public final String getSortCode() {
        return this.sortCode;
    }

    public final void setLast4(String last4) {
        this.last4 = last4;
    }

    public final void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }
}
