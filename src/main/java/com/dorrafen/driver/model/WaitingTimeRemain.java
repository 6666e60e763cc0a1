package com.dorrafen.driver.model;

/**
 * Unlike the vehicle classes, this one is not Serializable, so passing it through Java
 * serialization fails with NotSerializableException.
 */
public final class WaitingTimeRemain {
	
	private Long driverId;
	private Integer paymentMode;
	private Double tripFare;
	private Long tripRequestId;
	private Long tripReservationId;
	/**
	 * waitingTime is a primitive int and reads 0 when never set, while the other fields stay null
	 * until set. Unboxing a null getter such as getTripFare() into a double throws
	 * NullPointerException.
	 */
	private int waitingTime;
	
	/**
	 * @return the driverId
	 */
	public final Long getDriverId() {
		return driverId;
	}
	/**
	 * @return the paymentMode
	 */
	public final Integer getPaymentMode() {
		return paymentMode;
	}
	/**
	 * @return the tripFare
	 */
	public final Double getTripFare() {
		return tripFare;
	}
	/**
	 * @return the tripRequestId
	 */
	public final Long getTripRequestId() {
		return tripRequestId;
	}
	/**
	 * @return the tripReservationId
	 */
	public final Long getTripReservationId() {
		return tripReservationId;
	}
	/**
	 * @return the waitingTime
	 */
	public final int getWaitingTime() {
		return waitingTime;
	}
	/**
	 * @param driverId the driverId to set
	 */
	public final void setDriverId(Long driverId) {
		this.driverId = driverId;
	}
	/**
	 * @param paymentMode the paymentMode to set
	 */
	public final void setPaymentMode(Integer paymentMode) {
		this.paymentMode = paymentMode;
	}
	/**
	 * @param tripFare the tripFare to set
	 */
	public final void setTripFare(Double tripFare) {
		this.tripFare = tripFare;
	}
	/**
	 * @param tripRequestId the tripRequestId to set
	 */
	public final void setTripRequestId(Long tripRequestId) {
		this.tripRequestId = tripRequestId;
	}
	/**
	 * @param tripReservationId the tripReservationId to set
	 */
	public final void setTripReservationId(Long tripReservationId) {
		this.tripReservationId = tripReservationId;
	}
	/**
	 * @param waitingTime the waitingTime to set
	 */
	public final void setWaitingTime(int waitingTime) {
		this.waitingTime = waitingTime;
	}

	
}
