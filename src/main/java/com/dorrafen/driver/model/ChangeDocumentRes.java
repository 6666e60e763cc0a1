package com.dorrafen.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response containing document change request data and pre-signed URLs.
 */
public final class ChangeDocumentRes implements Serializable {
    /**
     * There is no constructor, so all fields, including the document list, are null until set.
     */
    private Long changeRequestId;

    private String documentPath;

    /**
     * The pre-signed URL and the plain document URL are separate fields; setting one does not fill
     * the other.
     */
    private String documentPreSignedURL;

    private String documentURL;

    private Long imageId;

    private String imagePath;

    private String userGUID;

    private String versionId;

    /**
     * Unlike the lists in ConnectingResponse, this one starts null rather than empty, so check for
     * null before iterating.
     */
    private ArrayList<VRMDependentDoc> vrmDependentDocumentList;

    /**
     * Returns the change request identifier.
     */
    public final Long getChangeRequestId() {
        return this.changeRequestId;
    }

    /**
     * Returns the document path.
     */
    public final String getDocumentPath() {
        return this.documentPath;
    }

    /**
     * Returns the pre-signed URL for the document.
     */
    public final String getDocumentPreSignedURL() {
        return this.documentPreSignedURL;
    }

    /**
     * Returns the document URL.
     */
    public final String getDocumentURL() {
        return this.documentURL;
    }

    /**
     * Returns the image identifier.
     */
    public final Long getImageId() {
        return this.imageId;
    }

    /**
     * Returns the image path.
     */
    public final String getImagePath() {
        return this.imagePath;
    }

    /**
     * Returns the user GUID.
     */
    public final String getUserGUID() {
        return this.userGUID;
    }

    /**
     * Returns the version identifier.
     */
    public final String getVersionId() {
        return this.versionId;
    }

    /**
     * Returns the list of VRM dependent documents.
     */
    public final ArrayList<VRMDependentDoc> getVrmDependentDocumentList() {
        // Returns the stored list itself, not a copy, so changes made through it show in this
        // object.
        return this.vrmDependentDocumentList;
    }

    /**
     * Sets the change request identifier.
     */
    public final void setChangeRequestId(final Long changeRequestId) {
        this.changeRequestId = changeRequestId;
    }

    /**
     * Sets the document path.
     */
    public final void setDocumentPath(final String documentPath) {
        this.documentPath = documentPath;
    }

    /**
     * Sets the pre-signed URL for the document.
     */
    public final void setDocumentPreSignedURL(
            final String documentPreSignedURL) {
        this.documentPreSignedURL = documentPreSignedURL;
    }

    /**
     * Sets the document URL.
     */
    public final void setDocumentURL(final String documentURL) {
        this.documentURL = documentURL;
    }

    /**
     * Sets the image identifier.
     */
    public final void setImageId(final Long imageId) {
        this.imageId = imageId;
    }

    /**
     * Sets the image path.
     */
    public final void setImagePath(final String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Sets the user GUID.
     */
    public final void setUserGUID(final String userGUID) {
        this.userGUID = userGUID;
    }

    /**
     * Sets the version identifier.
     */
    public final void setVersionId(final String versionId) {
        this.versionId = versionId;
    }

    /**
     * Sets the list of VRM dependent documents.
     */
    public final void setVrmDependentDocumentList(
            final ArrayList<VRMDependentDoc> vrmDependentDocumentList) {
        // Keeps the caller's list reference without copying, so later changes by the caller show
        // here.
        this.vrmDependentDocumentList = vrmDependentDocumentList;
    }

}
