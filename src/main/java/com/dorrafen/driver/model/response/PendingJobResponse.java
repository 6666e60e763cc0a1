/*
 * Mutable holder describing one pending trip job: booking and reservation ids, pickup and drop
 * addresses with coordinates, fare, payment and display flags. Each field is reached only through
 * its own getter and setter. No method reads another field or checks a value, so callers must
 * handle any field being null, and every setter simply overwrites the stored reference. Two fields
 * start with defaults and the rest start null.
 */
package com.dorrafen.driver.model.response;

public final class PendingJobResponse {

    private Boolean airportTrip;
    private String b2BCompanyName;
    private String bookingId;
    private Integer cancelSource;
    private Integer count;
    private String destinationAddress;
    /**
     * Latitude and longitude are separate boxed doubles, and nothing requires both to be set
     * together, so a pair can be half null.
     */
    private Double destinationLat;
    private Double destinationLong;
    private Double distance;
    /**
     * This is a Float, unlike the Double distance and coordinates, so a value assigned from a
     * double needs a cast and keeps only about seven significant digits.
     */
    private Float estimatedDriverTripFare;
    /**
     * It starts at 0 rather than null, so a fresh instance reports zero stops. Calling
     * setNoOfStops(null) replaces that default, and unboxing a later getNoOfStops() to int would
     * then throw NullPointerException.
     */
    private Integer noOfStops = 0;
    private String paymentMode;
    private Long paymentModeId;
    private Boolean pickedFromPool;
    /**
     * It starts as Boolean.FALSE, so getSharedBooking() on a new instance is false, not null. As
     * with noOfStops, the setter accepts null and undoes that default.
     */
    private Boolean sharedBooking = Boolean.FALSE;
    private Boolean showB2BNameToDriver;
    private Boolean showBookingTermsConditionsToDriver;
    private String sourceAddress;
    /**
     * As with the destination pair, sourceLat and sourceLong are independent, and an unset Double
     * stays null instead of 0.0.
     */
    private Double sourceLat;
    private Double sourceLong;
    /**
     * The time zone is kept as an unparsed string, and this class applies it to none of the
     * date-time fields.
     */
    private String sourceTimeZone;
    /**
     * travelDateTime and travelDateTimeStr are both plain strings, and no method parses, formats
     * or keeps them in step.
     */
    private String travelDateTime;
    private String travelDateTimeStr;
    private String tripDirection;
    private Long tripPaymentId;
    /**
     * tripRequestId, tripReservationId and tripPaymentId are boxed Long ids that are null when not
     * set, and nothing checks that they refer to the same trip.
     */
    private Long tripRequestId;
    private Long tripReservationId;
    /**
     * Reservation status and trip status are raw Integer codes, and this class defines no meaning
     * for their values.
     */
    private Integer tripReservationStatus;
    private Integer tripStatus;
    /**
     * uTCTravelDateTime and utctravelDateTime differ only in letter case, yet they are two
     * separate fields with separate accessors, so a value set through one pair is never visible
     * through the other.
     */
    private String uTCTravelDateTime;
    private String utctravelDateTime;

    public final Boolean getAirportTrip() {
        return this.airportTrip;
    }

    public final String getB2BCompanyName() {
        return this.b2BCompanyName;
    }

    public final String getBookingId() {
        return this.bookingId;
    }

