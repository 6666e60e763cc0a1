/*
 * Holds one announcement's detail: its id, title, description, content and display period strings,
 * plus a one-time-view flag. Every field starts at a non-null default (0L, empty strings or true),
 * so a fresh instance never returns null, though each setter will store a null it is given.
 */
package com.dorrafen.driver.model.response;

import java.io.Serializable;

public final class NoticeDetailRes implements Serializable {
    private Long announcementDetailId = 0L;
    private String content = "";
    private String description = "";
    /**
     * The display period bounds are plain strings; no parsing is done here and no check that from
     * comes before to.
     */
    private String displayPeriodFrom = "";
    private String displayPeriodTo = "";
    /**
     * Defaults to true, so a notice whose flag is never set is treated as one-time.
     */
    private Boolean oneTimeView = true;
    private String title = "";

    public final Long getAnnouncementDetailId() {
        return announcementDetailId;
    }

    public final String getContent() {
        return content;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDisplayPeriodFrom() {
        return displayPeriodFrom;
    }

    public final String getDisplayPeriodTo() {
        return displayPeriodTo;
    }

    public final Boolean getOneTimeView() {
        return oneTimeView;
    }

    public final String getTitle() {
        return title;
    }

    public final void setAnnouncementDetailId(Long announcementDetailId) {
        this.announcementDetailId = announcementDetailId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDescription(String description) {
        this.description = description;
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
}
