/*
 * Holds one deactivated document as five fields, with a getter and setter for each and a toString
 * for logging. The three date-like values are plain Strings, so this class never parses or
 * compares them. It implements Serializable, so any field type added later must also be
 * serializable.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class DeactivateDocument implements Serializable {
	private String deactivatedOn;

	private String deactivatedReason;

	private String documentExpiryDate;

	private String documentName;

	/**
	 * Boxed Integer, so null means no value was set. Unboxing it to int while null throws
	 * NullPointerException.
	 */
	private Integer noOfDaysElapsed;

	public final String getDeactivatedOn() {
		return deactivatedOn;
	}

	public final String getDeactivatedReason() {
		return deactivatedReason;
	}

	public final String getDocumentExpiryDate() {
		return documentExpiryDate;
	}

	public final String getDocumentName() {
		return documentName;
	}

	public final Integer getNoOfDaysElapsed() {
		return noOfDaysElapsed;
	}

	public final void setDeactivatedOn(String deactivatedOn) {
		this.deactivatedOn = deactivatedOn;
	}

	public final void setDeactivatedReason(String deactivatedReason) {
		this.deactivatedReason = deactivatedReason;
	}

	public final void setDocumentExpiryDate(String documentExpiryDate) {
		this.documentExpiryDate = documentExpiryDate;
	}

	public final void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public final void setNoOfDaysElapsed(Integer noOfDaysElapsed) {
		this.noOfDaysElapsed = noOfDaysElapsed;
	}

	@Override
	public String toString() {
		// Prints deactivatedReason before deactivatedOn, which is not declaration order. A field
		// left null prints as the text null.
		return "DeactivateDocument(" +
				"deactivatedReason=" +
				deactivatedReason +
				", " +
				"deactivatedOn=" +
				deactivatedOn +
				", " +
				"documentName=" +
				documentName +
				", " +
				"documentExpiryDate=" +
				documentExpiryDate +
				", " +
				"noOfDaysElapsed=" +
				noOfDaysElapsed +
				")";
	}
}
