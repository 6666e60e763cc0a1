/*
 * Wraps the list of job details, which starts empty rather than null.
 */
package com.dorrafen.driver.model

data class NewJobResponse(
    var newJobs: MutableList<NewJobDetail> = mutableListOf()
)
