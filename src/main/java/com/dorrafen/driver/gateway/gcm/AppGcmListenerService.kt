/*
 * Receives Firebase data messages, URL-decodes their text and copies tone, id, actionType, pnsType
 * and title into instance fields, then calls sendNotification only when the stored login flag
 * reads "true". sendNotification reads those fields and several preference flags, picks a channel
 * and raw sound from the tone, and builds one notification. It then branches on actionType: a
 * chat-style post that reports back whether it is still showing, an accept button routed to
 * NotificationActionReceiver, a tap intent, or a plain post under id 0. The companion's static
 * manager and listeners are shared with other screens, and the manager is only set once a
 * notification has been built.
 */
package com.dorrafen.driver.gateway.gcm

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationCompat

import app.utils.PrefKeys
import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dorrafen.driver.R
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.NewJobNotification

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Receives FCM data messages, decodes the text, and posts a notification. The channel and sound
 * are picked by "tone", and the tap or accept behaviour by "actionType". State is kept in fields
 * that are only overwritten when the incoming message carries a value, except the text, which is
 * cleared for each message.
 */
class AppGcmListenerService : FirebaseMessagingService() {
    /**
     * Rebuilt on every sendNotification call and then changed by the actionType branches before
     * each notify.
     */
    var notificationBuilder: NotificationCompat.Builder? = null
    private var message: String? = null
    private var title: String? = null
    private var type: String? = null
    private var tone: String? = null
    /**
     * Kept from the previous message when a new one has no "id". It is used through toInt() as
     * both the notification id and the PendingIntent request code, so values above the Int range
     * keep only their low 32 bits, for example 4294967297 becomes 1.
     */
    private var id: Long? = 0L
    /**
     * Kept from the previous message when the field is absent or empty. The default 0 matches none
     * of the branches 1 to 4, so such messages are posted under the shared id 0.
     */
    private var actionType: Int? = 0
    internal var openActivity: Boolean? = false
    /**
     * The singleton is read once, when the service is constructed, and is later used to count
     * new-job notifications.
     */
    private var mGlobalData: GlobalData? = GlobalData.getInstance()

