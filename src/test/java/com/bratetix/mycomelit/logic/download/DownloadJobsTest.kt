package com.bratetix.mycomelit.logic.download

import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.bratetix.database.ComelitDatabase
import com.bratetix.database.model.MyDownload
import com.bratetix.database.repository.DownloadRepository
import com.bratetix.mycomelit.FileUtilsDefinition
import com.bratetix.mycomelit.dbDownloadModule
import com.bratetix.mycomelit.logic.notifications.AppNotificationManager
import com.bratetix.mycomelit.logic.notifications.NotificationType
import com.bratetix.mycomelit.repositoryDownloadModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.cloud.CloudServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val cloud = CloudServer(0)
    private val downloadManager get() = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val repository get() = GlobalContext.get().get<DownloadRepository>()
    private lateinit var token: String

    @Before
    fun setUp() {
        cloud.start()
        startKoin {
            androidContext(app)
            modules(dbDownloadModule, repositoryDownloadModule, module {
                single { app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
                single { AppNotificationManager(androidContext(), get()) }
                single(definition = FileUtilsDefinition)
            })
        }
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<ComelitDatabase>().clearAllTables() }
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.setDefaultProcessName(app.packageName).build())
        post("user/register", """{"ccapi":{"body":{"providerData":{"email":"dl@example.com","password":"Secret123"}}}}""")
        token = post("eps/rtk", """{"ccapi":{"login":{"providerData":{"email":"dl@example.com","password":"Secret123"}}}}""")
            .getJSONObject("ccapi").getJSONObject("body").getString("token")
    }

    @After
    fun tearDown() {
        stopKoin()
        cloud.stop()
    }

    @Test
    fun completedDownloadIsCopiedStoredAndItsNotificationOpensTheDocument() {
        val id = startDownload("DOC-1")
        playDownloadManager(id)

        val row = runBlocking(Dispatchers.IO) { repository.getByDownloadId(id) }!!
        val file = File(row.url)
        assertTrue(file.path, file.path.endsWith("MyComelitDownloadedFiles/DOC-1.pdf"))
        assertTrue(String(file.readBytes()).startsWith("%PDF"))
        val tap = shadowOf(notifications.getNotification("DOC-1".hashCode()).contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("DOC-1", tap.data!!.getQueryParameter(OPEN_DOCUMENT_ID_KEY))
        assertEquals(row.url, tap.data!!.getQueryParameter(OPEN_DOCUMENT_URL_KEY))
        assertEquals("com.bratetix.mycomelit.ui.download.MyDownloadActivity",
            app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
    }

    @Test
    fun failedDownloadRemovesTheRowAndNotifies() {
        val id = startDownload("DOC-9")
        playDownloadManager(id)

        assertNull(runBlocking(Dispatchers.IO) { repository.getByDocumentId("DOC-9") })
        assertEquals("Download failed", notifications.getNotification("DOC-9".hashCode()).extras.getString("android.text"))
    }

    @Test
    fun cancelFromAProgressNotificationRemovesItsOwnDownload() {
        val ids = listOf(startDownload("DOC-1"), startDownload("DOC-2"))
        val notificationManager = GlobalContext.get().get<AppNotificationManager>()
        ids.forEachIndexed { i, id ->
            notificationManager.triggerNotification(NotificationType.Download, "DOC-${i + 1}", id, "Doc", "Downloading",
                android.R.drawable.stat_sys_download, isOngoing = true)
        }

        notifications.getNotification("DOC-1".hashCode()).actions[0].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(downloadManager).getRequest(ids[0]))
        assertNotNull(shadowOf(downloadManager).getRequest(ids[1]))
    }

    private fun startDownload(docId: String): Long {
        val url = cloud.baseUrl + "portal/documents/$docId.pdf"
        val id = downloadManager.enqueue(DownloadManager.Request(Uri.parse(url)).addRequestHeader("ccstoken-authorization", "ccstoken $token"))
        runBlocking(Dispatchers.IO) {
            repository.insert(MyDownload(docId, 0, "Title $docId", "Manuals", "icon-manual", url, "desc"))
            repository.updateDownloadId(docId, id)
        }
        return id
    }

    /** DownloadManager's part: fetches the request with its headers, keeps the result and broadcasts DOWNLOAD_COMPLETE. */
    private fun playDownloadManager(id: Long) {
        val request = shadowOf(shadowOf(downloadManager).getRequest(id))
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        if (connection.responseCode == 200) {
            val bytes = connection.inputStream.readBytes()
            request.status = DownloadManager.STATUS_SUCCESSFUL
            shadowOf(app.contentResolver).registerInputStreamSupplier(
                ContentUris.withAppendedId(Uri.parse("content://downloads/all_downloads"), id)) { bytes.inputStream() }
        } else request.status = DownloadManager.STATUS_FAILED
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        } while (WorkManager.getInstance(app).getWorkInfosForUniqueWork("DownloadWorker-$id").get().firstOrNull()?.state?.isFinished != true && System.currentTimeMillis() < end)
    }

    private fun post(service: String, body: String): JSONObject {
        val connection = URL(cloud.baseUrl + "servicerest/$service").openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(connection.inputStream.reader().readText())
    }
}
