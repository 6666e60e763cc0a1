/*
 * Request body for a trip status: the trip and driver detail ids, the Integer tripStatus, a cancel
 * reason, a start time string and the current position and time zone. The position can be sent two
 * ways, as currentLat and currentLong strings or as a Location object, and the class keeps them
 * independent, so setting one form leaves the other unchanged.
 */
package com.dorrafen.driver.model;

public final class TripStatusRequest {
   private String cancelReason;
   /**
    * Coordinates are strings here, unlike the Double and Float coordinates elsewhere in this
    * package, so a Double must be turned into text first, e.g. Double.toString(51.5) gives 51.5.
    */
   private String currentLat;
   private Location currentLocation;
   private String currentLong;
   private String currentTimeZone;
   private Long driverDetailId;
   private String startTime;
   private Long tripId;
   private Integer tripStatus;

   public final String getCancelReason() {
      return this.cancelReason;
   }

   public final String getCurrentLat() {
      return this.currentLat;
   }

   public final Location getCurrentLocation() {
      return this.currentLocation;
   }

   public final String getCurrentLong() {
      return this.currentLong;
   }

   public final String getCurrentTimeZone() {
      return this.currentTimeZone;
   }

   public final Long getDriverDetailId() {
      return this.driverDetailId;
   }

   public final String getStartTime() {
      return this.startTime;
   }

   public final Long getTripId() {
      return this.tripId;
   }

   public final Integer getTripStatus() {
      return this.tripStatus;
   }

   public final void setCancelReason(String cancelReason) {
      this.cancelReason = cancelReason;
   }

   public final void setCurrentLat(String currentLat) {
      this.currentLat = currentLat;
   }

   public final void setCurrentLocation(Location currentLocation) {
      this.currentLocation = currentLocation;
   }

   public final void setCurrentLong(String currentLong) {
      this.currentLong = currentLong;
   }

   public final void setCurrentTimeZone(String currentTimeZone) {
      this.currentTimeZone = currentTimeZone;
   }

   public final void setDriverDetailId(Long driverDetailId) {
      this.driverDetailId = driverDetailId;
   }

   public final void setStartTime(String startTime) {
      this.startTime = startTime;
   }

   public final void setTripId(Long tripId) {
      this.tripId = tripId;
   }

   public final void setTripStatus(Integer tripStatus) {
      this.tripStatus = tripStatus;
   }
}