    companion object{
        private val TAG = "FCM Service"
        // Static so that clearNotification and getNotification can use it without a service
        // instance. It stays null until sendNotification has run at least once.
        var notificationManager: NotificationManager? = null
        var notificationListener: NotificationListener? = null
        var speechListener: SpeechListener? = null

        // Does nothing while the manager is unset. Once it is set, a null id throws
        // NullPointerException through the !!, and a Long id is truncated by toInt() in the same
        // way as the field id.
        fun clearNotification(notificationId: Long?)
        {
            if (notificationManager != null)
            {
                notificationManager?.cancel(notificationId!!.toInt())
            }
        }

        // Hands non-empty text to the registered speech listener. Empty text and a missing
        // listener are ignored, and any exception thrown by the listener is printed rather than
        // propagated.
        fun getMessage(message: String){
            try {
                if (message.length > 0) {
                    if (speechListener != null) {
                        speechListener?.passMessage(message)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Looks through the manager's active notifications for one whose id equals
        // notificationId.toInt(). The listener is told the result even when the manager is null,
        // in which case it gets false. This is called right after the actionType 1 post.
        fun getNotification(notificationId: Long){
            var isRunning = false
            if(notificationManager !=null){
                val activeNotifications : Array<StatusBarNotification> = notificationManager?.activeNotifications!!
                for (i in activeNotifications.indices) {
                    if (activeNotifications[i].id == notificationId.toInt()) {
                        isRunning = true
                        break
                    }
                }
            }
            if(notificationListener !=null){
                notificationListener?.tigerChat(notificationId, isRunning)
            }
        }

        // Holds a single listener, so each call replaces the previous one, and passing null stops
        // the callbacks.
        fun initializeInterface(listener: NotificationListener?){
            notificationListener = listener
        }
        interface NotificationListener {
            fun tigerChat(notificationId: Long, status: Boolean)
        }

        // Same single-slot rule as initializeInterface: the latest listener wins and null
        // unregisters it.
        fun initializeSpeechInterface(listener: SpeechListener?){
            speechListener = listener
        }
        interface SpeechListener {
            fun passMessage(message: String)
        }
    }

    /**
     * Reassigned on every sendNotification call before any use, so the lateinit is always set when
     * it is read.
     */
    lateinit var notificationChannel: NotificationChannel
    @SuppressLint("RemoteViewLayout")
    private fun sendNotification() {
        try {
            var NOTIFICATION_CHANNEL_ID = "my_channel"
            val intents = Intent(applicationContext, RootActivity::class.java)

            intents.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // When the stored login flag is "false" in any case, the LoginFragment start extra is
            // added. Otherwise, a logged-in user and a type of exactly "TRIP CANCELLED" (this
            // match is case-sensitive) trigger a "bcNewMessage" broadcast and an EventBus switch
            // to HomeFragment.
            if (PreferenceStore.getInstance(applicationContext)!!
                            .getString(PrefKeys.loggedInKey()).equals("false",true)) {
                intents.putExtra("start_with_fragment",
                        LoginFragment::class.java.name)
            }
            else if(type != null){
                if(PreferenceStore.getInstance(applicationContext)!!
                                .getString(PrefKeys.loggedInKey()).equals("true",true)){
                    if(type.equals("TRIP CANCELLED")){
                        sendBroadcast(Intent().setAction("bcNewMessage"))
                        EventBus.getDefault().post(SwitchContentFragmentEvent
                                .create(HomeFragment::class.java))
                    }
                }
            }
            // "DRIVER ACTIVATED" and "MORE INFO" match in any case. For a logged-out user they
            // store LoginFragment as the start fragment and reset the sound and tone preferences
            // to "Default". Any other type, null included, takes the else branch, which clears
            // type and stores PrefKeys.iqama as the start fragment.
            if (type != null && type.equals("DRIVER ACTIVATED",true)
                || type != null && type.equals("MORE INFO",true)){
                if (PreferenceStore.getInstance(applicationContext)!!
                                .getString(PrefKeys.loggedInKey()).equals("false",true)) {
                    PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.startFragmentKey(),
                            LoginFragment::class.java.name)
                    PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.notificationSoundKey(), "Default")
                    PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.notificationToneKey(), "Default")
                    intents.putExtra("start_with_fragment",
                            LoginFragment::class.java.name)
                }
            }
            else {
                type = null
                PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.startFragmentKey(),PrefKeys.iqama)
                val intent = Intent()
            }


            // The activity PendingIntents created below are all built from this intent, which gets
            // its extras from whichever branch runs.
            val intent = Intent(this, RootActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val sound: Uri
            // Each known tone has its own channel id because a channel's sound cannot be changed
            // once the channel exists. For example, "COM_PUSH_PREBOOK_POOL_JOB" gives a channel of
            // the same name with raw prebook_pool. An empty or unknown tone falls back to
            // "my_channel" with the generic notification sound.
            if(tone == "COM_PUSH_ONDEMAND_NEW_JOB")
            {
                NOTIFICATION_CHANNEL_ID = "COM_PUSH_ONDEMAND_NEW_JOB"
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.ondemand_newjob)
            }
            else if(tone == "COM_PUSH_PREBOOK_NEW_JOB")
            {
                NOTIFICATION_CHANNEL_ID = "COM_PUSH_PREBOOK_NEW_JOB"
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.prebook_newjob)
            }

            else if(tone == "COM_PUSH_BOOKING_FUNCTIONALITY")
            {
                NOTIFICATION_CHANNEL_ID = "COM_PUSH_BOOKING_FUNCTIONALITY"
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.notification)
            }

