package com.dorrafen.driver.model;

import t5.c_2;

/**
 * Search input of a mobile number and a country code. Both fields start null.
 */
public final class SearchCustomer {
    private String countryCode;
    @c_2("mobileNo")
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
