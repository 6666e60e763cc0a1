/*
 * Pairs a userName and password with the DeviceDetail of the device signing in. It is a plain
 * holder with getters and setters only.
 */
package com.dorrafen.driver.model;

public final class DriverLoginDetails {
    /**
     * Held by reference: the setter stores the given DeviceDetail, so later changes to that object
     * show through this one.
     */
    private DeviceDetail deviceDetail;
    private String password;
    private String userName;

    public final DeviceDetail getDeviceDetail() {
        return this.deviceDetail;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setDeviceDetail(DeviceDetail deviceDetail) {
        this.deviceDetail = deviceDetail;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
