/*
 * Names a card to remove by creditCardDetailId together with three account-side ids.
 * b2BAccountDetailId and customerDetailId default to 0L, while driverDetailId and
 * creditCardDetailId start null, so an unset request reads 0 for the first two and null for the
 * last two.
 */
package com.dorrafen.driver.model.request;

/**
 * RemoveCardDetailRequest
 */

public final class RemoveCardDetailRequest {

    private Long b2BAccountDetailId = 0L;
    private Long customerDetailId = 0L;
    private Long driverDetailId;
    private Long creditCardDetailId;

    public Long getB2BAccountDetailId() {
        return b2BAccountDetailId;
    }

    public Long getCreditCardDetailId() {
        return creditCardDetailId;
    }

    public Long getCustomerDetailId() {
        return customerDetailId;
    }

    public Long getDriverDetailId() {
        return driverDetailId;
    }

    public void setB2BAccountDetailId(Long b2BAccountDetailId) {
        this.b2BAccountDetailId = b2BAccountDetailId;
    }

    public void setCreditCardDetailId(Long creditCardDetailId) {
        this.creditCardDetailId = creditCardDetailId;
    }

    public void setCustomerDetailId(Long customerDetailId) {
        this.customerDetailId = customerDetailId;
    }

    public void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }
}
