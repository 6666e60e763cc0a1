/*
 * Serializable profile summary for a driver: first and last name, driver code, average rating,
 * detail id, image id and profile image path.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class BasicInfo implements Serializable {
    /**
     * Starts at 0.0, so a driver with no rating and a driver rated exactly 0 look the same.
     */
    private Double driverAverageRating;
    private String driverCode;
    private Long driverDetailId;
    private String firstName;
    private Long imageId;
    private String lastName;
    private String profileImagePath;

    /**
     * Gives every field a non-null default (0, 0.0 or an empty string), so a freshly built object
     * can be read without null checks.
     */
    public BasicInfo() {
        this.driverDetailId = 0L;
        this.firstName = "";
        this.lastName = "";
        this.driverCode = "";
        this.driverAverageRating = 0.0d;
        this.imageId = 0L;
        this.profileImagePath = "";
    }

    public final Double getDriverAverageRating() {
        return this.driverAverageRating;
    }

    public final String getDriverCode() {
        return this.driverCode;
    }

    public final Long getDriverDetailId() {
        return this.driverDetailId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final Long getImageId() {
        return this.imageId;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getProfileImagePath() {
        return this.profileImagePath;
    }

    /**
     * The setters do not guard against null, so passing null replaces the non-null default and the
     * matching getter can then return null.
     */
    public final void setDriverAverageRating(Double driverAverageRating) {
        this.driverAverageRating = driverAverageRating;
    }

    public final void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public final void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }
}
