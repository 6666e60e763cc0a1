package com.dorrafen.driver.model;

/**
 * Represents saved card or bank account details for the driver.
 */
public final class CardDetails {
    /**
     * Every final field is fixed here and the class has no setters, so an instance built by this
     * constructor returns empty strings and a bankDetailId of 0 from its getters, never null.
     */
    public CardDetails(){
        this.creditCardNo = "";
        this.creditCardExpiryDate = "";
        this.cardType = "";
        this.accountName = "";
        this.paymentMode = "";
        this.bankName = "";
        this.bankDetailId = 0L;
        this.swiftcode = "";
        this.ibancode = "";
        this.accountNumber = "";
        this.stripeAccountID = "";
        this.stripePaymentMethodId = "";
        this.stripePaymentToken = "";
        this.stripeCustomerID = "";
        this.sortCode = "";
    }
    /**
     * Not final and never assigned in this class, so it keeps the Java default of 0. The same
     * holds for defaultCardOrAccount, paymentId, paymentTypeId and the other boolean flags, which
     * stay false.
     */
    private long creditCardDetailId;

    private final String creditCardNo;

    private final String creditCardExpiryDate;

    private final String cardType;

    private final String accountName;

    private final String paymentMode;

    private boolean defaultCardOrAccount;

    private long paymentId;

    private final String bankName;

    /**
     * Boxed, unlike the primitive ids, but set to 0L by the constructor, so unboxing the getter's
     * result does not throw for a constructor-built instance.
     */
    private final Long bankDetailId;

    private final String swiftcode;

    private final String ibancode;

    private final String accountNumber;

    private int paymentTypeId;

    private final String stripeAccountID;

    private final String stripePaymentMethodId;

    private final String stripePaymentToken;

    private final String stripeCustomerID;

    private final String sortCode;

    private boolean recurringPaymentAllowed;

    private boolean scaMigrated;

    private boolean preferedPaymentMode;

    /**
     * Returns the cardholder or account name.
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
    public final Long getBankDetailId() {
        // Returns the boxed value. DcBankAdd holds its bankDetailId as a String, so convert
        // explicitly when moving values between the two.
        return this.bankDetailId;
    }

    /**
     * Returns the bank name.
     */
    public final String getBankName() {
        return this.bankName;
    }

    /**
     * Returns the card type.
     */
    public final String getCardType() {
        return this.cardType;
    }

    /**
     * Returns the credit card detail identifier.
     */
    public final long getCreditCardDetailId() {
        return this.creditCardDetailId;
    }

    /**
     * Returns the credit card expiry date.
     */
    public final String getCreditCardExpiryDate() {
        return this.creditCardExpiryDate;
    }

    /**
     * Returns the credit card number.
     */
    public final String getCreditCardNo() {
        return this.creditCardNo;
    }

    /**
     * Returns true if this is the default card or account.
     */
    public final boolean getDefaultCardOrAccount() {
        return this.defaultCardOrAccount;
    }

    /**
     * Returns the IBAN code.
     */
    public final String getIbancode() {
        return this.ibancode;
    }

    /**
     * Returns the payment identifier.
     */
    public final long getPaymentId() {
        return this.paymentId;
    }

    /**
     * Returns the payment mode.
     */
    public final String getPaymentMode() {
        return this.paymentMode;
    }

    /**
     * Returns the payment type identifier.
     */
    public final int getPaymentTypeId() {
        return this.paymentTypeId;
    }

    /**
     * Returns true if this is the preferred payment mode.
     */
    public final boolean getPreferedPaymentMode() {
        return this.preferedPaymentMode;
    }

    /**
     * Returns true if recurring payments are allowed.
     */
    public final boolean getRecurringPaymentAllowed() {
        return this.recurringPaymentAllowed;
    }

    /**
     * Returns true if SCA has been migrated.
     */
    public final boolean getScaMigrated() {
        return this.scaMigrated;
    }

    /**
     * Returns the sort code.
     */
    public final String getSortCode() {
        return this.sortCode;
    }

    /**
     * Returns the Stripe account identifier.
     */
    public final String getStripeAccountID() {
        return this.stripeAccountID;
    }

    /**
     * Returns the Stripe customer identifier.
     */
    public final String getStripeCustomerID() {
        return this.stripeCustomerID;
    }

    /**
     * Returns the Stripe payment method identifier.
     */
    public final String getStripePaymentMethodId() {
        return this.stripePaymentMethodId;
    }

    /**
     * Returns the Stripe payment token.
     */
    public final String getStripePaymentToken() {
        return this.stripePaymentToken;
    }

    /**
     * Returns the SWIFT code.
     */
    public final String getSwiftcode() {
        return this.swiftcode;
    }
}
