/*
 * Pages notification history with offSet 0 and limit 10 by default, half the 20 used by
 * HistoryDetails. The actioned flag starts false. All fields are boxed, so any setter can swap a
 * default for null.
 */
package com.dorrafen.driver.model.request;

/**
 * NotificationHistory
 */

public final class NotificationHistory {

    private Integer offSet = 0;
    private Integer limit = 10;
    private Boolean actioned = false;

    public Boolean getActioned() {
        return actioned;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffSet() {
        return offSet;
    }

    public void setActioned(Boolean actioned) {
        this.actioned = actioned;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setOffSet(Integer offSet) {
        this.offSet = offSet;
    }
}
