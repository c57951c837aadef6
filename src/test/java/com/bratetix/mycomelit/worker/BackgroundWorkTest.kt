/*
 * Tests the token-renewal and channel workers and the messaging service against CloudServer, on a
 * plain Application. setUp initialises Firebase and installs a TestWorkManagerImpl whose executors
 * run tasks inline. It then starts Koin with the app's modules and points the cloud and API
 * environments at the server. Each test signs in, schedules work through WorkerManager, waits for
 * the unique work with await, and checks UserManager, DeviceManager or the server's channel list.
 * tearDown removes the WorkManager delegate before stopping Koin and the server.
 */
package com.bratetix.mycomelit.worker

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.bratetix.mycomelit.api.services.UserProfile
import com.bratetix.mycomelit.appModule
import com.bratetix.mycomelit.dbDownloadModule
import com.bratetix.mycomelit.dbUltraModule
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.notifications.MyfirebaseMessagingService
import com.bratetix.mycomelit.logic.notifications.NotificationType
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.model.User
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository
import com.bratetix.mycomelit.repositoryDownloadModule
import com.bratetix.mycomelit.repositoryUltraModule
import com.bratetix.mycomelit.ui.splash.SplashActivity
import com.bratetix.mycomelit.uiModule
import com.bratetix.mycomelit.utilsModule
import com.bratetix.network.api.NetworkResource
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import stubs.cloud.CloudServer
import java.time.Duration
import java.util.Locale
import java.util.UUID

