/*
 * Identifies a calling app by an environment string, a version string and a numeric user type for
 * a kill-switch check. userType is a primitive int, so it reads 0 until set, unlike the boxed
 * values used elsewhere in this package.
 */
package com.dorrafen.driver.model.request;

/**
 * Kill switch request
 */

public final class KillSwitch {

    private String appEnvironments;
    private String appVersion;
    private int userType;

    public String getAppEnvironments() {
        return appEnvironments;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getUserType() {
        return userType;
    }

    public void setAppEnvironments(String appEnvironments) {
        this.appEnvironments = appEnvironments;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
