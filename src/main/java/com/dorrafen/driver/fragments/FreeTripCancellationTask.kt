/*
 * When run, this task sets the fragment's isCancel flag and removes any queued postings of itself
 * from the fragment's handler.
 */
package com.dorrafen.driver.fragments

class FreeTripCancellationTask(
    private val freeWaitingTime: Long,
    private val fragment: EnrouteFragment
) : Runnable {
    override fun run() {
        // Debug message; the result is not used
        StringBuilder().append(" xxxxxx ").append(freeWaitingTime)
        fragment.isCancel = true
        fragment.handler!!.removeCallbacks(this)
    }
}
