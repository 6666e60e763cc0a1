package com.dorrafen.driver.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response object for an application configuration setting.
 */
public final class ConfigAPIResponse {

    /**
     * A primitive int, so it reads 0 when never set, while key and value read null.
     */
    @SerializedName("configurationId")
    private int configurationId;

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    /**
     * Returns the configuration identifier.
     */
    public final int getConfigurationId() {
        return this.configurationId;
    }

    /**
     * Returns the configuration key.
     */
    public final String getKey() {
        return this.key;
    }

    /**
     * Returns the configuration value.
     */
    public final String getValue() {
        return this.value;
    }

    /**
     * Sets the configuration identifier.
     */
    public final void setConfigurationId(final int configurationId) {
        this.configurationId = configurationId;
    }

    /**
     * Sets the configuration key.
     */
    public final void setKey(final String key) {
        this.key = key;
    }

    /**
     * Sets the configuration value.
     */
    public final void setValue(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Prints id, then value, then key, each in single quotes with no space after the commas.
        // For id 5, key "a" and value "b" it gives ConfigAPIResponse{configurationId = '5',value =
        // 'b',key = 'a'}. A null field prints as 'null'.
        return "ConfigAPIResponse{"
                + "configurationId = '" + configurationId + '\''
                + ",value = '" + value + '\''
                + ",key = '" + key + '\''
                + "}";
    }
}
