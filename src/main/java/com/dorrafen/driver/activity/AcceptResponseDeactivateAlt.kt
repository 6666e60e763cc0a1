/*
 * Dialog callback that ends NewPrebookingJobActivity, returning RESULT_CANCELED with a "DEACTIVE"
 * extra set to "DEACTIVE".
 */
package com.dorrafen.driver.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog

internal class AcceptResponseDeactivateAlt internal constructor(private val activity: NewPrebookingJobActivity) : Function1<AlertDialog?, Unit> {
    override fun invoke(it: AlertDialog?) {
        val bundle = Intent()
        bundle.putExtra("DEACTIVE", "DEACTIVE")
        // setResult must come before finish(), or the caller gets no data.
        activity.setResult(Activity.RESULT_CANCELED, bundle)
        activity.finish()
    }
}
