/*
 * Shows a pin entry screen for a trip, checks the pin with the server and, when the server answers
 * with status 1000, returns RESULT_OK with the trip id to the caller. The trip and reservation ids
 * come from the launching intent, and Verify does nothing until the trip id is set. While the
 * screen is resumed it is registered on EventBus: a pin request fills the field, and a trip change
 * for this reservation shows an alert and then switches to the home screen. A stored pin
 * preference prefills the field in onResume and is reset to "default" on dismiss, on any status
 * the server returns and on a cancelled or unassigned trip. The booking socket is connected in
 * onCreate and disconnected in onDestroy.
 */
package com.dorrafen.driver.fragments.dialogs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.views.bindView
import com.google.gson.JsonObject
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.SocketIO
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.OnGoingTripChanged
import com.dorrafen.driver.model.request.PinValidateRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import preferences.PreferenceStore
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.AppUtils
import app.utils.NetworkStatus
import app.utils.PrefKeys
import java.net.HttpURLConnection

class PinVerificationDialog : AppCompatActivity() {
    val btn_verify: Button by bindView(ResourceIds.btn_verify)
    val btn_dismiss: Button by bindView(ResourceIds.btn_dismiss)
    val btn_call: View by bindView(ResourceIds.btn_call)
    val tv_et_pinNumber: EditText by bindView(ResourceIds.et_pin_number)
    val tv_generic_error: TextView by bindView(ResourceIds.tv_generic_error)
    /**
     * Stays null unless the intent carries a "tripId" extra, and the Verify listener checks this
     * before calling the service.
     */
    var tripId: Long? = null
    var tripReservationId: Long? = null
    private var mAppUtils: AppUtils? = null

    /**
     * Built while the activity object is created, before onCreate, and only connected once
     * onCreate runs.
     */
    private var socket: SocketIO? = SocketIO(this, null)

    /**
     * Default EventBus subscribers run on the poster's thread, so the field is updated through
     * runOnUiThread.
     */
    @Subscribe
    fun onEvent(request: PinValidateRequest?) {
        runOnUiThread {
            tv_et_pinNumber.setText(request!!.pinNumber.toString())
        }
    }

