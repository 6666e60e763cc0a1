/*
 * Groups a list of BankInfo entries, one CardInfo and one DebitInfo in a serializable object. The
 * getters return the stored objects themselves, so a caller's changes to them show up here. Java
 * serialization of an instance succeeds only if those referenced types are serializable too.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class PaymentInfo implements Serializable {
    /**
     * Starts as an empty list, so a fresh instance returns an empty list rather than null;
     * setConnectedAccount can still replace it with null.
     */
    private ArrayList<BankInfo> connectedAccount = new ArrayList<>();
    private CardInfo creditCardDetail;
    private DebitInfo directDebitAccount;

    public final ArrayList<BankInfo> getConnectedAccount() {
        return connectedAccount;
    }

    public final CardInfo getCreditCardDetail() {
        return creditCardDetail;
    }

    public final DebitInfo getDirectDebitAccount() {
        return directDebitAccount;
    }

    public final void setConnectedAccount(ArrayList<BankInfo> connectedAccount) {
        this.connectedAccount = connectedAccount;
    }

    public final void setCreditCardDetail(CardInfo creditCardDetail) {
        this.creditCardDetail = creditCardDetail;
    }

    public final void setDirectDebitAccount(DebitInfo directDebitAccount) {
        this.directDebitAccount = directDebitAccount;
    }
}
