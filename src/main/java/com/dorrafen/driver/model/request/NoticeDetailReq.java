/*
 * Selects one announcement by its detail id. The id defaults to 0L rather than null, so an unset
 * request still carries a number.
 */
package com.dorrafen.driver.model.request;

/**
 * NoticeDetailReq
 */

public final class NoticeDetailReq {

    private Long announcementDetailId = 0L;

    public Long getAnnouncementDetailId() {
        return announcementDetailId;
    }

    public void setAnnouncementDetailId(Long announcementDetailId) {
        this.announcementDetailId = announcementDetailId;
    }
}
