/*
 * Holds a name and mobile string pair; both stay null until their setters run.
 */
package com.dorrafen.driver.model;

public final class CallModel {
    private String mobile;
    private String name;

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
