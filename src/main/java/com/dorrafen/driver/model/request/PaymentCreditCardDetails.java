/*
 * Carries one stored card and its payment links: several ids, the holder name, card number and
 * expiry month and year, two further strings and two boolean switches. Values pass straight
 * through the getters and setters with no masking, formatting or checks.
 */
package com.dorrafen.driver.model.request;

/**
 * PaymentCreditCardDetails
 */

public final class PaymentCreditCardDetails {

    private Long paymentId;
    private Long customerPaymentId;
    private Long paymentTypeId;
    private String adminActivateToDriver;
    private String driverRegisteredCard;
    /**
     * The field has an is prefix, but its accessors are isRecurringPaymentAllowed and
     * setRecurringPaymentAllowed. Bean introspection therefore sees a property called
     * recurringPaymentAllowed. Renaming the field alone would not change that name; renaming the
     * accessors would.
     */
    private boolean isRecurringPaymentAllowed;
    /**
     * The same naming applies here: the accessors expose a property called preferedPaymentMode,
     * with that spelling, and it defaults to false.
     */
    private boolean isPreferedPaymentMode;
    private Long creditCardDetailId;
    /**
     * Stored as a String, so whatever digits or separators the caller supplies are kept as is.
     * Nothing validates the length or content.
     */
    private String creditCardNumber;
    private String creditCardHolderName;
    /**
     * Expiry month and year are separate strings, and no range check keeps the month within 1 to
     * 12.
     */
    private String validUpToMonth;
    private String validUpToYear;

    public String getAdminActivateToDriver() {
        return adminActivateToDriver;
    }

    public Long getCreditCardDetailId() {
        return creditCardDetailId;
    }

    public String getCreditCardHolderName() {
        return creditCardHolderName;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public Long getCustomerPaymentId() {
        return customerPaymentId;
    }

    public String getDriverRegisteredCard() {
        return driverRegisteredCard;
    }

    public Long getPaymentId() {
        return paymentId;
    }

    public Long getPaymentTypeId() {
        return paymentTypeId;
    }

    public String getValidUpToMonth() {
        return validUpToMonth;
    }

    public String getValidUpToYear() {
        return validUpToYear;
    }

    public boolean isPreferedPaymentMode() {
        return isPreferedPaymentMode;
    }

    public boolean isRecurringPaymentAllowed() {
        return isRecurringPaymentAllowed;
    }

    public void setAdminActivateToDriver(String adminActivateToDriver) {
        this.adminActivateToDriver = adminActivateToDriver;
    }

    public void setCreditCardDetailId(Long creditCardDetailId) {
        this.creditCardDetailId = creditCardDetailId;
    }

    public void setCreditCardHolderName(String creditCardHolderName) {
        this.creditCardHolderName = creditCardHolderName;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    public void setCustomerPaymentId(Long customerPaymentId) {
        this.customerPaymentId = customerPaymentId;
    }

    public void setDriverRegisteredCard(String driverRegisteredCard) {
        this.driverRegisteredCard = driverRegisteredCard;
    }

    public void setPaymentId(Long paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentTypeId(Long paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no this qualifier.
     */
    public void setPreferedPaymentMode(boolean preferedPaymentMode) {
        isPreferedPaymentMode = preferedPaymentMode;
    }

    public void setRecurringPaymentAllowed(boolean recurringPaymentAllowed) {
        isRecurringPaymentAllowed = recurringPaymentAllowed;
    }

    public void setValidUpToMonth(String validUpToMonth) {
        this.validUpToMonth = validUpToMonth;
    }

    public void setValidUpToYear(String validUpToYear) {
        this.validUpToYear = validUpToYear;
    }
}
