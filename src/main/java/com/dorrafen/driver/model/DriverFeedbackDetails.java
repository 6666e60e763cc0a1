/*
 * Carries one feedback record: ids for the customer, customer detail, feedback, trip and trip
 * payment, plus a timestamp String, a free-text note and a Float rating. All fields are boxed and
 * nullable. Nothing is validated, so no range is enforced on the rating.
 */
package com.dorrafen.driver.model;

public final class DriverFeedbackDetails {
    private Long customerDetailId;
    private Long customerFeedbackId;
    private Long customerId;
    private String feedbackDateTime;
    private String note;
    /**
     * Float keeps only about seven significant digits: 4.7f is held as about 4.6999998. Compare
     * ratings with a tolerance rather than ==, which on boxed Floats also compares references.
     */
    private Float rating;
    private Long tripId;
    private Long tripPaymentId;

    public final Long getCustomerDetailId() {
        return this.customerDetailId;
    }

    public final Long getCustomerFeedbackId() {
        return this.customerFeedbackId;
    }

    public final Long getCustomerId() {
        return this.customerId;
    }

    public final String getFeedbackDateTime() {
        return this.feedbackDateTime;
    }

    public final String getNote() {
        return this.note;
    }

    public final Float getRating() {
        return this.rating;
    }

    public final Long getTripId() {
        return this.tripId;
    }

    public final Long getTripPaymentId() {
        return this.tripPaymentId;
    }

    public final void setCustomerDetailId(Long customerDetailId) {
        this.customerDetailId = customerDetailId;
    }

    public final void setCustomerFeedbackId(Long customerFeedbackId) {
        this.customerFeedbackId = customerFeedbackId;
    }

    public final void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public final void setFeedbackDateTime(String feedbackDateTime) {
        this.feedbackDateTime = feedbackDateTime;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setRating(Float rating) {
        this.rating = rating;
    }

    public final void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public final void setTripPaymentId(Long tripPaymentId) {
        this.tripPaymentId = tripPaymentId;
    }
}