            else if(tone == "COM_PUSH_ONDEMAND_POOL_JOB")
            {
                NOTIFICATION_CHANNEL_ID = "COM_PUSH_ONDEMAND_POOL_JOB"
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.ondemand_pool)
            }

            else if(tone == "COM_PUSH_PREBOOK_POOL_JOB")
            {
                NOTIFICATION_CHANNEL_ID = "COM_PUSH_PREBOOK_POOL_JOB"
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.prebook_pool)
            }
            else if(tone == "COM_PUSH_IN_APP_CONVERSATION")
            {
                NOTIFICATION_CHANNEL_ID = "COM_PUSH_IN_APP_CONVERSATION"
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.notification)
            }
            else {
                NOTIFICATION_CHANNEL_ID = "my_channel"
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.notification)
            }


            // A null or empty title falls back to a fixed app label. The builder's sound and
            // priority only take effect on devices that ignore channels, and the priority is
            // raised to MAX a few lines further down.
            notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.bg_app_icon)
                .setContentTitle(if (title.isNullOrEmpty()) "Example Cab" else title)
                .setContentText(message).setAutoCancel(true)
                .setSound(sound)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            // The attributes give the channel's sound the notification usage and sonification
            // content type.
            val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

            // Storing the manager in the companion is what lets clearNotification and
            // getNotification act on later calls.
            notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val importance = NotificationManager.IMPORTANCE_HIGH

                // The channel is recreated on every call. Creating a channel whose id already
                // exists only updates its name and description, so the first sound and vibration
                // set for that id remain in effect.
                notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance)
                notificationChannel.description = "Channel description"
                notificationChannel.enableLights(true)

                notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                notificationChannel.enableVibration(true)
                notificationChannel.setSound(sound, audioAttributes)
                notificationChannel.setShowBadge(true)
            if(notificationManager != null) {
                notificationManager!!.createNotificationChannel(notificationChannel)
            }
            notificationBuilder?.setSmallIcon(R.drawable.bg_app_icon)
            notificationBuilder?.setPriority(NotificationCompat.PRIORITY_MAX)
            if(type == null) {
                notificationBuilder?.build()!!.flags = Notification.FLAG_AUTO_CANCEL
            }

            notificationBuilder?.setStyle(NotificationCompat.BigTextStyle().bigText(message))


            // A null message, from a missing "message" field or failed decoding, makes the !!
            // throw. The catch at the end of this method then swallows it and nothing is posted. A
            // case-insensitive "New Job Offer!" match marks the tap intent as a job offer and
            // records it as pending and handled in preferences.
            if (message!!.contains("New Job Offer!",true)) {
                if(PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.enrouteKey())
                        .equals("true")){
                    intent.putExtra("enroute_in", true.toString());
                }
                else{
                    intent.putExtra("enroute_in", false.toString());
                }
                intent.putExtra(PrefKeys.actionTakenKey(), true)
                intent.putExtra("Details", false.toString())
                PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.pendingActionKey(),"default")
                PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.handledKey(),"true")
                // The request code is the job id and FLAG_UPDATE_CURRENT is set, so a later intent
                // with the same id refreshes the extras of the existing PendingIntent. From
                // Android S a mutability flag is mandatory, hence FLAG_IMMUTABLE.
                val pending : PendingIntent?
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    pending = PendingIntent.getActivity(
                        this,
                        id!!.toInt(),
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
                }
                else{
                    pending = PendingIntent.getActivity(
                        this,
                        id!!.toInt() /* Request code */,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )!!
                }
                // When the sound and vibrate preferences are both exactly "default", nothing extra
                // happens. Any other combination bumps the global new-job counter and posts a
                // NewJobNotification with isNotify set on EventBus.
                if (PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.soundKey())
                        .equals("default") &&
                    PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.vibrateKey())
                        .equals("default")) {

                } else {
                    mGlobalData!!.newJobNotificationCount += 1
                    val notification = NewJobNotification()
                    notification.isNotify = true
                    EventBus.getDefault().post(notification)
                }
                // This content intent can be replaced by a later actionType branch that sets its
                // own.
                notificationBuilder?.setContentIntent(pending)
            }
            // actionType cannot be null here because it starts at 0 and is only ever assigned from
            // toInt(). Type 1 adds the chat flag and the job id as a string. A fresh tap intent is
            // attached only when the action-sound preference is "default" in any case; otherwise
            // the one set above, if any, remains.
            if(actionType!! == 1){
                intent.putExtra(PrefKeys.chatNotificationKey(), true)
                intent.putExtra(PrefKeys.jobIdKey(), id.toString())

                PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.actionKey(),"default")
                if(PreferenceStore.getInstance(applicationContext)!!
                        .getString(PrefKeys.actionSoundKey()).equals("default",true)) {
                    val pendingIntent: PendingIntent?
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getActivity(
                            this, id!!.toInt() /* Request code */, intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )!!
                    } else {
                        pendingIntent = PendingIntent.getActivity(
                            this, id!!.toInt() /* Request code */, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )!!
                    }
                    notificationBuilder?.setContentIntent(pendingIntent)
                }
                // The post uses the job id, so a newer message with the same id replaces the
                // visible notification. The listener then learns whether that id is currently
                // active.
                notificationManager?.notify(id!!.toInt(), notificationBuilder?.build())
                getNotification(id!!)
            }
            else if(actionType!! == 2) {
                // The accept button sends a broadcast to NotificationActionReceiver with action
                // "accept" and the job id as a string. Broadcast and activity PendingIntents are
                // kept apart even when they share a request code.
                val acceptIntent = Intent(applicationContext, NotificationActionReceiver::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP)
                acceptIntent.action = "accept"
                acceptIntent.putExtra("action", id.toString())
                val pendingIntent : PendingIntent?
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(applicationContext,id!!.toInt(),acceptIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
                }
                else{
                    pendingIntent = PendingIntent.getBroadcast(applicationContext,id!!.toInt(),acceptIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )!!
                }
                val acceptBuilder = NotificationCompat.Action.Builder(0,applicationContext.getString(R.string.acceptAction), pendingIntent)
                    .build()
                try {
                    // The button is left out when the stored status equals "6". If the store is
                    // null, the safe call yields null, the comparison returns false, and the
                    // button is added; if reading throws, the catch adds it as well.
                    if (!PreferenceStore.getInstance(applicationContext)?.getString(PrefKeys.statusKey()).equals("6",true)) {
                        notificationBuilder?.addAction(acceptBuilder)
                    }
                }
                catch (ex:Exception){
                    notificationBuilder?.addAction(acceptBuilder)
                }
                notificationBuilder?.setColor(applicationContext.resources.getColor(R.color.accentColor))
                notificationBuilder?.setColorized(true)
                notificationManager?.notify(id!!.toInt(), notificationBuilder?.build())

                // The listener is registered after the post and captures this call's sound and
                // audio attributes. On a non-success result it posts the returned text under the
                // fixed id 0 on the "TIGER_NOTIFICATION" channel and cancels id 0 again 10000 ms
                // later on the main thread.
                NotificationActionReceiver.initializeInterface(object : NotificationActionReceiver.Companion.ActionListener {
                    // Shows the returned message when the action did not succeed
                    override fun tigerAction(action: String, message: String) {
                        if(!action.equals("success",true)){
                            NOTIFICATION_CHANNEL_ID = "TIGER_NOTIFICATION"
                            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_HIGH)
                            notificationChannel.description = "Channel description"
                            notificationChannel.enableLights(true)
                            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                            notificationChannel.enableVibration(true)
                            notificationChannel.setSound(sound, audioAttributes)
                            notificationChannel.setShowBadge(true)
                            notificationManager!!.createNotificationChannel(notificationChannel)
                            val notificationBuilder = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
                                .setSmallIcon(R.drawable.bg_app_icon)
                                .setContentText(message)
                                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                                .setAutoCancel(true)

                            // The shared manager is fetched again here, so the static reference is
                            // refreshed even when it was cleared elsewhere.
                            notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            notificationManager!!.notify(0, notificationBuilder.build())
                            Handler(Looper.getMainLooper()).postDelayed({ notificationManager!!.cancel(0) }, 10000)
                        }
                    }
                })
            }
            else if(actionType != null && actionType == 3) {

                // Type 3 records the job as pending and handled, stores its id as a string for a
                // later lookup, and marks the tap intent as opened.
                PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.pendingKey(),"default")
                PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.handledKey(),"true")
                intent.putExtra(PrefKeys.openedKey(), true)
                PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.jobIdValueKey(), id.toString())

                val pendingIntent: PendingIntent?
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(
                        this, id!!.toInt() /* Request code */, intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
                } else {
                    pendingIntent = PendingIntent.getActivity(
                        this, id!!.toInt() /* Request code */, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )!!
                }
                notificationBuilder?.setContentIntent(pendingIntent)
                notificationManager?.notify(id!!.toInt(), notificationBuilder?.build())

            }
            else if(actionType != null && actionType == 4) {
                // Type 4 follows the same steps as type 2: an accept broadcast, the status "6"
                // check, colouring, posting, and the failure listener.
                val acceptIntent = Intent(applicationContext, NotificationActionReceiver::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP)
                acceptIntent.action = "accept"
                acceptIntent.putExtra("action", id.toString())
                val pendingIntent : PendingIntent?
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(applicationContext,id!!.toInt(),acceptIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)!!
                }
                else{
                    pendingIntent = PendingIntent.getBroadcast(applicationContext,id!!.toInt(),acceptIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    )!!
                }
                val acceptBuilder = NotificationCompat.Action.Builder(0,applicationContext.getString(R.string.acceptAction), pendingIntent)
                        .build()
                try {
                    if (!PreferenceStore.getInstance(applicationContext)?.getString(PrefKeys.statusKey()).equals("6",true)) {
                        notificationBuilder?.addAction(acceptBuilder)
                    }
                }
                catch (ex:Exception){
                    notificationBuilder?.addAction(acceptBuilder)
                }
                notificationBuilder?.setColor(applicationContext.resources.getColor(R.color.accentColor))
                notificationBuilder?.setColorized(true)
                notificationManager?.notify(id!!.toInt(), notificationBuilder?.build())

                // Registered after the post, exactly as in the type 2 branch, and it posts a
                // failure notice under id 0 that is cancelled after 10 seconds.
                NotificationActionReceiver.initializeInterface(object : NotificationActionReceiver.Companion.ActionListener {
                    // Shows the returned message when the action did not succeed
                    override fun tigerAction(action: String, message: String) {
                        if(!action.equals("success",true)){
                            NOTIFICATION_CHANNEL_ID = "TIGER_NOTIFICATION"
                            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_HIGH)
                            notificationChannel.description = "Channel description"
                            notificationChannel.enableLights(true)
                            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                            notificationChannel.enableVibration(true)
                            notificationChannel.setSound(sound, audioAttributes)
                            notificationChannel.setShowBadge(true)
                            notificationManager!!.createNotificationChannel(notificationChannel)
                            val notificationBuilder = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
                                    .setSmallIcon(R.drawable.bg_app_icon)
                                    .setContentText(message)
                                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                                    .setAutoCancel(true)

                            notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            notificationManager!!.notify(0, notificationBuilder.build())
                            Handler(Looper.getMainLooper()).postDelayed({ notificationManager!!.cancel(0) }, 10000)
                        }
                    }
                })
            }
            else{
                // Every other actionType, including the default 0, shares id 0, so each such
                // message replaces the last. The failure notice also uses id 0, so its delayed
                // cancel can remove a plain notification posted within those 10 seconds.
                notificationManager?.notify(0, notificationBuilder?.build())
            }
            // Only the two new-job tones are read aloud, and only when the speech preference is
            // "true" in any case. A missing preference throws through the !! and is caught below.
            // The message !! here cannot fail, because a null message would already have thrown
            // above.
            if(tone == "COM_PUSH_PREBOOK_NEW_JOB" || tone == "COM_PUSH_ONDEMAND_NEW_JOB"){
                if(PreferenceStore.getInstance(applicationContext)
                        ?.getString(PrefKeys.speechKey())!!.equals("true",true)){
                    getMessage(message!!)
                }
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The fields are filled first and the notification is built last, because sendNotification
     * reads only the fields. The fields are updated even when the user is logged out.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val receivedMessage = remoteMessage.data["message"]

        // A missing tone becomes "" below, so the comparisons in sendNotification never see null
        // and fall through to the default channel.
        tone = remoteMessage.data["tone"]
        // A non-numeric id or actionType throws NumberFormatException from toLong or toInt.
        // Neither call is inside a try here, so the exception propagates out of this method.
        if(remoteMessage.data["id"]?.isNotEmpty() == true)
            id = remoteMessage.data["id"]!!.toLong()
        if(remoteMessage.data["actionType"]?.isNotEmpty() == true)
            actionType = remoteMessage.data["actionType"]!!.toInt()

        if(tone == null){
            tone = ""
        }
        // Cleared first so that text from an earlier message is never shown when this one has none
        // or fails to decode. Example: "50%+off" becomes "50%25%2Boff" and decodes back to
        // "50%+off", while "Job%20ready" decodes to "Job ready".
        message = null
        if (receivedMessage != null) {
            try {
                // remove unencoded '%' chars which will otherwise break the decoding process
                val s = Regex("%(?![0-9a-fA-F]{2})").replace(receivedMessage, "%25")

                // remove unencoded '+' chars - will be interpreted as space (url standard)
                // and do the decoding
                message = URLDecoder.decode(Regex("\\+").replace(s, "%2B"), "utf-8")
                remoteMessage.data.toString()
            } catch (ex: UnsupportedEncodingException) {
                ex.printStackTrace()
            }
        }
        try {
            // pnsType is null when absent, and that null sends sendNotification into the branch
            // that stores PrefKeys.iqama.
            type = remoteMessage.data["pnsType"]
        }catch (e:Exception){

        }
        try {
            title = remoteMessage.data["title"]
        }catch (e:Exception){
            e.printStackTrace()
        }
        // The comparison is case-sensitive, so "True" or "TRUE" does not trigger a notification.
        if (PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.loggedInKey())
                .equals("true")) {
                sendNotification()
        }
    }

    /**
     * The refreshed token is stored where AppRegistrationIntentService keeps it; the next login sends it.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // Each refresh overwrites the previously stored token under the same key.
        PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.tokenKey(), s)
    }
}
