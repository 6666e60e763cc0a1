/*
 * Flat record of one trip as exchanged with Gson: ids for the customer, driver, trip, trip
 * request, reservation and reservation driver; source and destination addresses, coordinates and
 * time zone strings; distance, eta and two rate values; date-time strings; and four Integer status
 * or type codes. It only stores and returns values: nothing here parses the times, checks the
 * coordinates or combines distance with the rates. Every field is a wrapper type and starts null,
 * so unboxing any getter result into a primitive throws NullPointerException when the key was
 * absent.
 */
package com.dorrafen.driver.model;

import com.google.gson.annotations.SerializedName;

public final class TripDetails {
   private Long customerId;
   private String destinationAddress;
   /**
    * Coordinates are single-precision Float; near 51 degrees a float step is 2^-18, about
    * 0.0000038 degrees, so values with more decimal places are rounded on storage.
    */
   private Float destinationLat;
   private Float destinationLong;
   /**
    * Time zones are free-text strings for the source and destination, not java.util.TimeZone
    * objects, and are not checked against known zone ids.
    */
   private String destinationTimeZone;
   /**
    * distance, minRate and ratePerMile are kept as given; no fare or minimum is applied inside
    * this class.
    */
   private Float distance;
   /**
    * driverId is separate from tripReservationDriverId; setting one does not fill the other.
    */
   private Long driverId;
   /**
    * Gson reads and writes this field under the JSON key eTA, while Java code reaches it as getEta
    * and setEta; renaming the field does not change the key.
    */
   @SerializedName("eTA")
   private Float eta;
   private Float minRate;
   private Float ratePerMile;
   private String sourceAddress;
   private Float sourceLat;
   private Float sourceLong;
   private String sourceTimeZone;
   /**
    * travelDateTime and tripReservationDateTime stay as raw strings with no format enforced here,
    * so ordering or comparing them needs parsing first.
    */
   private String travelDateTime;
   private Long tripId;
   private Long tripRequestId;
   private String tripReservationDateTime;
   private Long tripReservationDriverId;
   /**
    * The four Integer codes here and below are opaque numbers to this class; it neither validates
    * them nor maps them to names.
    */
   private Integer tripReservationDriverStatus;
   private Long tripReservationId;
   private Integer tripReservationStatus;
   private Integer tripReservationType;
   private Integer tripStatus;

   public final Long getCustomerId() {
      return this.customerId;
   }

   public final String getDestinationAddress() {
      return this.destinationAddress;
   }

   public final Float getDestinationLat() {
      return this.destinationLat;
   }

   public final Float getDestinationLong() {
      return this.destinationLong;
   }

   public final String getDestinationTimeZone() {
      return this.destinationTimeZone;
   }

   public final Float getDistance() {
      return this.distance;
   }

   public final Long getDriverId() {
      return this.driverId;
   }

   /**
    * Returns the value deserialized from the eTA key; null when the data omitted it.
    */
   public final Float getEta() {
      return this.eta;
   }

   public final Float getMinRate() {
      return this.minRate;
   }

   public final Float getRatePerMile() {
      return this.ratePerMile;
   }

   public final String getSourceAddress() {
      return this.sourceAddress;
   }

   public final Float getSourceLat() {
      return this.sourceLat;
   }

   public final Float getSourceLong() {
      return this.sourceLong;
   }

   public final String getSourceTimeZone() {
      return this.sourceTimeZone;
   }

   public final String getTravelDateTime() {
      return this.travelDateTime;
   }

   public final Long getTripId() {
      return this.tripId;
   }

   public final Long getTripRequestId() {
      return this.tripRequestId;
   }

   public final String getTripReservationDateTime() {
      return this.tripReservationDateTime;
   }

   public final Long getTripReservationDriverId() {
      return this.tripReservationDriverId;
   }

   public final Integer getTripReservationDriverStatus() {
      return this.tripReservationDriverStatus;
   }

   public final Long getTripReservationId() {
      return this.tripReservationId;
   }

   public final Integer getTripReservationStatus() {
      return this.tripReservationStatus;
   }

   public final Integer getTripReservationType() {
      return this.tripReservationType;
   }

   public final Integer getTripStatus() {
      return this.tripStatus;
   }

   public final void setCustomerId(Long customerId) {
      this.customerId = customerId;
   }

   public final void setDestinationAddress(String destinationAddress) {
      this.destinationAddress = destinationAddress;
   }

   public final void setDestinationLat(Float destinationLat) {
      this.destinationLat = destinationLat;
   }

   public final void setDestinationLong(Float destinationLong) {
      this.destinationLong = destinationLong;
   }

   public final void setDestinationTimeZone(String destinationTimeZone) {
      this.destinationTimeZone = destinationTimeZone;
   }

   public final void setDistance(Float distance) {
      this.distance = distance;
   }

   public final void setDriverId(Long driverId) {
      this.driverId = driverId;
   }

   public final void setEta(Float eta) {
      this.eta = eta;
   }

   public final void setMinRate(Float minRate) {
      this.minRate = minRate;
   }

   public final void setRatePerMile(Float ratePerMile) {
      this.ratePerMile = ratePerMile;
   }

   public final void setSourceAddress(String sourceAddress) {
      this.sourceAddress = sourceAddress;
   }

   public final void setSourceLat(Float sourceLat) {
      this.sourceLat = sourceLat;
   }

   public final void setSourceLong(Float sourceLong) {
      this.sourceLong = sourceLong;
   }

   public final void setSourceTimeZone(String sourceTimeZone) {
      this.sourceTimeZone = sourceTimeZone;
   }

   public final void setTravelDateTime(String travelDateTime) {
      this.travelDateTime = travelDateTime;
   }

   public final void setTripId(Long tripId) {
      this.tripId = tripId;
   }

   public final void setTripRequestId(Long tripRequestId) {
      this.tripRequestId = tripRequestId;
   }

   public final void setTripReservationDateTime(String tripReservationDateTime) {
      this.tripReservationDateTime = tripReservationDateTime;
   }

   public final void setTripReservationDriverId(Long tripReservationDriverId) {
      this.tripReservationDriverId = tripReservationDriverId;
   }

   public final void setTripReservationDriverStatus(Integer tripReservationDriverStatus) {
      this.tripReservationDriverStatus = tripReservationDriverStatus;
   }

   public final void setTripReservationId(Long tripReservationId) {
      this.tripReservationId = tripReservationId;
   }

   public final void setTripReservationStatus(Integer tripReservationStatus) {
      this.tripReservationStatus = tripReservationStatus;
   }

   public final void setTripReservationType(Integer tripReservationType) {
      this.tripReservationType = tripReservationType;
   }

   public final void setTripStatus(Integer tripStatus) {
      this.tripStatus = tripStatus;
   }
}