/** J12-J14: the token, channel and push work against the cloud stand-in, WorkManager on a synchronous executor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundWorkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val cloud = CloudServer(0)
    private val koin get() = GlobalContext.get()
    private val workerManager get() = koin.get<WorkerManager>()
    private val deviceManager get() = koin.get<DeviceManager>()
    /**
     * One address per test instance. signIn registers it and then requests a token for it.
     */
    private val email = "worker-${UUID.randomUUID()}@example.com"

    @Before
    fun setUp() {
        cloud.start()
        FirebaseApp.initializeApp(context)
        // Both executors run each task on the calling thread. The default process name is the
        // current one, so the work runs here.
        val config = Configuration.Builder().setDefaultProcessName(Application.getProcessName()).setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        // From here on, WorkManager.getInstance returns this test instance.
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
        // The Application is plain here, so the test starts Koin itself with the modules the
        // workers need.
        startKoin {
            androidContext(context)
            modules(appModule, dbDownloadModule, repositoryDownloadModule, dbUltraModule, repositoryUltraModule, uiModule, utilsModule)
        }
        koin.get<EnvironmentManager>().apply {
            saveComelitCloudEnv(cloud.baseUrl)
            saveMyComelitApiEnv(cloud.baseUrl)
        }
        deviceManager.updateClientId(UUID.randomUUID().toString())
        deviceManager.updateChannelId(UUID.randomUUID().toString())
    }

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
        stopKoin()
        cloud.stop()
    }

    /**
     * Registers the account, fetches a token, and saves the user with the given expiry, one hour
     * ahead by default. Returns the token.
     */
    private fun signIn(expiresAt: Long = System.currentTimeMillis() + 3_600_000): String = runBlocking {
        val users = koin.get<UserNetworkRepository>()
        users.registerUser(email, "Secret123", UserProfile(isoCountryCode = "IT", isoLanguageCode = "it", userType = "INSTALLER"))
        val token = (users.requestRtk(deviceManager.getClientId(), email, "Secret123") as NetworkResource.Success).data!!.ccapi.body.token!!
        koin.get<UserManager>().save(User(email, "Secret123", token, expiresAt))
        token
    }

    /**
     * Polls up to 500 times at 20 ms intervals, about ten seconds, idling the main looper between
     * polls. single() requires exactly one work entry under the name.
     */
    private fun await(uniqueName: String): WorkInfo {
        repeat(500) {
            val info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get().single()
            if (info.state.isFinished) return info
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        error("$uniqueName did not finish")
    }

    private fun channels(token: String): JsonArray = OkHttpClient().newCall(
        Request.Builder().url(cloud.baseUrl + "servicerest/channelservice/channels/bulk").header("Authorization", "ccstoken $token").build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonArray }

    @Test
    fun theTokenWorkerRenewsAnExpiredTokenOnceAndKeepsTheRenewedOne() {
        // The stored token expired 1 ms ago, so the worker must renew it.
        val old = signIn(expiresAt = System.currentTimeMillis() - 1)
        workerManager.scheduleUserTokenUpdatesWorker()
        assertEquals(WorkInfo.State.SUCCEEDED, await("UserTokenUpdateWorker").state)
        val renewed = koin.get<UserManager>().user.value!!
        assertNotEquals(old, renewed.token)
        // 75 % of the stand-in's 3600 s lifetime, in milliseconds as the worker compares it
        assertEquals(System.currentTimeMillis() + 2_700_000.0, renewed.expiresAt.toDouble(), 5_000.0)

        // A second run with the fresh token leaves the user unchanged. The equality covers the
        // token and expiresAt.
        workerManager.scheduleUserTokenUpdatesWorker()
        assertEquals(WorkInfo.State.SUCCEEDED, await("UserTokenUpdateWorker").state)
        assertEquals(renewed, koin.get<UserManager>().user.value)

        // A refresh that never reaches the server fails and keeps the stored user for the next run.
        val expired = renewed.copy(expiresAt = System.currentTimeMillis() - 1)
        koin.get<UserManager>().save(expired)
        // With the server stopped, the refresh cannot connect. The run fails and the expired user
        // stays stored.
        cloud.stop()
        workerManager.scheduleUserTokenUpdatesWorker()
        assertEquals(WorkInfo.State.FAILED, await("UserTokenUpdateWorker").state)
        assertEquals(expired, koin.get<UserManager>().user.value)
    }

    @Test
    fun theChannelWorkersRegisterUpdateAndUninstallThePushChannel() {
        val token = signIn()
        // The push token must be set before scheduling, because the update worker sends it as the
        // channel's token.
        deviceManager.updatePushToken("push-1")
        workerManager.scheduleChannelUpdateWorker()
        await("ChannelUpdateWorker")
        val added = channels(token).single().asJsonObject
        assertEquals("push-1", added["token"].asString)
        assertEquals(deviceManager.getClientId(), added["clientId"].asString)
        assertEquals(deviceManager.getChannelId(), added["channelId"].asString)
        // After registration, the stored hash joins the push token, client id, channel id and a
        // fixed value with "|".
        assertEquals("push-1|${deviceManager.getClientId()}|${deviceManager.getChannelId()}|10030299", deviceManager.getHash())

        // A new push token updates the existing channel: the server still holds one channel, now
        // with push-2.
        deviceManager.updatePushToken("push-2")
        workerManager.scheduleChannelUpdateWorker()
        await("ChannelUpdateWorker")
        assertEquals("push-2", channels(token).single().asJsonObject["token"].asString)

        // The delete worker is given the token and client id explicitly.
        workerManager.scheduleChannelDeleteWorker(token, deviceManager.getClientId())
        await("ChannelDeleteWorker")
        assertEquals(0, channels(token).size())
    }

    @Test
    fun theChannelTypeIsTheSameOnATurkishPhone() {
        val phone = Locale.getDefault()
        // In Turkish casing, 'I' lowercases to a dotless 'ı', so the channel type must still be
        // sent as push_mobile. finally restores the JVM's default locale for the other tests.
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val token = signIn()
            deviceManager.updatePushToken("push-1")
            workerManager.scheduleChannelUpdateWorker()
            await("ChannelUpdateWorker")
            assertEquals("push_mobile", channels(token).single().asJsonObject["channelType"].asString)
        } finally {
            Locale.setDefault(phone)
        }
    }

    @Test
    fun aNewPushTokenIsRegisteredAndEventMessagesAreNotifiedOnTheirChannel() {
        val token = signIn()
        // onNewToken stores the token and leads to a ChannelUpdateWorker run, which the test
        // awaits.
        val service = Robolectric.setupService(MyfirebaseMessagingService::class.java)
        service.onNewToken("push-9")
        assertEquals("push-9", deviceManager.getPushToken())
        await("ChannelUpdateWorker")
        assertEquals("push-9", channels(token).single().asJsonObject["token"].asString)

        // Builds a message from string pairs and advances Robolectric's clock 5 ms after each one.
        fun push(vararg data: Pair<String, String>) {
            service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
            ShadowSystemClock.advanceBy(Duration.ofMillis(5))
        }
        val alarm = """{"title":"Alarm","body":"Intrusion in zone 1 near the main entrance"}"""
        push("category" to "event", "device" to "hub", "notification" to alarm)
        push("category" to "event", "device" to "LogiFIRE", "notification" to alarm)
        push("category" to "event", "device" to "vedo", "notification" to """{"title":"Door"}""", "data" to """{"9":"Door open"}""")
        // The "info" message uses the same device and text but shows nothing, which leaves three
        // notifications.
        push("category" to "info", "device" to "hub", "notification" to alarm)

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // The three event messages land on the Hub, Fire and Safe channels.
        assertEquals(setOf(NotificationType.Hub.id, NotificationType.Fire.id, NotificationType.Safe.id), shown.map { it.channelId }.toSet())
        val texts = shown.map { shadowOf(it).contentText.toString() }
        // The alarm body is cut to 30 characters plus "...": "Intrusion in zone 1 near the m" is
        // exactly 30. The vedo text comes from the data value, and "Door open" also gets "...".
        assertTrue(texts.toString(), "Intrusion in zone 1 near the m..." in texts && "Door open..." in texts)
        assertEquals(3, shown.size)
        // Tapping a notification opens SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.first().contentIntent).savedIntent.component!!.className)
    }
}
