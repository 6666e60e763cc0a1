/*
 * Provides an abstract base for content fragments that holds an optional wrapped model object, a
 * socket connection and the shared handling of rejected sessions and logout. The model object
 * comes from setWrappedModelObject or from saved state, is read back through getModelObject, and
 * is written to the state bundle on save. onCreate takes the host RootActivity's socket when there
 * is one, or makes its own, which onDestroy then disconnects. handleUnAuthorized and logout follow
 * one sequence: save a fixed set of preference values, clear the store and the registration
 * singletons, write the saved values back, then show LoginFragment. Showing LoginFragment happens
 * in place through an EventBus event under RootActivity, or by starting a new RootActivity and
 * finishing the current one.
 */
package com.dorrafen.driver.fragments.utils

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.gateway.SocketIO
import com.dorrafen.driver.model.DriverRegistrationDetails
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.UserGUID
import com.dorrafen.driver.model.parcelable.WrappedModelObject
import app.utils.ActivityCallback
import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.PrefKeys
import com.google.gson.JsonObject
import app.resources.ResourceIds
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import preferences.PreferenceStore
import java.io.File

/**
 * V is the type of the data carried by the wrapped model object; subclasses fix it.
 */
abstract class ContentFragment<V : Any?> : BaseFragment() {
    /**
     * True while this fragment is about to be hidden; its child views are disabled meanwhile.
     */
    var isAboutToChange: Boolean = false

    /**
     * Set by setWrappedModelObject or by restoreInstanceState, and written to the bundle in
     * onSaveInstanceState under MODEL_OBJECT.
     */
    private var wrappedObject: WrappedModelObject<V>? = null
    var mAppUtils: AppUtils? = null
    var socket: SocketIO? = null
    /**
     * True only when onCreate built this fragment's own SocketIO, so onDestroy disconnects that
     * socket and leaves the host's socket alone.
     */
    private var ownsSocket = false

    /**
     * Whether switching away from this fragment is allowed. Always true by default.
     */
    @Synchronized
    override fun isSwitchAllowed(): Boolean {
        return true
    }

    /**
     * Default behavior: forwards the back press to the callback.
     *
     * @param callback notify callback about the operation result
     */
    open fun onBackPressed(callback: BackPressCallback) {
        callback.onBackButtonPressed()
    }

    /**
     * Forwards the home press to the callback.
     *
     * @param callback notify callback about the operation result
     */
    fun onHomePressed(callback: ActivityCallback) {
        callback.onHomeButtonPressed()
    }

    /**
     * Stores the model object passed to this fragment.
     */
    fun setWrappedModelObject(wrappedModelObject: WrappedModelObject<*>?) {

        // The cast is unchecked: the type argument is not tested at runtime, so a different data
        // type only shows up where getModelObject's result is used as V.
        this.wrappedObject = wrappedModelObject as WrappedModelObject<V>?
    }

    /**
     * Returns the data of the stored model object.
     *
     * @return the stored data, or the given object if none is stored or it can't be read
     */
    fun getModelObject(obj: V?): V? {
        if (wrappedObject == null) {
            return obj
        }
        // obj is the fallback: with no stored object, or when reading fails, the caller gets back
        // what it passed in.
        var value = obj
        try {
            // requireActivity throws IllegalStateException while the fragment is detached; the
            // catch then leaves value equal to obj, so a detached fragment with a stored object
            // still returns obj.
            value = this.wrappedObject!!.getData(requireActivity())
        } catch (exception: IllegalStateException) {
            // ignore
        }
        return value
    }

    /**
     * Return the menu id; none by default.
     *
     * @return the menu id
     */
    protected val menu: Int
        get() = 0

    /**
     * True when this instance is the fragment currently shown in the content frame;
     * requireFragmentManager throws if the fragment is not attached.
     */
    protected val isTopMostFragment: Boolean
        get() = this == requireFragmentManager().findFragmentById(ResourceIds.contentFrame)

    /**
     * Marks this fragment as about to change and disables its views.
     */
    open fun onBeforeHidden() {
        // The flag must be set before toggling, because toogleAllViewStates reads it to decide
        // between enabling and disabling.
        isAboutToChange = true
        toogleAllViewStates()
    }