    @Subscribe
    fun onEvent(changed: OnGoingTripChanged?) {
        // Ids are compared as strings, so 42 and 42 give "42" == "42"; if both are null, "null" ==
        // "null" matches too.
        if (changed!!.tripReservationId.toString() == tripReservationId.toString()) {
            runOnUiThread {
                // Any status other than "BOOKING_CANCELLED" gets the unassigned message.
                val message =
                    if (changed.status == "BOOKING_CANCELLED") "Your job has been cancelled." else "Your job has been unassigned."
                val okString = getString(android.R.string.ok)
                Dialog.customAlertDialogAction(
                    this,
                    message,
                    okString,
                    ""
                ) {
                    // Reset the stored pin and close this screen before asking the host to switch
                    // to HomeFragment.
                    it!!.dismiss()
                    PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.pinKey, "default")
                    finish()
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(HomeFragment::class.java)
                    )
                }
            }
        }
    }

    private fun callValidatePinWebService() {
        // An empty field shows the inline error and sends no request.
        if (tv_et_pinNumber.text.toString() != "") {
            val connectionStatus = NetworkStatus.getStatus(this)
            // Only WIFI or MOBILE count as connected; any other status shows the no-internet
            // dialog.
            if (connectionStatus == NetworkStatus.WIFI ||
                connectionStatus == NetworkStatus.MOBILE
            ) {
                val pinValidateRequest = PinValidateRequest()
                pinValidateRequest.pinNumber = tv_et_pinNumber.text.toString().toLong()
                pinValidateRequest.tripId = tripId
                // The loading dialog is dismissed on failure, on a non-200 code and on a 200 with
                // a body; a 200 with no body leaves it open.
                mAppUtils!!.showLoadingDialog {
                }
                val manager = communicationManager
                if (manager != null) {
                    val jsonWrapperResponseCall =
                        manager.callValidatePin(pinValidateRequest)
                    // enqueue sends the request in the background, and Retrofit on Android
                    // delivers these callbacks on the main thread.
                    jsonWrapperResponseCall?.enqueue(object : Callback<JsonObject?> {
                        override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                            mAppUtils!!.dismissProgressDialog(applicationContext)
                            Dialog.customAlertDialogNoAction(
                                this@PinVerificationDialog,
                                "There seems to be difficulty in connecting. Please try after sometime.",
                                getString(android.R.string.ok), ""
                            )
                        }

                        override fun onResponse(
                            call: Call<JsonObject?>,
                            response: Response<JsonObject?>
                        ) {
                            // Only HTTP 200 is read; any other code just closes the loading dialog
                            // without a message.
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                if (response.body() != null) {
                                    val get = response.body()!!
                                    // The "status" field is a string parsed to Int, so
                                    // {"status":"1000"} gives 1000 and takes the success branch.
                                    val status = get.get("status").asString.toInt()
                                    mAppUtils!!.dismissProgressDialog(applicationContext)
                                    // For any other status the server's "message" text is shown,
                                    // and the screen stays open for another try.
                                    if (status != 1000) {
                                        PreferenceStore.getInstance(applicationContext)!!
                                            .putString(PrefKeys.pinKey, "default")
                                        val error = get.get("message").asString
                                        Dialog.customAlertDialogNoAction(
                                            this@PinVerificationDialog,
                                            error, getString(android.R.string.ok), ""
                                        )
                                    } else {

                                        PreferenceStore.getInstance(applicationContext)!!
                                            .putString(PrefKeys.pinKey, "default")

                                        val intent = Intent()
                                        // The trip id goes back as a string under "tripId" so the
                                        // caller can tell which trip was verified.
                                        intent.putExtra("tripId", tripId.toString())
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    }
                                }
                            } else {
                                mAppUtils!!.dismissProgressDialog(applicationContext)
                            }
                        }
                    })
                }
            } else {
                Dialog.customAlertDialogNoAction(
                    this,
                    getString(StringIds.no_internet_connection), getString(android.R.string.ok), ""
                )
            }
        } else {
            tv_generic_error.visibility = View.VISIBLE
            tv_generic_error.text = "Please enter the pin"
        }
    }

    /**
     * Looked up again on every access, so a null instance just skips the request.
     */
    val communicationManager: CommunicationManager?
        get() = CommunicationManager.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.dialog_pin_verification)

        mAppUtils = AppUtils.getOrCreate(this)

        socket!!.socket
        socket!!.connectCommonBooking()

        val intent = getIntent()
        // Both extras are read only when "tripId" is present, and "tripReservationId" must then be
        // present as well.
        if (intent.hasExtra("tripId")) {
            val tripId = intent.getStringExtra("tripId")
            this.tripId = tripId!!.toLong()
            val tripReservationId = intent.getStringExtra("tripReservationId")
            this.tripReservationId = tripReservationId!!.toLong()
        }

        // Closing this way sets no result, so the caller gets the default cancelled result.
        btn_dismiss.setOnClickListener {
            PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.pinKey, "default")
            finish()
        }
        btn_verify.setOnClickListener {
            if (tripId != null) {
                callValidatePinWebService()
            }
        }
        btn_call.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:01632960000")
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Its socket goes with it: left connected, it would hand each later booking message on a second time.
        socket!!.disconnectCommonBooking()
        super.onDestroy()
    }

    override fun onPause() {
        // Pairs with the register call in onResume, so events reach this screen only while it is
        // in the foreground.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        EventBus.getDefault().register(this)
        super.onResume()
        // Prefill a stored pin, then reset the stored value
        if (!PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.pinKey)
                .equals("default", true)
        ) {
            // The check ignores case, so any casing of "default" means no pin is stored.
            tv_et_pinNumber.setText(
                PreferenceStore.getInstance(applicationContext)!!.getString(
                    PrefKeys.pinKey
                )
            )
            PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.pinKey, "default")
        }
    }
}
