/*
 * Holds the expiry state of one document: whether it is available, its expiration date as text, a
 * day count, and a change request detail. Every field starts null and changes only through its
 * setter.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class ExpiryData implements Serializable {

    /**
     * Serializing an instance also serializes the object this refers to when it is non-null, so
     * that type must be serializable too.
     */
    private ChangeRequestDetail changeRequestDetail;
    private Boolean documentAvailable;
    /**
     * Kept as text. Nothing here parses it or keeps it consistent with numberOfDaysForExpiration.
     */
    private String expirationDate;
    private Integer numberOfDaysForExpiration;

    public final ChangeRequestDetail getChangeRequestDetail() {
        return changeRequestDetail;
    }

    public final Boolean getDocumentAvailable() {
        return documentAvailable;
    }

    public final String getExpirationDate() {
        return expirationDate;
    }

    public final Integer getNumberOfDaysForExpiration() {
        return numberOfDaysForExpiration;
    }

    public final void setChangeRequestDetail(ChangeRequestDetail changeRequestDetail) {
        this.changeRequestDetail = changeRequestDetail;
    }

    public final void setDocumentAvailable(Boolean documentAvailable) {
        this.documentAvailable = documentAvailable;
    }

    public final void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public final void setNumberOfDaysForExpiration(Integer numberOfDaysForExpiration) {
        this.numberOfDaysForExpiration = numberOfDaysForExpiration;
    }

}
