/*
 * Carries a document upload as two identifier strings, a flat list of document entries and a
 * nested list of path lists. Each field is read and written directly, with no checks and no
 * defaults.
 */
package com.dorrafen.driver.model.request;

import java.util.ArrayList;

/**
 * DocumentUploadRequest
 */
public final class DocumentUploadRequest {

    /**
     * driver details id
     */
    private String driverDetailId;

    /**
     * Starts null. The getter returns this same list object, so adding to or removing from the
     * returned list changes the request itself.
     */
    private ArrayList<String> driverDocsAry;

    /**
     * This list of lists is also null until set. The setter stores the outer list exactly as
     * passed and the getter returns that same reference.
     */
    private ArrayList<ArrayList<String>> driverDocsPathAry;

    /**
     * user details id
     */
    private String userDetailId;

    public String getDriverDetailId() {
        return driverDetailId;
    }

    public ArrayList<String> getDriverDocsAry() {
        return driverDocsAry;
    }

    public ArrayList<ArrayList<String>> getDriverDocsPathAry() {
        return driverDocsPathAry;
    }

    public String getUserDetailId() {
        return userDetailId;
    }

    public void setDriverDetailId(String driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public void setDriverDocsAry(ArrayList<String> driverDocsAry) {
        this.driverDocsAry = driverDocsAry;
    }

    public void setDriverDocsPathAry(ArrayList<ArrayList<String>> driverDocsPathAry) {
        this.driverDocsPathAry = driverDocsPathAry;
    }

    public void setUserDetailId(String userDetailId) {
        this.userDetailId = userDetailId;
    }
}
