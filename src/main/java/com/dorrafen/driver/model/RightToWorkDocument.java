/*
 * Pairs a right-to-work detail id with its name in a serializable holder.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class RightToWorkDocument implements Serializable {
    /**
     * A primitive int, so an unset instance reports 0 rather than null, and callers cannot tell an
     * unset id from an id of 0.
     */
    private int rightToWorkDetailId;
    private String rightToWorkName;

    public final int getRightToWorkDetailId() {
        return this.rightToWorkDetailId;
    }

    public final String getRightToWorkName() {
        return this.rightToWorkName;
    }

    public final void setRightToWorkDetailId(int rightToWorkDetailId) {
        this.rightToWorkDetailId = rightToWorkDetailId;
    }

    public final void setRightToWorkName(String rightToWorkName) {
        this.rightToWorkName = rightToWorkName;
    }
}
