/*
 * A list row carrying only a title and reporting itself as a section header.
 */
package com.dorrafen.driver.model

class NoticeSectionItem(val title: String) : NoticeItem {
    override fun isSection(): Boolean = true
}
