package com.dorrafen.driver.model;

/**
 * Like WaitingTimeRemain, this class is not Serializable.
 */
public final class WaitingTimeReq {
	
	private Long driverDetailId;
	private Long driverId;
	/**
	 * Every new instance starts with limit at 100 and offSet at 0. Passing null to either setter
	 * stores null rather than restoring the default. No range is checked, so zero or negative
	 * values pass through unchanged.
	 */
	private Integer limit = 100;
	private Integer offSet = 0;
	private Long tripRequestOfferId;
	private Long tripReservationId;
	/**
	 * @return the driverDetailId
	 */
	public final Long getDriverDetailId() {
		return driverDetailId;
	}
	/**
	 * @return the driverId
	 */
	public final Long getDriverId() {
		return driverId;
	}
	/**
	 * @return the limit
	 */
	public final Integer getLimit() {
		return limit;
	}
	/**
	 * @return the offSet
	 */
	public final Integer getOffSet() {
		return offSet;
	}
	/**
	 * @return the tripRequestOfferId
	 */
	public final Long getTripRequestOfferId() {
		return tripRequestOfferId;
	}
	/**
	 * @return the tripReservationId
	 */
	public final Long getTripReservationId() {
		return tripReservationId;
	}
	/**
	 * @param driverDetailId the driverDetailId to set
	 */
	public final void setDriverDetailId(Long driverDetailId) {
		this.driverDetailId = driverDetailId;
	}
	/**
	 * @param driverId the driverId to set
	 */
	public final void setDriverId(Long driverId) {
		this.driverId = driverId;
	}
	/**
	 * @param limit the limit to set
	 */
	public final void setLimit(Integer limit) {
		this.limit = limit;
	}
	/**
	 * @param offSet the offSet to set
	 */
	public final void setOffSet(Integer offSet) {
		this.offSet = offSet;
	}
	/**
	 * @param tripRequestOfferId the tripRequestOfferId to set
	 */
	public final void setTripRequestOfferId(Long tripRequestOfferId) {
		this.tripRequestOfferId = tripRequestOfferId;
	}
	/**
	 * @param tripReservationId the tripReservationId to set
	 */
	public final void setTripReservationId(Long tripReservationId) {
		this.tripReservationId = tripReservationId;
	}
	

}
