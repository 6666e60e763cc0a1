/*
 * Holds one entry of the announcement list, including a count, a type string and whether the entry
 * has been viewed. The no-argument constructor fills every field with a non-null default, so a new
 * instance returns 0, an empty string or true from each getter until a setter replaces the value.
 * Setters accept null.
 */
package com.dorrafen.driver.model.response;

public final class NoticeListRes {
    private Long announcementDetailId;
    private String content;
    private Long count;
    private String displayPeriodFrom;
    private String displayPeriodTo;
    private Boolean oneTimeView;
    private String title;
    private String type;
    private Boolean viewedStatus;

    public NoticeListRes() {
        // One boxed Long is shared by announcementDetailId and count. Long is immutable, so
        // sharing it cannot let a change to one field reach the other.
        Long zero = 0L;
        this.announcementDetailId = zero;
        this.title = "";
        // Starts true, so an entry counts as already viewed until setViewedStatus(false) is
        // called.
        this.viewedStatus = true;
        this.oneTimeView = true;
        this.displayPeriodFrom = "";
        this.displayPeriodTo = "";
        this.content = "";
        this.count = zero;
        this.type = "";
    }

    public final Long getAnnouncementDetailId() {
        return this.announcementDetailId;
    }

    public final String getContent() {
        return this.content;
    }

    public final Long getCount() {
        return this.count;
    }

    public final String getDisplayPeriodFrom() {
        return this.displayPeriodFrom;
    }

    public final String getDisplayPeriodTo() {
        return this.displayPeriodTo;
    }

    public final Boolean getOneTimeView() {
        return this.oneTimeView;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final Boolean getViewedStatus() {
        return this.viewedStatus;
    }

    public final void setAnnouncementDetailId(Long announcementDetailId) {
        this.announcementDetailId = announcementDetailId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCount(Long count) {
        this.count = count;
    }

    public final void setDisplayPeriodFrom(String displayPeriodFrom) {
        this.displayPeriodFrom = displayPeriodFrom;
    }

    public final void setDisplayPeriodTo(String displayPeriodTo) {
        this.displayPeriodTo = displayPeriodTo;
    }

    public final void setOneTimeView(Boolean oneTimeView) {
        this.oneTimeView = oneTimeView;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setViewedStatus(Boolean viewedStatus) {
        this.viewedStatus = viewedStatus;
    }
}
