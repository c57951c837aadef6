/*
 * Creates the app's Android notification channels and posts notifications into them. The setup
 * methods register one channel per NotificationType on Android 8.0 and later. triggerNotification
 * then posts into the channel named by type.id; its two resource-id overloads resolve strings and
 * hand off to the full version. The full version removes any earlier notification posted under the
 * same string id and builds a high-priority, auto-cancelling notification. For ongoing downloads
 * it also adds an indeterminate progress bar and a cancel action, both broadcasting the download
 * id to DownloadReceiver.
 */
package com.bratetix.mycomelit.logic.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.receivers.DownloadReceiver
import org.koin.core.component.KoinComponent

class AppNotificationManager(val context: Context, private val mNotificationManager: NotificationManager) :
    KoinComponent {
    fun triggerNotification(
        type: NotificationType,
        notificationId: String,
        downloadId: Long = 0,
        title: String,
        text: String,
        icon: Int,
        bigText: String? = null,
        groupTag: String? = null,
        isOngoing: Boolean = false,
        pendingIntent: PendingIntent? = null
    ) {
        // The int id is the string's hashCode, so this cancel and the notify below use the same
        // slot, and whatever was posted under this string is removed first. Two different strings
        // with equal hash codes would share one slot.
        mNotificationManager.cancel(notificationId.hashCode())
        // On Android 8.0 and later the channel type.id must already exist, through the matching
        // setup method, or the system does not show the notification.
        val builder = NotificationCompat.Builder(context, type.id)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(icon)

        bigText?.let {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
        }

        groupTag?.let {
            builder.setGroup(groupTag)
        }

        builder.setAutoCancel(true)
        // On Android 8.0 and later the system ignores these defaults and the priority; the
        // channel's importance and sound decide instead.
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.priority = NotificationCompat.PRIORITY_HIGH

        // Ongoing mode shows an indeterminate progress bar (max 0, progress 0). Dismissing the
        // notification or tapping the cancel action sends the same delete broadcast.
        if (isOngoing) {
            builder.setOngoing(isOngoing)
            builder.setProgress(0, 0, isOngoing)
            builder.setDeleteIntent(PendingIntent.getBroadcast(
                context,
                downloadId.toInt(),
                Intent(context, DownloadReceiver::class.java).apply {
                    action = "com.bratetix.mycomelit.download.delete"
                    putExtra("com.bratetix.mycomelit.download_id", downloadId)
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ))
            builder.addAction(
                R.drawable.ic_trash,
                context.getString(R.string.cancel),
                PendingIntent.getBroadcast(
                    context,
                    downloadId.toInt(),
                    Intent(context, DownloadReceiver::class.java).apply {
                        action = "com.bratetix.mycomelit.download.delete"
                        putExtra("com.bratetix.mycomelit.download_id", downloadId)
                    },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }

        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }

        val notification = builder.build()

        mNotificationManager.notify(notificationId.hashCode(), notification)
    }


    /**
     * Resolves both title and text from string resources. bigText and groupTag are not passed on,
     * so they stay null.
     */
    fun triggerNotification(type: NotificationType, notificationId: String, downloadId: Long, title: Int, text: Int, icon: Int, isOngoing: Boolean = false, pendingIntent: PendingIntent? = null) {
        triggerNotification(
            type, notificationId, downloadId,
            context.getString(title), context.getString(text), icon, isOngoing = isOngoing, pendingIntent = pendingIntent
        )
    }

    /**
     * Same as the overload above, but the title is already a string.
     */
    fun triggerNotification(type: NotificationType, notificationId: String, downloadId: Long, title: String, text: Int, icon: Int, isOngoing: Boolean = false, pendingIntent: PendingIntent? = null) {
        triggerNotification(
            type, notificationId, downloadId,
            title, context.getString(text), icon, isOngoing = isOngoing, pendingIntent = pendingIntent
        )
    }

    /**
     * Does nothing below Android 8.0. A null importance becomes IMPORTANCE_DEFAULT, and mute
     * removes the channel sound. If a channel with this id already exists, the system keeps its
     * earlier importance and sound.
     */
    private fun createChannel(
        id: String,
        name: String,
        importance: Int? = null,
        mute: Boolean = false,
        showBadge: Boolean = true
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(id, name, importance ?: NotificationManager.IMPORTANCE_DEFAULT)

            if (mute) {
                channel.setSound(null, null)
            }

            channel.setShowBadge(showBadge)
            val notificationManager =
                NotificationManagerCompat.from(context)
            notificationManager.createNotificationChannel(channel)
            Log.i("AppNotificationManager", "Channels $name, successfully created")
        }
    }

    /* ---------------------- FIXED NOTIFICATION CHANNELS ---------------------- */

    fun setupNewsNotification() {
        // Every fixed channel below uses high importance and hides the launcher badge; none of
        // them is muted.
        createChannel(
            NotificationType.News.id,
            context.getString(R.string.marketing_communications),
            importance = NotificationManager.IMPORTANCE_HIGH,
            showBadge = false
        )
    }

    fun setupDownloadNotification() {
        createChannel(
            NotificationType.Download.id,
            context.getString(R.string.download),
            importance = NotificationManager.IMPORTANCE_HIGH,
            showBadge = false
        )
    }

    fun setupSafeNotification() {
        createChannel(
            NotificationType.Safe.id,
            context.getString(R.string.alarm_vedo_notification_channel),
            importance = NotificationManager.IMPORTANCE_HIGH,
            showBadge = false
        )
    }

    fun setupHubNotification() {
        createChannel(
            NotificationType.Hub.id,
            context.getString(R.string.alarm_hub_notification_channel),
            importance = NotificationManager.IMPORTANCE_HIGH,
            showBadge = false
        )
    }

    fun setupFireNotification() {
        createChannel(
            NotificationType.Fire.id,
            context.getString(R.string.fire_notification_channel),
            importance = NotificationManager.IMPORTANCE_HIGH,
            showBadge = false
        )
    }

    /**
     * Registers the ForcedVersionUpdate channel, then loads the update title and description and
     * builds an immutable activity PendingIntent (request code 0) that opens this app's Play Store
     * page.
     */
    private fun setupForcedVersionUpdateNotification() {
        val id = NotificationType.ForcedVersionUpdate.id
        var name = context.getString(R.string.notifications_update_app)
        createChannel(
            id,
            name,
            importance = NotificationManager.IMPORTANCE_HIGH,
            showBadge = false
        )

        // name is reused here and now holds the notification title instead of the channel name.
        name = context.getString(R.string.notifications_update_app_title)
        val text = context.getString(R.string.notifications_update_app_description)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
        // Restricts the view intent to the Play Store app package, so a browser cannot handle it.
        intent.setPackage("com.android.vending")
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
