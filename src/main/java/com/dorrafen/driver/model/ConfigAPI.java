package com.dorrafen.driver.model;

/**
 * Configuration API object containing the switch state.
 */
public final class ConfigAPI {
    /**
     * Held as a raw string; nothing here converts it to a boolean or checks its value.
     */
    private String configSwitch;

    /**
     * Returns the configuration switch value.
     */
    public final String getConfigSwitch() {
        return this.configSwitch;
    }

    /**
     * Sets the configuration switch value.
     */
    public final void setConfigSwitch(final String configSwitch) {
        this.configSwitch = configSwitch;
    }
}
