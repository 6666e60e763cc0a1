/*
 * Wraps one job detail as a list item that never reports itself as a section.
 */
package com.dorrafen.driver.model

class NewJobsItem(val newJobs: NewJobDetail) : Item {
    override fun isSection(): Boolean {
        return false
    }
}
