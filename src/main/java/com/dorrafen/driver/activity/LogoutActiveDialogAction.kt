/*
 * Logs the driver out when the dialog is confirmed. It dismisses the dialog, drops cached
 * registration details and may call the logout webservice. It then wipes all preferences and the
 * app directory, keeping only a fixed set of keys, and finally hides the tabs, disconnects the
 * socket, removes fragments and asks for the login screen. The kept keys must be read before the
 * store is cleared and written back after it, or they are lost.
 */
package com.dorrafen.driver.activity

import org.greenrobot.eventbus.EventBus

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.DriverRegistrationDetails
import com.dorrafen.driver.model.RegistrationModel
import java.io.File
import preferences.PreferenceStore
import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.PrefKeys

internal class LogoutActiveDialogAction(
    val callWebservice: Int,
    val rootActivity: RootActivity,
) : (AlertDialog?) -> Unit {
    override operator fun invoke(dialog: AlertDialog?) {
        // A null dialog is skipped instead of failing, so this action can also run without a
        // dialog.
        dialog?.dismiss()
        DriverRegistrationDetails.getInstance().driverDetail = null
        DriverRegistrationDetails.getInstance().vehicleDetail = null
        DriverRegistrationDetails.getInstance().bankAccountDetail = null
        // Any nonzero callWebservice triggers the server logout call; zero skips it and logs out
        // locally only.
        if (callWebservice != 0) {
            rootActivity.callLogoutWebservice()
        }
        // Snapshot the values that must survive logout, because clear() below wipes the whole
        // store.
        val userID =
            PreferenceStore.getInstance(rootActivity)!!
                .getString(PrefKeys.userIdKey)
        val token =
            PreferenceStore.getInstance(rootActivity)!!
                .getString(PrefKeys.tokenKey)
        val driverID =
            PreferenceStore.getInstance(rootActivity)!!
                .getString(PrefKeys.driverIdKey)
        val driverName =
            PreferenceStore.getInstance(rootActivity)!!
                .getString(PrefKeys.driverNameKey)
        val driverEmail =
            PreferenceStore.getInstance(rootActivity)!!
                .getString(PrefKeys.driverEmailKey)
        val driverPhone =
            PreferenceStore.getInstance(rootActivity)!!
                .getString(PrefKeys.driverPhoneKey)
        val driverPassord =
            PreferenceStore.getInstance(rootActivity)!!
                .getString(PrefKeys.driverPasswordKey)
        val defToVersion =
            PreferenceStore.getInstance(rootActivity)!!
                .getString(
                    "DOC_VRM_FLOW"
                )
        val vehicleID =
            PreferenceStore.getInstance(rootActivity)!!
                .getString(PrefKeys.vehicleIdKey)
        // Every stored preference is removed here; only the values read above are put back.
        PreferenceStore.getInstance(rootActivity)!!.clear()
        RegistrationModel.getInstance()!!.clearInstance()
        // The activity's AppUtils reference is set again from getOrCreate after the reset.
        rootActivity.mAppUtils = AppUtils.getOrCreate(rootActivity)
        // Deletes the app directory together with everything under it.
        AppUtils.deleteRecursively(File(AppConstants.appDirectory))
        // Restore the snapshot, so user id, token, driver identity, password, DOC_VRM_FLOW and
        // vehicle id persist across logout.
        PreferenceStore.getInstance(rootActivity)!!.putString(PrefKeys.userIdKey, userID)
        PreferenceStore.getInstance(rootActivity)!!.putString(PrefKeys.tokenKey, token)
        PreferenceStore.getInstance(rootActivity)!!
            .putString(PrefKeys.driverIdKey, driverID)
        PreferenceStore.getInstance(rootActivity)!!
            .putString(PrefKeys.driverNameKey, driverName)
        PreferenceStore.getInstance(rootActivity)!!
            .putString(PrefKeys.driverEmailKey, driverEmail)
        PreferenceStore.getInstance(rootActivity)!!
            .putString(PrefKeys.driverPhoneKey, driverPhone)
        PreferenceStore.getInstance(rootActivity)!!
            .putString(PrefKeys.driverPasswordKey, driverPassord)
        PreferenceStore.getInstance(rootActivity)!!
            .putString("DOC_VRM_FLOW", defToVersion)
        PreferenceStore.getInstance(rootActivity)!!
            .putString(PrefKeys.vehicleIdKey, vehicleID)
        rootActivity.hideTabs()
        rootActivity.disconnectSocket()
        val manager: FragmentManager = rootActivity.supportFragmentManager
        val count = manager.backStackEntryCount
        // Fragments are removed only when the back stack has more than one entry; with 0 or 1
        // entries they stay, and only the posted event changes the content.
        if (count > 1) {
            val fragments = manager.fragments
            for (fragment in fragments) {
                // Each removal is its own transaction, and commit() schedules it to run later
                // rather than at once.
                manager.beginTransaction().remove(fragment).commit()
            }
        }
        // The login screen is requested through the default EventBus; whichever subscriber handles
        // SwitchContentFragmentEvent performs the switch.
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(
                LoginFragment::class.java
            )
        )
    }
}