    public final Integer getCancelSource() {
        return this.cancelSource;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final String getDestinationAddress() {
        return this.destinationAddress;
    }

    public final Double getDestinationLat() {
        return this.destinationLat;
    }

    public final Double getDestinationLong() {
        return this.destinationLong;
    }

    public final Double getDistance() {
        return this.distance;
    }

    public final Float getEstimatedDriverTripFare() {
        return this.estimatedDriverTripFare;
    }

    /**
     * This returns 0 for a new instance because of the field initialiser, or otherwise whatever
     * was last passed to setNoOfStops, null included.
     */
    public final Integer getNoOfStops() {
        return this.noOfStops;
    }

    public final String getPaymentMode() {
        return this.paymentMode;
    }

    public final Long getPaymentModeId() {
        return this.paymentModeId;
    }

    public final Boolean getPickedFromPool() {
        return this.pickedFromPool;
    }

    public final Boolean getSharedBooking() {
        return this.sharedBooking;
    }

    public final Boolean getShowB2BNameToDriver() {
        return this.showB2BNameToDriver;
    }

    public final Boolean getShowBookingTermsConditionsToDriver() {
        return this.showBookingTermsConditionsToDriver;
    }

    public final String getSourceAddress() {
        return this.sourceAddress;
    }

    public final Double getSourceLat() {
        return this.sourceLat;
    }

    public final Double getSourceLong() {
        return this.sourceLong;
    }

    public final String getSourceTimeZone() {
        return this.sourceTimeZone;
    }

    public final String getTravelDateTime() {
        return this.travelDateTime;
    }

    public final String getTravelDateTimeStr() {
        return this.travelDateTimeStr;
    }

    public final String getTripDirection() {
        return this.tripDirection;
    }

    public final Long getTripPaymentId() {
        return this.tripPaymentId;
    }

    public final Long getTripRequestId() {
        return this.tripRequestId;
    }

    public final Long getTripReservationId() {
        return this.tripReservationId;
    }

    public final Integer getTripReservationStatus() {
        return this.tripReservationStatus;
    }

    public final Integer getTripStatus() {
        return this.tripStatus;
    }

    /**
     * This reads uTCTravelDateTime, while getUtctravelDateTime reads the other field, so use the
     * getter that matches the setter that was called.
     */
    public final String getUTCTravelDateTime() {
        return this.uTCTravelDateTime;
    }

    public final String getUtctravelDateTime() {
        return this.utctravelDateTime;
    }

    public final void setAirportTrip(Boolean airportTrip) {
        this.airportTrip = airportTrip;
    }

    public final void setB2BCompanyName(String b2BCompanyName) {
        this.b2BCompanyName = b2BCompanyName;
    }

    public final void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public final void setCancelSource(Integer cancelSource) {
        this.cancelSource = cancelSource;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public final void setDestinationLat(Double destinationLat) {
        this.destinationLat = destinationLat;
    }

    public final void setDestinationLong(Double destinationLong) {
        this.destinationLong = destinationLong;
    }

    public final void setDistance(Double distance) {
        this.distance = distance;
    }

    public final void setEstimatedDriverTripFare(Float estimatedDriverTripFare) {
        this.estimatedDriverTripFare = estimatedDriverTripFare;
    }

    public final void setNoOfStops(Integer noOfStops) {
        this.noOfStops = noOfStops;
    }

    public final void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public final void setPaymentModeId(Long paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public final void setPickedFromPool(Boolean pickedFromPool) {
        this.pickedFromPool = pickedFromPool;
    }

    /**
     * This stores the reference as given, so passing null makes getSharedBooking() return null
     * instead of the initial FALSE.
     */
    public final void setSharedBooking(Boolean sharedBooking) {
        this.sharedBooking = sharedBooking;
    }

    public final void setShowB2BNameToDriver(Boolean showB2BNameToDriver) {
        this.showB2BNameToDriver = showB2BNameToDriver;
    }

    public final void setShowBookingTermsConditionsToDriver(Boolean showBookingTermsConditionsToDriver) {
        this.showBookingTermsConditionsToDriver = showBookingTermsConditionsToDriver;
    }

    public final void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public final void setSourceLat(Double sourceLat) {
        this.sourceLat = sourceLat;
    }

    public final void setSourceLong(Double sourceLong) {
        this.sourceLong = sourceLong;
    }

    public final void setSourceTimeZone(String sourceTimeZone) {
        this.sourceTimeZone = sourceTimeZone;
    }

    public final void setTravelDateTime(String travelDateTime) {
        this.travelDateTime = travelDateTime;
    }

    public final void setTravelDateTimeStr(String travelDateTimeStr) {
        this.travelDateTimeStr = travelDateTimeStr;
    }

    public final void setTripDirection(String tripDirection) {
        this.tripDirection = tripDirection;
    }

    public final void setTripPaymentId(Long tripPaymentId) {
        this.tripPaymentId = tripPaymentId;
    }

    public final void setTripRequestId(Long tripRequestId) {
        this.tripRequestId = tripRequestId;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public final void setTripReservationStatus(Integer tripReservationStatus) {
        this.tripReservationStatus = tripReservationStatus;
    }

    public final void setTripStatus(Integer tripStatus) {
        this.tripStatus = tripStatus;
    }

    /**
     * This writes only uTCTravelDateTime, and setUtctravelDateTime writes the lower-case field.
     */
    public final void setUTCTravelDateTime(String uTCTravelDateTime) {
        this.uTCTravelDateTime = uTCTravelDateTime;
    }

    public final void setUtctravelDateTime(String utctravelDateTime) {
        this.utctravelDateTime = utctravelDateTime;
    }
}
