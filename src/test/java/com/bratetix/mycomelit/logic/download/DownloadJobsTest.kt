/*
 * Runs a document download end to end against a per-test cloud stub. setUp points every
 * environment at the stub, saves a freshly registered user and builds MainActivity. startDownload
 * calls the portal fragment's JavaScript interface, and playDownloadManager then does the download
 * manager's part: it fetches the request, exposes the bytes, broadcasts DOWNLOAD_COMPLETE and
 * waits for the app's unique worker to finish. Results are read from DownloadRepository rows keyed
 * by document id and from notifications.
 */
package com.bratetix.mycomelit.logic.download

import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.work.WorkManager
import com.artifex.mupdf.viewer.DocumentFragment
import com.bratetix.database.ComelitDatabase
import com.bratetix.database.repository.DownloadRepository
import com.bratetix.host.AppHost
import com.bratetix.host.Host
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.model.User
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository
import com.bratetix.mycomelit.ui.download.MyDownloadActivity
import com.bratetix.mycomelit.ui.main.MainActivity
import com.bratetix.mycomelit.ui.web.WebPortalFragment
import com.bratetix.network.api.NetworkResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.cloud.CloudServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import kotlin.concurrent.thread

/** J16: a download started from the portal, finished by DownloadManager (played by the host) and the app's worker. */
@RunWith(AppHost.Runner::class)
class DownloadJobsTest {
    private val cloud = CloudServer(0)
    /**
     * These are getters read on each use: tearDown stops Koin, so a stored value would keep the
     * previous test's instances.
     */
    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication()
    private val downloadManager get() = shadowOf(app.getSystemService(DownloadManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val repository get() = koin.get<DownloadRepository>()
    /**
     * Every activity a test builds goes here so that tearDown can take each one through pause,
     * stop and destroy; main is the first, built in setUp.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    private val main get() = screens.first().get() as MainActivity

    @Before
    fun setUp() {
        cloud.start()
        Host()
        // Room's clearAllTables refuses to run on the main thread, which is the test thread under
        // Robolectric, so it runs on the IO dispatcher.
        runBlocking(Dispatchers.IO) { koin.get<ComelitDatabase>().clearAllTables() }
        // All three endpoints point at the stub, with the portal under its portal path, which
        // startDownload also reads.
        koin.get<EnvironmentManager>().apply {
            saveComelitCloudEnv(cloud.baseUrl)
            saveMyComelitApiEnv(cloud.baseUrl)
            saveMyComelitPortalEnv(cloud.baseUrl + "portal")
        }
        val email = "dl-${UUID.randomUUID()}@example.com"
        val users = koin.get<UserNetworkRepository>()
        runBlocking {
            users.registerUser(email, "Secret123", null)
            val rtk = users.requestRtk(koin.get<DeviceManager>().getClientId(), email, "Secret123") as NetworkResource.Success
            koin.get<UserManager>().save(User(email, "Secret123", rtk.data!!.ccapi.body.token!!, System.currentTimeMillis() + 3_600_000))
        }
        screens += Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() {
        // the process lifecycle is taken back to CREATED before the next test's app starts
        screens.forEach { it.pause().stop().destroy() }
        idle(1000)
        stopKoin()
        cloud.stop()
    }

    @Test
    fun aPortalDownloadIsCopiedStoredAndItsNotificationOpensTheDocument() {
        startDownload(1)
        val id = row("DOC-1").downloadId
        assertEquals(app.getString(R.string.download_in_progress), notification("DOC-1").extras.getString(Notification.EXTRA_TEXT))

        playDownloadManager(id)
        val file = File(row("DOC-1").url)
        assertTrue(file.path, file.path.endsWith("MyComelitDownloadedFiles/DOC-1.pdf"))
        // After the download finishes, the row's url names the copied file, and that file starts
        // with the PDF header.
        assertTrue(file.readText().startsWith("%PDF"))
        val done = notification("DOC-1")
        assertEquals(app.getString(R.string.download_completed), done.extras.getString(Notification.EXTRA_TEXT))

        // The completed notification's intent must resolve to MyDownloadActivity, and building
        // that activity with the same intent must hand the copied file to the PDF viewer.
        done.contentIntent.send()
        idle()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MyDownloadActivity::class.java.name, app.packageManager.resolveActivity(open, 0)!!.activityInfo.name)
        screens += Robolectric.buildActivity(MyDownloadActivity::class.java, open).setup()
        idle()
        assertEquals(Uri.fromFile(file).toString(), DocumentFragment.getPdfUri())
    }

    @Test
    fun aFailedDownloadRemovesItsRowAndNotifies() {
        startDownload(1)
        // With the stub stopped, the fetch in playDownloadManager fails and the request is marked
        // STATUS_FAILED.
        cloud.stop()
        playDownloadManager(row("DOC-1").downloadId)

        assertNull(runBlocking(Dispatchers.IO) { repository.getByDocumentId("DOC-1") })
        assertEquals(app.getString(R.string.download_failed), notification("DOC-1").extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun cancelOnAProgressNotificationRemovesThatDownload() {
        startDownload(1)
        startDownload(2)
        val (first, second) = listOf(row("DOC-1").downloadId, row("DOC-2").downloadId)

        // The first action of a progress notification must drop only that download's request and
        // leave the second one's.
        notification("DOC-1").actions[0].actionIntent.send()
        idle()
        assertNull(downloadManager.getRequest(first))
        assertNotNull(downloadManager.getRequest(second))
    }

    /** The portal page's startDownload call, with the document as the cloud's documents page lists it. */
    private fun startDownload(n: Int) {
        // The stub lists documents as a JSON array and n counts from 1, so startDownload(1) takes
        // element 0.
        val doc = JSONArray(URL(cloud.baseUrl + "portal/api/documents").readText()).getJSONObject(n - 1)
        val web = main.findViewById<WebView>(R.id.webView)
        // The fragment is registered on the WebView under the name Android, so calling it does
        // what the portal page's script would.
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebPortalFragment
        // WebView calls JavaScript interface methods on its own thread, not the main one; a
        // separate thread does the same, and join waits for the call to return.
        thread { bridge.startDownload(doc.toString()) }.join()
        idle()
    }

    /** DownloadManager's part: fetches the request with its headers (no answer: failed), keeps the file and broadcasts DOWNLOAD_COMPLETE. */
    private fun playDownloadManager(id: Long) {
        val request = shadowOf(downloadManager.getRequest(id))
        // Any failure while connecting or reading, such as a stopped stub, gives null and so a
        // failed download.
        val bytes = runCatching {
            val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
            request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
            connection.inputStream.readBytes()
        }.getOrNull()
        request.status = if (bytes != null) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED
        // On success the bytes are registered under this id's downloads content URI, so opening
        // that URI through the content resolver returns them.
        if (bytes != null) shadowOf(app.contentResolver).registerInputStreamSupplier(
            ContentUris.withAppendedId(Uri.parse("content://downloads/all_downloads"), id)) { bytes.inputStream() }
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Polls the unique work named after the download id up to 250 times, idling at least 40 ms
        // each time (about 10 seconds), and fails if the work never finishes.
        repeat(250) {
            idle(40)
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DownloadWorker-$id").get()
            if (work.firstOrNull()?.state?.isFinished == true) return
        }
        error("download $id was not finished")
    }

    private fun row(docId: String) = runBlocking(Dispatchers.IO) { repository.getByDocumentId(docId) }!!

    /**
     * The app posts each download's notification with the document id's hashCode as its id; !!
     * fails if none was posted.
     */
    private fun notification(docId: String) = notifications.getNotification(docId.hashCode())!!

    /**
     * Alternates a real 20 ms sleep, which lets worker threads and the stub run, with moving the
     * paused main looper on by 20 ms. The do-while runs once even for 0, and the default 300 ms
     * takes about 15 rounds.
     */
    private fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        } while (System.currentTimeMillis() < end)
    }
}