    /**
     * Marks this fragment as no longer about to change and enables its views.
     */
    open fun onBeforeVisible() {
        isAboutToChange = false
        toogleAllViewStates()
        val config =
            javaClass.getAnnotation(FragmentConfiguration::class.java)
    }

    /**
     * Enables or disables all children of the view hierarchy, depending on [isAboutToChange].
     */
    private fun toogleAllViewStates() {
        // view is null before onCreateView and after the view is destroyed, and then nothing is
        // toggled; the root itself is never changed, only its descendants.
        val rootView = view
        if (rootView is ViewGroup) {
            toogleAllViewStates(rootView)
        }
    }

    private fun toogleAllViewStates(parent: ViewGroup) {
        for (pos in 0 until parent.childCount) {
            val child = parent.getChildAt(pos)
            // With isAboutToChange true every descendant at any depth is disabled; with it false
            // every one is enabled again, whatever state it had before.
            child.isEnabled = !isAboutToChange
            if (child is ViewGroup) {
                toogleAllViewStates(child)
            }
        }
    }

    private fun restoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }
        // An object already set through setWrappedModelObject takes precedence over the one in the
        // saved bundle.
        if (wrappedObject == null) {
            val wrappedModelObject: WrappedModelObject<*>? =
                savedInstanceState.getParcelable<WrappedModelObject<*>>(MODEL_OBJECT) as WrappedModelObject<V>?
            if (wrappedModelObject != null) {
                wrappedObject = wrappedModelObject as WrappedModelObject<V>?
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same AppUtils is used by handleUnAuthorized to dismiss the progress dialog and is
        // fetched again in logout.
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        // The app's socket where the host holds one; a socket of the fragment's own is disconnected at destroy.
        socket = (activity as? RootActivity)?.getSocket() ?: SocketIO(requireActivity(), null).also { it.socket; ownsSocket = true }
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        // Only the socket this fragment created is disconnected; a socket taken from RootActivity
        // is left connected.
        if (ownsSocket) {
            socket?.disconnect()
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Restoring here, after the base view is created, fills wrappedObject when it is still
        // null after recreation.
        restoreInstanceState(savedInstanceState)
        return view
    }

    /**
     * Does nothing.
     */
    fun onDataChanged() {}

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // A null wrappedObject is stored as null, and restoreInstanceState then leaves the field
        // null.
        state.putParcelable(MODEL_OBJECT, wrappedObject)
    }


    companion object {
        private const val MODEL_OBJECT = "model_object"
        /**
         * Shared by every ContentFragment in the process. handleUnAuthorized sets it to false on
         * the first 401, and while it stays false that method does nothing, not even dismissing
         * the progress dialog.
         */
        var checkSingleSignOn = true
    }

    fun handleUnAuthorized(error: Response<out JsonObject?>) {
        try {
            // A detached fragment or a cleared flag skips all handling, including the dialogs
            // below.
            if (activity != null && checkSingleSignOn) {
                mAppUtils!!.dismissProgressDialog(activity)
                if (error.code() == 401) {
                    // Cleared before anything else, so other failed responses that reach here
                    // later are ignored instead of repeating the logout.
                    checkSingleSignOn = false
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(StringIds.unauthorizedMessage),
                        getString(StringIds.alertLabel), ""
                    )
                    // These eight values are read before the store is cleared so they can be
                    // written back after it; every other preference is lost.
                    val acceptTermsValue = PreferenceStore[requireActivity()]!!.getString(PrefKeys.acceptTermsAndConditions)
                    val enrolSessionValue = PreferenceStore[requireActivity()]!!.getString(PrefKeys.enrolSession)
                    val loginType = PreferenceStore[requireActivity()]!!.getString(PrefKeys.loginType)
                    val userEmail = PreferenceStore[requireActivity()]!!.getString(PrefKeys.userEmail)
                    val userToken = PreferenceStore[requireActivity()]!!.getString(PrefKeys.userToken)
                    val journeyTypeValue = PreferenceStore[requireActivity()]!!.getString(PrefKeys.journeyType)
                    val rememberMeValue = PreferenceStore[requireActivity()]!!.getString(PrefKeys.rememberMe)
                    val flow = PreferenceStore[requireActivity()]!!.getString("DOC_VRM_FLOW")
                    // Unlike logout, this path clears the whole DriverRegistrationDetails instance
                    // and does not delete the app directory.
                    DriverRegistrationDetails.getInstance().clearInstance()
                    PreferenceStore[requireActivity()]!!.clear()
                    RegistrationModel.getInstance()!!.clearInstance()


                    PreferenceStore[requireActivity()]!!.putString(PrefKeys.acceptTermsAndConditions, acceptTermsValue)
                    PreferenceStore[requireActivity()]!!.putString(PrefKeys.enrolSession, enrolSessionValue)
                    PreferenceStore[requireActivity()]!!.putString(PrefKeys.loginType, loginType)
                    PreferenceStore[requireActivity()]!!.putString(PrefKeys.userEmail, userEmail)
                    PreferenceStore[requireActivity()]!!.putString(PrefKeys.userToken, userToken)
                    PreferenceStore[requireActivity()]!!.putString(PrefKeys.journeyType, journeyTypeValue)
                    PreferenceStore[requireActivity()]!!.putString(PrefKeys.rememberMe, rememberMeValue)
                    PreferenceStore[requireActivity()]!!.putString("DOC_VRM_FLOW", flow)


                    // Under RootActivity the login screen is shown in the same activity; otherwise
                    // a new RootActivity is started.
                    if (activity is RootActivity) {
                        (activity as RootActivity?)!!.hideTabs()
                        (activity as RootActivity?)!!.disconnectSocket()

                        val fm = requireActivity().supportFragmentManager
                        // Only the top entry is popped; with three entries on the back stack, two
                        // remain.
                        if (fm.backStackEntryCount > 1) {
                            fm.popBackStackImmediate()
                        }

                        val eventLogin = SwitchContentFragmentEvent.create(
                            LoginFragment::class.java
                        )
                        // The event is posted on the default EventBus, where a subscriber switches
                        // the content to LoginFragment.
                        EventBus.getDefault().post(eventLogin)
                    } else {

                        val mIntent =
                            Intent(activity, RootActivity::class.java)
                        // FLAG_ACTIVITY_NEW_TASK lets the intent start the activity in a new task,
                        // and the current activity is finished just after.
                        mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The extra holds LoginFragment's fully qualified class name as a string.
                        mIntent.putExtra("start_with_fragment", LoginFragment::class.java.name)
                        val fm = requireActivity().supportFragmentManager
                        if (fm.backStackEntryCount > 1) {
                            fm.popBackStackImmediate()
                        }
                        startActivity(mIntent)
                        requireActivity().finish()
                    }
                } else if (error.code() == 408 || error.code() == 504) {
                    try {
                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            "There seems to be difficulty in connecting. Please try after sometime.",
                            getString(StringIds.alertLabel), ""
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            "There seems to be difficulty in connecting. Please try after sometime.",
                            getString(StringIds.alertLabel), ""
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and skips the remaining steps. This includes a
            // null PreferenceStore.
            e.printStackTrace()
        }
    }

    /**
     * Runs only after the positive button of the confirmation is pressed; the negative button just
     * dismisses the dialog. A mode of 0 skips the server logout, and any other value sends it.
     */
    fun logout(mode: Int) {
        Dialog.customAlertDialog(
            requireActivity(),
            getString(StringIds.logoutPrompt),
            getString(StringIds.logoutPositiveLabel),
            getString(StringIds.logoutNegativeLabel),
            { alert ->
                alert!!.dismiss()
                // Only these three details are set to null, not the whole instance.
                DriverRegistrationDetails.getInstance().driverDetail = null
                DriverRegistrationDetails.getInstance().vehicleDetail = null
                DriverRegistrationDetails.getInstance().bankAccountDetail = null
                //logout
                if (mode != 0) {
                    // The request is sent asynchronously, and local clearing goes on without
                    // waiting for its response; it reads USER_GUID synchronously, before the store
                    // is cleared below.
                    callLogoutWebservice()
                }

                val acceptTermsValue = PreferenceStore[requireActivity()]!!.getString(PrefKeys.acceptTermsAndConditions)
                val enrolSessionValue = PreferenceStore[requireActivity()]!!.getString(PrefKeys.enrolSession)
                val loginType = PreferenceStore[requireActivity()]!!.getString(PrefKeys.loginType)
                val userEmail = PreferenceStore[requireActivity()]!!.getString(PrefKeys.userEmail)
                val userToken = PreferenceStore[requireActivity()]!!.getString(PrefKeys.userToken)
                val journeyTypeValue = PreferenceStore[requireActivity()]!!.getString(PrefKeys.journeyType)
                val rememberMeValue = PreferenceStore[requireActivity()]!!.getString(PrefKeys.rememberMe)
                val flow = PreferenceStore[requireActivity()]!!.getString("DOC_VRM_FLOW")
                PreferenceStore[requireActivity()]!!.clear()
                RegistrationModel.getInstance()!!.clearInstance()
                // AppUtils is fetched again, since the preference store and model were just reset.
                mAppUtils = AppUtils.getOrCreate(requireActivity())
                // Removes the app directory and everything below it.
                AppUtils.deleteRecursively(File(AppConstants.appDirectory))
                PreferenceStore[requireActivity()]!!.putString(PrefKeys.acceptTermsAndConditions, acceptTermsValue)
                PreferenceStore[requireActivity()]!!.putString(PrefKeys.enrolSession, enrolSessionValue)
                PreferenceStore[requireActivity()]!!.putString(PrefKeys.loginType, loginType)
                PreferenceStore[requireActivity()]!!.putString(PrefKeys.userEmail, userEmail)
                PreferenceStore[requireActivity()]!!.putString(PrefKeys.userToken, userToken)
                PreferenceStore[requireActivity()]!!.putString(PrefKeys.journeyType, journeyTypeValue)
                PreferenceStore[requireActivity()]!!.putString(PrefKeys.rememberMe, rememberMeValue)
                PreferenceStore[requireActivity()]!!.putString("DOC_VRM_FLOW", flow)


                if (activity is RootActivity) {

                    (activity as RootActivity?)!!.hideTabs()
                    (activity as RootActivity?)!!.disconnectSocket()


                    val fm = requireActivity().supportFragmentManager
                    if (fm.backStackEntryCount > 1) {
                        // When the back stack has more than one entry, every fragment is removed,
                        // each in its own transaction that is committed asynchronously. With one
                        // or no entry nothing is removed here.
                        for (fragment in fm.fragments) {
                            fm.beginTransaction().remove(fragment).commit()
                        }
                    }

                    val eventLogin =
                        SwitchContentFragmentEvent.create(LoginFragment::class.java)
                    EventBus.getDefault().post(eventLogin)

                } else {

                    val mIntent =
                        Intent(activity, RootActivity::class.java)
                    mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mIntent.putExtra("start_with_fragment", LoginFragment::class.java.name)
                    val fm = requireActivity().supportFragmentManager
                    if (fm.backStackEntryCount > 1) {
                        fm.popBackStackImmediate()
                    }
                    startActivity(mIntent)
                    requireActivity().finish()
                }
            }
        ) { alert -> alert!!.dismiss() }
    }


    /**
     * Sends the stored USER_GUID to the logout endpoint. It must run before the preference store
     * is cleared, or the GUID read here would already be gone.
     */
    fun callLogoutWebservice() {
        val userGUID = UserGUID()
        userGUID.setUserGUID(PreferenceStore[requireActivity()]!!.getString("USER_GUID"))
        // With no communicationManager the call is null, and no request is made.
        val call = communicationManager?.logout(userGUID)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Only a 200 response disconnects the booking channel and then the socket; other
                // codes and failures are ignored.
                if (response.code() == 200) {
                    socket!!.disconnectCommonBooking()
                    socket!!.disconnect()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }
}
