/*
 * A list row that wraps one notice response and reports itself as a non-section entry.
 */
package com.dorrafen.driver.model

import com.dorrafen.driver.model.response.NoticeListRes

class NoticeDetailsItem(val noticeListRes: NoticeListRes) : NoticeItem {
    override fun isSection(): Boolean = false
}
