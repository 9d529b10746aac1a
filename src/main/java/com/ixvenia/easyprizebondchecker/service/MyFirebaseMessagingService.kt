/*
 * Turns incoming Firebase Cloud Messaging pushes that carry a notification payload into a local
 * system notification that opens MainActivity when tapped. onMessageReceived pulls out the title
 * and body, then showNotification builds the tap intent, makes sure the "smart_prize_bond" channel
 * exists, and posts the notification. New registration tokens are only logged.
 */
package com.ixvenia.easyprizebondchecker.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity
import com.ixvenia.smart_velnera_checker_bangladesh.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val tag = "FCMService"


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handle incoming messages
        if (remoteMessage.notification != null) {
            Log.d(
                tag,
                "Message Notification Body: " + remoteMessage.notification!!.body
            )
            // A missing title or body becomes an empty string, so the builder always gets non-null
            // text. Messages with only a data payload are skipped.
            val title = remoteMessage.notification!!.title ?: ""
            val body = remoteMessage.notification!!.body ?: ""

            // The ID is fixed, so each new message replaces the notification already shown instead
            // of stacking a second one.
            showNotification(title, body, 3024)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(tag, "onNewToken() called with: token = [$token]")
    }

    override fun onCreate() {
        super.onCreate()
    }

    //region "Create Notification Channel"
    private fun createNotificationChannel() {
        // Notification channels exist only from API 26. On older versions the builder's own sound
        // and vibration settings apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "smart_prize_bond",
                "Smart Prize Bond",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose ID already exists keeps the user's current settings for it.
            // That makes the call on every message harmless, but edits to importance or lights
            // here won't reach installs where the channel already exists.
            nm.createNotificationChannel(notificationChannel)
        }
    } //endregion

    //region "Show Notification"
    private fun showNotification(title: String, body: String, notificationId: Int) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP reuses a running MainActivity by finishing any activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 plus FLAG_ONE_SHOT means this PendingIntent can be sent only once.
        val pendingIntent = PendingIntent.getActivity(this,
            0, intent,
            PendingIntent.FLAG_ONE_SHOT)

        createNotificationChannel()

        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel ID must match the one created above. On API 26 and later, the channel's
        // settings override setSound and setVibrate.
        val notificationBuilder =
            NotificationCompat.Builder(this,
                "smart_prize_bond")
                .setLargeIcon(BitmapFactory.decodeResource(this.resources,
                    R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 300, 300, 300, 1000))
                .setSound(notificationSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notificationBuilder.build())
    } //endregion
}
