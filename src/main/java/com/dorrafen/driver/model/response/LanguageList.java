/*
 * Represents one selectable language entry: a primary key, a display name and a selection flag, in
 * a Serializable Java object.
 */
package com.dorrafen.driver.model.response;

import java.io.Serializable;

public final class LanguageList implements Serializable {
    private int primaryKeyId;
    private String setupName;
    /**
     * Primitive boolean, so it reads false until setSelect(true) is called and can never be null.
     */
    private boolean isSelect;

    public final int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public final String getSetupName() {
        return setupName;
    }

    public final boolean isSelect() {
        return isSelect;
    }

    public final void setPrimaryKeyId(int primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final void setSetupName(String setupName) {
        this.setupName = setupName;
    }
}
