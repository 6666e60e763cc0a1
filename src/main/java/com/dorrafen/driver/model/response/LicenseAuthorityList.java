/*
 * Holds one licence authority option as an int primaryKeyId, which reads 0 until set, and a
 * setupName, each read and written through plain accessors.
 */
package com.dorrafen.driver.model.response;

import java.io.Serializable;

public final class LicenseAuthorityList implements Serializable {
    private int primaryKeyId;
    private String setupName;

    public final int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public final String getSetupName() {
        return setupName;
    }

    public final void setPrimaryKeyId(int primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }

    public final void setSetupName(String setupName) {
        this.setupName = setupName;
    }
}
