package com.dorrafen.driver.adapter

import android.app.Activity
import com.dorrafen.driver.model.NewJobDetail

/**
 * The job-pool rows as the en-route offer sheet lists them; rows and timers are NewJobAdapter's.
 */
class JobAdapter(con: Activity, newJobsItems: ArrayList<NewJobDetail?>, finishListener: Listener?) :
    NewJobAdapter(con, newJobsItems, finishListener) {

    interface Listener : NewJobAdapter.Listener
}
