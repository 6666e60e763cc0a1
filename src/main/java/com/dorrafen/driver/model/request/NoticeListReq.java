/*
 * Requests a page of notices, with searchKey starting as an empty string, offset at 0 and limit at
 * 20. All three are boxed or reference types and can be overwritten, including with null.
 */
package com.dorrafen.driver.model.request;

/**
 * NoticeListReq
 */

public final class NoticeListReq {

    private String searchKey = "";
    private Integer offset = 0;
    private Integer limit = 20;

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
