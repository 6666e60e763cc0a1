/*
 * Turns new-job offers delivered through the SocketInterface callback into high-importance
 * notifications that open RootActivity with the offer attached. Each offer rebuilds the
 * notification builder and the channel, stores the NotificationManager in the companion object and
 * posts using the trip reservation id. That id is both the notification id and the PendingIntent
 * request code. clearNotification later uses it to cancel the notification. The companion object
 * also holds a LocaleListener set through initializeInterface.
 */
package com.dorrafen.driver.gateway.gcm

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import preferences.PreferenceStore
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.IntegerIds
import app.resources.LayoutIds
import app.utils.PrefKeys
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.gateway.SocketInterface
import com.dorrafen.driver.model.NewJobDetail

class LocalNotificationService : Service(), SocketInterface.SocketNotification {
    private var notificationBuilder: NotificationCompat.Builder? = null
    private lateinit var notificationChannel: NotificationChannel

    /**
     * This instance is handed to SocketInterface.init when the object is constructed, which is
     * before the service's onCreate runs.
     */
    init {
        SocketInterface.init(this);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun getOfferNotify(data: NewJobDetail) {
        // The same sound URI is set on both the builder and the channel, because on channel-based
        // Android versions the channel's sound is what plays.
        val soundUri = Uri.parse("android.resource://" + packageName + "/" + IntegerIds.notificationSound)
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        // The manager is stored in the companion object only here, so clearNotification does
        // nothing until the first offer has been posted.
        setNotificationManager(getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager)
        val contentView1 = RemoteViews(packageName, LayoutIds.notificationContent)
        val collapsedView = RemoteViews(packageName, LayoutIds.notificationCollapsed)

        // From API 31 the offer is shown with custom layouts inside the decorated style; older
        // versions show a plain title and text with a big-text style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder = NotificationCompat.Builder(this, "TIGER_NOTIFICATION")
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        DrawableIds.notificationIcon
                    )
                )
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(contentView1)
                .setCustomBigContentView(collapsedView)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setPriority(1)
                .setAutoCancel(true)

            // Calling createNotificationChannel again with an existing id only updates its name
            // and description. The sound, vibration and light settings made here take effect only
            // when the channel is first created.
            notificationChannel = NotificationChannel(
                "TIGER_NOTIFICATION", "My Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            // Configure the notification channel.
            notificationChannel.setDescription("Channel description")
            notificationChannel.enableLights(true)
            // Pattern values are millisecond durations: wait 0, vibrate 1000, pause 500, vibrate
            // 1000.
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationChannel.setSound(soundUri, audioAttributes)
            notificationChannel.setShowBadge(true)
            getNotificationManager()?.createNotificationChannel(notificationChannel)
            notificationBuilder?.setSmallIcon(DrawableIds.notificationIcon)
            notificationBuilder?.setColor(ContextCompat.getColor(applicationContext, ColorIds.notificationColor))
            // This replaces the earlier priority of 1 with 2, which is PRIORITY_MAX. Priority
            // matters only on versions without channels.
            notificationBuilder?.setPriority(2)

        } else {
            notificationBuilder = NotificationCompat.Builder(this, "TIGER_NOTIFICATION")
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        DrawableIds.notificationIcon
                    )
                )
                .setContentTitle("Acme Rides")
                .setContentText("https://staging.acme.example/b2b-portal/public/b2b/login")
                .setAutoCancel(true)
                .setSound(soundUri)
                .setPriority(1)
                .setAutoCancel(true)
            notificationChannel = NotificationChannel(
                "TIGER_NOTIFICATION", "My Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            // Configure the notification channel.
            notificationChannel.setDescription("Channel description")
            notificationChannel.enableLights(true)
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationChannel.setSound(soundUri, audioAttributes)
            notificationChannel.setShowBadge(true)
            getNotificationManager()?.createNotificationChannel(notificationChannel)

            notificationBuilder?.setSmallIcon(DrawableIds.notificationIcon)
            notificationBuilder?.setColor(ContextCompat.getColor(applicationContext, ColorIds.notificationColor))
            notificationBuilder?.setPriority(2)
            notificationBuilder?.setStyle(NotificationCompat.BigTextStyle().bigText("https://staging.acme.example/b2b-portal/public/b2b/login"))

        }


        // CLEAR_TOP means that if RootActivity is already in the task, the activities above it are
        // closed and it receives this intent.
        val intent2 = Intent(this, RootActivity::class.java)
            .addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        // Only a stored value of exactly "true" passes "true"; anything else, including null,
        // passes "false".
        if (PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.enrouteKey()) == "true") {
            intent2.putExtra("enroute_in", "true")
        } else {
            intent2.putExtra("enroute_in", "false")
        }
        intent2.putExtra(PrefKeys.offerFlagKey(), true)
        intent2.putExtra("Details", "true")
        // The offer object travels as the "Value" extra, so NewJobDetail must fit a putExtra
        // overload such as Parcelable or Serializable.
        intent2.putExtra("Value", data)
        // These preferences are written when the notification is posted, not when the user taps
        // it.
        PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.sourceKey(), "default")
        PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.noticeShownKey(), "true")

        // Apps targeting API 31 or later must state a PendingIntent's mutability.
        // FLAG_UPDATE_CURRENT means that a second offer with the same reservation id replaces the
        // extras of the first offer's intent.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                data.tripReservationId!!.toInt(), intent2,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                data.tripReservationId!!.toInt(), intent2,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        notificationBuilder?.setContentIntent(pendingIntent)
        // Posting under the same id replaces an offer notification already shown for that
        // reservation instead of adding a second one.
        getNotificationManager()?.notify(
            data.tripReservationId!!.toInt(),
            notificationBuilder?.build()
        )
    }


    companion object {
        interface LocaleListener {
            fun refresh(detail: NewJobDetail)
        }

        /**
         * Both fields live in the companion object, so they are shared by every instance and
         * outlive any single service.
         */
        private var localeListener: LocaleListener? = null

        private var notificationManager: NotificationManager? = null

        fun getLocaleListener(): LocaleListener? {
            return localeListener
        }

        fun getNotificationManager(): NotificationManager? {
            return notificationManager
        }

        /**
         * Pass the same reservation id that was used to post; it goes through the same toInt()
         * conversion. A null id throws once a manager has been set.
         */
        fun clearNotification(notificationId: Long?) {
            if (getNotificationManager() != null) {
                getNotificationManager()?.cancel(notificationId!!.toInt())
            }
        }

        /**
         * This only stores the listener; nothing in this class calls refresh on it.
         */
        fun initializeInterface(localeListener: LocaleListener?) {
            setLocaleListener(localeListener)
        }

        fun setLocaleListener(localeListener: LocaleListener?) {
            this.localeListener = localeListener
        }

        fun setNotificationManager(notificationManager: NotificationManager?) {
            this.notificationManager = notificationManager
        }
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
