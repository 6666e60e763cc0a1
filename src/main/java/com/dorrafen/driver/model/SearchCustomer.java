/*
 * Holds a country code and a mobile number for a customer search.
 */
package com.dorrafen.driver.model;

import com.google.gson.annotations.SerializedName;

public final class SearchCustomer {
    private String countryCode;
    /**
     * Gson reads and writes this field under the JSON key mobileNo, while the Java field and its
     * accessors keep the lower-case name mobileno.
     */
    @SerializedName("mobileNo")
    private String mobileno;

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getMobileno() {
        return this.mobileno;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }
}
