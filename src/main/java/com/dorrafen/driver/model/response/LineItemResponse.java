/*
 * Describes one invoice line item: its id and name, type name, creation details, a count, a
 * request unit, and flags for whether charge and quantity requests are enabled. Every field is
 * boxed and null until set, and the accessors store and return values unchanged.
 */
package com.dorrafen.driver.model.response;

public final class LineItemResponse {
    private Integer count;
    private String createdBy;
    private String createdOn;
    /**
     * Both enable flags are boxed Booleans, so unboxing either one in a condition throws
     * NullPointerException while it is unset.
     */
    private Boolean enableForAddChargeRequestForStop;
    private Boolean enableQtyBaseRequest;
    private Integer invoiceLineItemId;
    private String invoiceLineItemName;
    /**
     * isDeactivated and isSystemPreDefined are Strings, not booleans. Their text is passed through
     * as it is, so callers must compare strings rather than test a flag.
     */
    private String isDeactivated;
    private String isSystemPreDefined;
    private String lineItemTypeName;
    private Integer requestUnit;

    public final Integer getCount() {
        return count;
    }

    public final String getCreatedBy() {
        return createdBy;
    }

    public final String getCreatedOn() {
        return createdOn;
    }

    public final Boolean getEnableForAddChargeRequestForStop() {
        return enableForAddChargeRequestForStop;
    }

    public final Boolean getEnableQtyBaseRequest() {
        return enableQtyBaseRequest;
    }

    public final Integer getInvoiceLineItemId() {
        return invoiceLineItemId;
    }

    public final String getInvoiceLineItemName() {
        return invoiceLineItemName;
    }

    public final String getLineItemTypeName() {
        return lineItemTypeName;
    }

    public final Integer getRequestUnit() {
        return requestUnit;
    }

    /**
     * Despite the is-prefix, this returns the stored String, possibly null, not a boolean.
     */
    public final String isDeactivated() {
        return isDeactivated;
    }

    public final String isSystemPreDefined() {
        return isSystemPreDefined;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * The setter name drops the is-prefix, so the accessor pair for this field is isDeactivated
     * and setDeactivated.
     */
    public final void setDeactivated(String isDeactivated) {
        this.isDeactivated = isDeactivated;
    }

    public final void setEnableForAddChargeRequestForStop(Boolean enableForAddChargeRequestForStop) {
        this.enableForAddChargeRequestForStop = enableForAddChargeRequestForStop;
    }

    public final void setEnableQtyBaseRequest(Boolean enableQtyBaseRequest) {
        this.enableQtyBaseRequest = enableQtyBaseRequest;
    }

    public final void setInvoiceLineItemId(Integer invoiceLineItemId) {
        this.invoiceLineItemId = invoiceLineItemId;
    }

    public final void setInvoiceLineItemName(String invoiceLineItemName) {
        this.invoiceLineItemName = invoiceLineItemName;
    }

    public final void setLineItemTypeName(String lineItemTypeName) {
        this.lineItemTypeName = lineItemTypeName;
    }

    public final void setRequestUnit(Integer requestUnit) {
        this.requestUnit = requestUnit;
    }

    /**
     * Pairs with isSystemPreDefined; like setDeactivated, it stores the raw String without
     * checking its value.
     */
    public final void setSystemPreDefined(String isSystemPreDefined) {
        this.isSystemPreDefined = isSystemPreDefined;
    }
}
