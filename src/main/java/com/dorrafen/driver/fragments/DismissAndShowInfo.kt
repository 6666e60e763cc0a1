/*
 * Dismisses the given dialog if there is one, resets the "DOC_PENDING_VIEW" and "DOC_VRM_EDITED"
 * preferences to "default", then posts an event that switches content to the compliance document
 * info fragment.
 */
package com.dorrafen.driver.fragments

import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.app.App
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

internal object DismissAndShowInfo : (AlertDialog?) -> Unit {
    override fun invoke(dialog: AlertDialog?) {
        dialog?.dismiss()
        // The app context is force-unwrapped, so a null context throws here, before any event is
        // posted.
        PreferenceStore.get(App.getAppContext()!!)?.putString("DOC_PENDING_VIEW", "default")
        PreferenceStore.get(App.getAppContext()!!)?.putString("DOC_VRM_EDITED", "default")
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(DriverComplianceDocumentInfoFragment::class.java))
    }
}
