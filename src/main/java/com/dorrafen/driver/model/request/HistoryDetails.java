/*
 * Pages through push-notification history. offSet and limit select a window that starts at 0 with
 * a size of 20, and pushNotificationId defaults to 0L rather than null. Any setter can replace
 * these defaults, including with null.
 */
package com.dorrafen.driver.model.request;

/**
 * HistoryDetails
 */

public final class HistoryDetails {

    private Long pushNotificationId = 0L;
    private Integer offSet = 0;
    private Integer limit = 20;

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffSet() {
        return offSet;
    }

    public Long getPushNotificationId() {
        return pushNotificationId;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setOffSet(Integer offSet) {
        this.offSet = offSet;
    }

    public void setPushNotificationId(Long pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }
}
