package com.dorrafen.driver.model;

import java.io.Serializable;

public final class VehicleType implements Serializable {
	/**
	 * This is a primitive int, so an instance whose id was never set reports 0, and 0 cannot be
	 * told apart from an unset id.
	 */
	private int vehicleTypeDetailId;
	private String vehicleTypeName;

	/**
	 * @return the vehicleTypeDetailId
	 */
	public final int getVehicleTypeDetailId() {
		return vehicleTypeDetailId;
	}

	/**
	 * @return the vehicleTypeName
	 */
	public final String getVehicleTypeName() {
		return vehicleTypeName;
	}

	/**
	 * @param vehicleTypeDetailId
	 *            the vehicleTypeDetailId to set
	 */
	public final void setVehicleTypeDetailId(final int vehicleTypeDetailId) {
		this.vehicleTypeDetailId = vehicleTypeDetailId;
	}

	/**
	 * @param vehicleTypeName
	 *            the vehicleTypeName to set
	 */
	public final void setVehicleTypeName(final String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
	}
}
