/*
 * Keeps the stored access token fresh by refreshing it shortly before it expires. Each start reads
 * a token lifetime in seconds, either from the intent or, after a sticky restart with a null
 * intent, from preferences. A handler thread then arms a countdown of that lifetime minus 60
 * seconds. When the countdown ends, the stored refresh token is sent through CommunicationManager.
 * A successful reply stores the new tokens and arms the next countdown from the new lifetime. Only
 * one countdown exists at a time, guarded by the service's monitor.
 */
package com.dorrafen.driver.gateway

import preferences.PreferenceStore
import app.utils.PrefKeys
import com.google.gson.Gson
import com.google.gson.JsonObject

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.SystemClock

import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.NewTokenResponse
import com.dorrafen.driver.model.RefreshToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TokenUpdateService : Service() {

    private var mServiceHandler: ServiceHandler? = null
    /**
     * The single live countdown, replaced under the instance lock by manageTimer and cancelled
     * under it in onDestroy.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * Lifetime in seconds, written by onStartCommand and read later on the handler thread.
     */
    private var expiryTime = 0

    /** Call New Token WebService from this service.**/
    private fun callNewTokenWebservice() {
        try {
            val preferenceStore = PreferenceStore.getInstance(this@TokenUpdateService)!!
            val refreshToken = preferenceStore.getString(PrefKeys.KEY_REFRESH_TOKEN)
            val refreshTokenRequest = RefreshToken()
            refreshTokenRequest.refreshToken = refreshToken
            // If CommunicationManager.getInstance returns null, no request is made and no timer is
            // rearmed.
            CommunicationManager.getInstance()?.getNewToken(refreshTokenRequest)?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val body = response.body()
                            // Only HTTP 200 with status 1000 rearms the timer for the new
                            // lifetime; any other response ends the refresh chain.
                            if (body!!["status"].asString.toInt() == 1000) {

                                /** Convert json **/
                                val tokenResponse = Gson().fromJson(body["data"],
                                    NewTokenResponse::class.java)
                                val token = tokenResponse.oAuthResponse
                                val preferenceStore = PreferenceStore.getInstance(applicationContext)!!
                                // Storing the lifetime lets a sticky restart resume from it in
                                // onStartCommand.
                                preferenceStore.putString(PrefKeys.KEY_EXPIRY_TIME, token!!.expiresIn.toString())
                                preferenceStore.putString(PrefKeys.KEY_SYSTEM_CURRENT_TIME, tokenResponse.systemCurrentTime)
                                preferenceStore.putString(PrefKeys.KEY_TOKEN_TYPE, token.tokenType)
                                preferenceStore.putString(PrefKeys.KEY_ACCESS_TOKEN, token.accessToken)
                                preferenceStore.putString(PrefKeys.KEY_REFRESH_TOKEN, token.refreshToken)
                                manageTimer(token.expiresIn)
                            }
                        }
                    }
                }

                // A failed request is tried again a minute later: 120 s is the lifetime that a
                // sticky restart falls back to.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    manageTimer(120)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Setup TimetoLiveTimer **/
    @Synchronized
    fun manageTimer(expiryTime: Int?) {
        // Cancelling first keeps two refresh chains from running at once.
        mTimer?.cancel()
        // A lifetime of 3600 gives 3,540,000 ms, and 120 gives 60,000 ms; a lifetime of 60 or less
        // gives zero or negative time, which makes the countdown finish at once. Per-second ticks
        // are ignored.
        val timer = object : CountDownTimer(((expiryTime!! - 60) * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                callNewTokenWebservice()
            }
        }
        mTimer = timer
        timer.start()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        //start a thread
        val thread = HandlerThread("DriverApp", Thread.NORM_PRIORITY)
        thread.start()

        //get the handler
        val looper = thread.looper
        mServiceHandler = ServiceHandler(looper)
    }

    override fun onDestroy() {
        // Takes the same lock as manageTimer, so a timer being armed at the same moment is not
        // missed.
        synchronized(this) { mTimer?.cancel() }
        // Quitting the looper ends the handler thread started in onCreate.
        mServiceHandler?.looper?.quit()
        super.onDestroy()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val preferenceStore = PreferenceStore.getInstance(applicationContext)!!
        val expiryTimeData = preferenceStore.getString(PrefKeys.KEY_EXPIRY_TIME)
        if (intent != null) {
            // Without the extra, 1000 seconds is used, which gives a countdown of 940 s.
            expiryTime = intent.getIntExtra("expiryTime", 1000)
        } else {
            // The default marker means no refresh has stored a lifetime yet.
            if (!expiryTimeData.equals(PrefKeys.DEFAULT_EXPIRY_TIME, true)) {
                expiryTime = expiryTimeData.toInt()
            } else {
                expiryTime = 120
            }
        }
        // Each start rearms the timer; an earlier timer is cancelled.
        mServiceHandler!!.sendMessage(mServiceHandler!!.obtainMessage().apply {
            arg1 = startId
        })
        // A sticky restart delivers a null intent, which takes the preference branch above.
        return Service.START_STICKY
    }

    /**
     * When the app's task is removed, a one-shot alarm restarts this service one second later;
     * ELAPSED_REALTIME does not wake a sleeping device.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        //Restarting the service if it is removed.
        val restartService = Intent(applicationContext, this.javaClass)
        if (applicationContext.getPackageName().toString() != "null")
            restartService.setPackage(packageName)
        val restartServicePI = PendingIntent.getService(applicationContext, 1, restartService, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)
        val alarmService = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmService[AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+1000] = restartServicePI
        super.onTaskRemoved(rootIntent)
    }

    private inner class ServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Reads expiryTime when the message is handled, so it uses the latest value written by
            // onStartCommand.
            manageTimer(expiryTime)
        }
    }
}
