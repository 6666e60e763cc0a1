/*
 * Serializable description of one stop: an address, its coordinates, a stop number and a
 * tripReservationStopId, plus two flags. The no-argument constructor sets both flags to FALSE, so
 * a fresh stop reads as not an airport stop and not edited while every other field is null.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class Stops implements Serializable {
   private String address;
   private Boolean airportStop;
   private Boolean isEdit;
   private Double lat;
   private Double lng;
   private Integer stopNo;
   private Long tripReservationStopId;

   /**
    * The flag defaults are set here rather than on the declarations; the setters still accept
    * null, so code unboxing getAirportStop or isEdit must handle null after a setter call.
    */
   public Stops() {
      this.airportStop = Boolean.FALSE;
      this.isEdit = Boolean.FALSE;
   }

   public final String getAddress() {
      return this.address;
   }

   public final Boolean getAirportStop() {
      return this.airportStop;
   }

   public final Double getLat() {
      return this.lat;
   }

   public final Double getLng() {
      return this.lng;
   }

   public final Integer getStopNo() {
      return this.stopNo;
   }

   public final Long getTripReservationStopId() {
      return this.tripReservationStopId;
   }

   public final Boolean isEdit() {
      return this.isEdit;
   }

   public final void setAddress(String address) {
      this.address = address;
   }

   public final void setAirportStop(Boolean airportStop) {
      this.airportStop = airportStop;
   }

   public final void setEdit(Boolean isEdit) {
      this.isEdit = isEdit;
   }

   public final void setLat(Double lat) {
      this.lat = lat;
   }

   public final void setLng(Double lng) {
      this.lng = lng;
   }

   public final void setStopNo(Integer stopNo) {
      this.stopNo = stopNo;
   }

   public final void setTripReservationStopId(Long tripReservationStopId) {
      this.tripReservationStopId = tripReservationStopId;
   }
}
