/*
 * Describes the client device and app in seven String fields, which Gson reads and writes under
 * the names in their @SerializedName annotations. Only accessors and a toString exist, so nothing
 * checks that a value is present or well formed. DriverLoginDetails and DriverRegistration in this
 * package both hold a DeviceDetail, so changing these fields changes both of those payloads.
 */
package com.dorrafen.driver.model;

import com.google.gson.annotations.SerializedName;

/**
 * All seven fields are Strings, including appPlatformVer, so versions compare as text: "10" sorts
 * before "9". Each @SerializedName value repeats its field's name, so renaming a field means editing its
 * annotation value as well.
 */
public final class DeviceDetail {
    /**
     * Gson matches this key exactly and case-sensitively. Without the annotation Gson would use
     * the field name, which here is the same string, so the JSON is unchanged either way.
     */
    @SerializedName("appDeviceLocale")
    private String appDeviceLocale;
    @SerializedName("appDeviceModel")
    private String appDeviceModel;
    @SerializedName("appDeviceName")
    private String appDeviceName;
    @SerializedName("appPlatformId")
    private String appPlatformId;
    @SerializedName("appPlatformVer")
    private String appPlatformVer;
    @SerializedName("appType")
    private String appType;
    /**
     * Like the other six fields, this value is copied verbatim into the toString output below.
     */
    @SerializedName("deviceRegistrationToken")
    private String deviceRegistrationToken;

    public final String getAppDeviceLocale() {
        return this.appDeviceLocale;
    }

    public final String getAppDeviceModel() {
        return this.appDeviceModel;
    }

    public final String getAppDeviceName() {
        return this.appDeviceName;
    }

    public final String getAppPlatformId() {
        return this.appPlatformId;
    }

    public final String getAppPlatformVer() {
        return this.appPlatformVer;
    }

    public final String getAppType() {
        return this.appType;
    }

    public final String getDeviceRegistrationToken() {
        return this.deviceRegistrationToken;
    }

    public final void setAppDeviceLocale(String appDeviceLocale) {
        this.appDeviceLocale = appDeviceLocale;
    }

    public final void setAppDeviceModel(String appDeviceModel) {
        this.appDeviceModel = appDeviceModel;
    }

    public final void setAppDeviceName(String appDeviceName) {
        this.appDeviceName = appDeviceName;
    }

    public final void setAppPlatformId(String appPlatformId) {
        this.appPlatformId = appPlatformId;
    }

    public final void setAppPlatformVer(String appPlatformVer) {
        this.appPlatformVer = appPlatformVer;
    }

    public final void setAppType(String appType) {
        this.appType = appType;
    }

    public final void setDeviceRegistrationToken(String deviceRegistrationToken) {
        this.deviceRegistrationToken = deviceRegistrationToken;
    }

    /**
     * Prints the fields in a different order from their declarations, starting with appPlatformId.
     * A null field prints as 'null' inside its quotes.
     */
    public String toString() {
        return "DeviceDetail{appPlatformId = '" + this.appPlatformId + "',appType = '" + this.appType + "',appPlatformVer = '" + this.appPlatformVer + "',appDeviceModel = '" + this.appDeviceModel + "',appDeviceName = '" + this.appDeviceName + "',appDeviceLocale = '" + this.appDeviceLocale + "',deviceRegistrationToken = '" + this.deviceRegistrationToken + "'}";
    }
}
