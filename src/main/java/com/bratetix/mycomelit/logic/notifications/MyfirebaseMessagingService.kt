/*
 * Receives Firebase Cloud Messaging events: a refreshed registration token is saved to the device
 * repository and a channel update worker is scheduled, while an incoming data message may become a
 * local notification. Only pushes whose category is event are shown. The device field picks the
 * notification type and group, and the notification field holds a JSON string decoded with Moshi.
 * Its body becomes the text or, when absent, a description read from the JSON under data. Any
 * exception while handling a message is logged and the push is dropped.
 */
package com.bratetix.mycomelit.logic.notifications

import android.app.PendingIntent
import android.content.Intent
import com.bratetix.logging.Log
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.logic.device.repository.DeviceRepository
import com.bratetix.mycomelit.ui.splash.SplashActivity
import com.bratetix.mycomelit.worker.WorkerManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.android.ext.android.inject
import kotlin.math.min

private const val TAG = "MyFirebaseMessaging"

private const val PUSH_CATEGORY_FIELD = "category"
private const val PUSH_CATEGORY_EVENT = "event"
private const val PUSH_CATEGORY_INFO = "info"

private const val PUSH_DEVICE_FIELD = "device"
private const val PUSH_VEDO_DEVICE = "vedo"
private const val PUSH_FIRE_DEVICE = "LogiFIRE"
private const val PUSH_HUB_DEVICE = "hub"

private const val PUSH_EVENT_FIELD = "event"
private const val PUSH_DATA_FIELD = "data"
private const val PUSH_DATA_FIELD_DPCP_DESCRIPTION = "9"

@Suppress("SameParameterValue")
private const val PUSH_VERSION_FIELD = "version"

private const val PUSH_NOTIFICATION_FIELD = "notification"
private const val PUSH_TITLE_FIELD = "title"
private const val PUSH_BODY_FIELD = "body"
private const val PUSH_SOUND_FIELD = "sound"
private const val PUSH_SOUND_DEFAULT = "default"

@Suppress("SameParameterValue")
private const val PUSH_PROFILEID_FIELD = "profile-id"

class MyfirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Resolved lazily from Koin on first access, like the two fields below.
     */
    private val appNotificationManager: AppNotificationManager by inject()
    private val workerManager: WorkerManager by inject()
    private val deviceRepository: DeviceRepository by inject()

    private val moshi = Moshi.Builder().build()

    /**
     * Called when the FCM registration token is updated.
     */
    override fun onNewToken(refreshedToken: String) {
        Log.i(TAG, "Refreshed token received")
        deviceRepository.updatePushToken(refreshedToken)
        workerManager.scheduleChannelUpdateWorker()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            Log.d(TAG, "From: " + remoteMessage.data)
            val pushData = remoteMessage.data
            // A missing device field counts as vedo, which falls to the Safe type below.
            val deviceString = pushData[PUSH_DEVICE_FIELD] ?: PUSH_VEDO_DEVICE
            val deviceToLowercase = deviceString.lowercase()
            val category = pushData[PUSH_CATEGORY_FIELD] ?: ""
            val eventString = pushData[PUSH_EVENT_FIELD]
            val version = pushData[PUSH_VERSION_FIELD] ?: 0

            // Info, any other category and a missing category all end handling here, so nothing is
            // shown.
            if (category != PUSH_CATEGORY_EVENT) {
                Log.d(TAG, "Discard push is of category: $category")
                return
            }

            // Device names compare in lower case: hub gives Hub, logifire gives Fire, and any
            // other value gives Safe.
            val notificationType = when (deviceToLowercase) {
                PUSH_HUB_DEVICE -> NotificationType.Hub
                PUSH_FIRE_DEVICE.lowercase() -> NotificationType.Fire
                else -> NotificationType.Safe
            }

            // Tapping the notification opens the splash screen; NEW_TASK is needed to start an
            // activity from a service context, and CLEAR_TOP drops activities above an existing
            // splash.
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Without a notification field, or if it decodes to null, no notification is raised.
            pushData[PUSH_NOTIFICATION_FIELD]?.let { notificationString ->
                moshi.adapter(Notification::class.java).fromJson(
                    notificationString
                )?.let { notification ->
                    val contentText = notification.body
                        ?: parseDpcpMessage(pushData[PUSH_DATA_FIELD] ?: "")

                    // The short text is at most 30 characters plus an ellipsis: a 45-character
                    // body becomes its first 30 characters and ..., and a 10-character body keeps
                    // all 10 then ...; the full text goes to bigText.
                    var shortMessage = contentText.substring(
                        0, min(
                            30,
                            contentText.length
                        )
                    )
                    shortMessage += "..."

                    // The current time in milliseconds is passed as a string, and the lowercase
                    // device name groups notifications from the same device.
                    appNotificationManager.triggerNotification(
                        notificationType,
                        System.currentTimeMillis().toString(),
                        title = notification.title,
                        text = shortMessage,
                        icon = R.drawable.ic_comelit_logo_small,
                        bigText = contentText,
                        groupTag = deviceToLowercase,
                        isOngoing = false,
                        pendingIntent = PendingIntent.getActivity(
                            applicationContext,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            // Malformed JSON or a non-string description also ends here, so no notification is
            // shown.
            Log.e(TAG, "onMessageReceived", ex)
        }
    }

    // Reads the DPCP description field from the push "data" payload.
    private fun parseDpcpMessage(dataJson: String?): String {

        // Null or empty data gives an empty text without a parse attempt.
        if (dataJson.isNullOrEmpty()) {
            return ""
        }

        val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        val adapter = moshi.adapter<Map<String, Any>>(mapType)

        // A missing key or JSON null gives an empty string, while a number or object under key 9
        // fails the cast and throws to the caller's catch.
        return (adapter.fromJson(dataJson)?.get(PUSH_DATA_FIELD_DPCP_DESCRIPTION) as String?) ?: ""
    }
}
