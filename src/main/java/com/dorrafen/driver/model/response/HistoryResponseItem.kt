/*
 * Wraps a HistoryResponse as an Item that never counts as a section.
 */
package com.dorrafen.driver.model.response

import com.dorrafen.driver.model.Item

class HistoryResponseItem(
    val notificationJobs: HistoryResponse) : Item {
    override fun isSection(): Boolean = false
}
