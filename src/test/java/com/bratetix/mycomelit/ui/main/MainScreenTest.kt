/*
 * End-to-end Robolectric tests of MainActivity against a local CloudServer. setUp points every
 * environment URL at the server, registers and signs in a fresh user, fetches both settings sets,
 * and only then launches the activity. Tests drive the drawer, the portal's WebView client, its
 * "Android" JavaScript bridge, QR scanning, logout and shake reports. Results are read back
 * through Robolectric shadows: the last loaded URL, the next started activity and the last
 * requested permission. idle and until mix real sleeps with looper steps because network and
 * coroutine work runs off the main thread.
 */
package com.bratetix.mycomelit.ui.main

import android.Manifest
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.database.repository.DownloadRepository
import com.bratetix.host.AppHost
import com.bratetix.host.Host
import com.bratetix.mycomelit.MyComelitApp
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.api.services.UserProfile
import com.bratetix.mycomelit.logic.channel.ChannelNetworkRepository
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.localization.LocalizationManager
import com.bratetix.mycomelit.logic.localization.toWelcome
import com.bratetix.mycomelit.logic.settings.ConfigurationSettingsManager
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.model.User
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository
import com.bratetix.mycomelit.ui.device.DeviceManagementActivity
import com.bratetix.mycomelit.ui.download.MyDownloadActivity
import com.bratetix.mycomelit.ui.main.navigation.ComelitLink.MyComelitLink
import com.bratetix.mycomelit.ui.qrcode.QrCodeScannerDialogFragment
import com.bratetix.mycomelit.ui.splash.SplashActivity
import com.bratetix.mycomelit.ui.web.WebPortalFragment
import com.bratetix.network.api.NetworkResource
import com.budiyev.android.codescanner.CodeScannerView
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.cloud.CloudServer
import java.time.Duration
import java.util.UUID
import kotlin.concurrent.thread

/** J8-J11, J15: the main screen started by the app, its drawer and portal against the cloud stand-in. */
@RunWith(AppHost.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
class MainScreenTest {
    /**
     * One server per test instance. It is started in setUp and stopped in tearDown, after Koin.
     */
    private val cloud = CloudServer(0)
    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<MainActivity>
    private val main get() = screen.get()
    private lateinit var token: String
    private val web get() = main.findViewById<WebView>(R.id.webView)
    /**
     * Takes the first child of the nav host. The cast fails while any other destination, such as
     * the no-connection screen, is shown.
     */
    private val portal get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first() as WebPortalFragment
    /**
     * Drawer titles are compared in upper case, so the back label is uppercased to match them.
     */
    private val back get() = app.getString(R.string.back).uppercase()

    @Before
    fun setUp() {
        cloud.start()
        Host() // the host part: lets the app's WorkManager run work in this process
        // The portal and mysites environments are subpaths of the same base. That is why later
        // assertions expect URLs such as baseUrl + "portal/documents".
        koin.get<EnvironmentManager>().apply {
            saveComelitCloudEnv(cloud.baseUrl)
            saveMyComelitApiEnv(cloud.baseUrl)
            saveMyComelitPortalEnv(cloud.baseUrl + "portal")
            saveMyDevicesPortalEnv(cloud.baseUrl + "mysites")
        }
        // Fresh client and channel ids for every run. The push-channel and logout checks read them
        // back through the same DeviceManager.
        val devices = koin.get<DeviceManager>().apply { updateClientId(UUID.randomUUID().toString()); updateChannelId(UUID.randomUUID().toString()) }
        // A unique address, so registration never meets an existing account.
        val email = "main-${UUID.randomUUID()}@example.com"
        val users = koin.get<UserNetworkRepository>()
        val localization = koin.get<LocalizationManager>().getWelcomeLocalization().toWelcome()
        // The cast to NetworkResource.Success throws if sign-in fails, which stops the test in
        // setUp.
        token = runBlocking {
            users.registerUser(email, "Secret123", UserProfile(isoCountryCode = "IT", isoLanguageCode = "it", userType = "INSTALLER"))
            val rtk = users.requestRtk(devices.getClientId(), email, "Secret123") as NetworkResource.Success
            rtk.data!!.ccapi.body.token!!.also {
                // The saved user expires one hour ahead (3_600_000 ms), so no token renewal runs
                // during a test.
                koin.get<UserManager>().save(User(email, "Secret123", it, System.currentTimeMillis() + 3_600_000))
                // Both settings fetches finish before launch, so the drawer can be built from both
                // menus on the first layout.
                koin.get<ConfigurationSettingsManager>().fetchPrimarySettings(true, localization)
                koin.get<ConfigurationSettingsManager>().fetchComelitSettings(true, localization)
            }
        }
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() {
        // The process lifecycle outlives the test: it is taken back to CREATED, as when the app goes away.
        screen.pause().stop().destroy()
        // One second of looper time drains callbacks posted by the destroyed activity before Koin
        // stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
        cloud.stop()
    }

    /**
     * Same pumping as the other helpers, but it sleeps before each 20 ms looper step and measures
     * the deadline with nanoTime.
     */
    private fun idle(millis: Long = 300) {
        val end = System.nanoTime() + millis * 1_000_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        } while (System.nanoTime() < end)
    }

    /**
     * Up to 250 checks with idle(40) between them, about ten seconds plus the time spent in check,
     * then fails with the given label.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(250) { if (check()) return; idle(40) }
        error("timed out waiting for $what")
    }

    /**
     * Reads the adapter's current list, so it also covers items that are not laid out on screen.
     */
    private fun titles() = (main.findViewById<RecyclerView>(R.id.drawerRecyclerView).adapter as DrawerMenuAdapter).currentList.map { it.title }

    /**
     * Clicks only laid-out children. It depends on the tall h1200dp configuration to keep every
     * drawer item on screen.
     */
    private fun tap(title: String) {
        val list = main.findViewById<RecyclerView>(R.id.drawerRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menuTitle).text.toString() == title }.performClick()
        idle()
    }

    /**
     * Pops the next started activity from the application's shadow, and fails at once if nothing
     * was started.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity ?: error("nothing started")

    /**
     * Calls the object registered as "Android" on a separate thread named JavaBridge, as page
     * calls arrive off the main thread. It joins that thread, then idles 500 ms so posted UI work
     * runs.
     */
    private fun fromPage(call: WebPortalFragment.() -> Unit) {
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebPortalFragment
        thread(name = "JavaBridge") { bridge.call() }.join()
        idle(500)
    }

    /**
     * Asks the server directly which channels belong to the token, independent of the app's own
     * state.
     */
    private fun channels() = OkHttpClient().newCall(
        Request.Builder().url(cloud.baseUrl + "servicerest/channelservice/channels/bulk").header("Authorization", "ccstoken $token").build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonArray }

    @Test
    fun theDrawerIsBuiltFromBothMenusAndEachItemKindActs() {
        val site = app.getString(R.string.mycomelit_site_item).uppercase()
        // The site item comes first, then the entries from both menus. Only the first nine are
        // compared.
        assertEquals(listOf(site, "HOME", "PRODUCTS", "MY DOWNLOADS", "DEVICE MANAGEMENT", "MY DEVICES", "WEBSITE", "YOUTUBE", "LOGOUT"), titles().take(9))
        assertEquals("1.3.2", main.findViewById<TextView>(R.id.footerVersion).text.toString())

        // PRODUCTS does not navigate. It swaps the drawer to a submenu headed by the back entry.
        tap("PRODUCTS")
        assertEquals(listOf(back, "Documents"), titles())
        tap("Documents")
        // The page's routeRedirect does not run here; its "not found" answer makes the app load the section itself.
        assertEquals("routeRedirect(\"/documents\")", shadowOf(web).lastEvaluatedJavascript)
        // Answers the evaluated script with "null", which the app treats as not found before
        // loading the section URL itself.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("null")
        idle()
        assertEquals(cloud.baseUrl + "portal/documents", shadowOf(web).lastLoadedUrl)
        tap(back)
        // Back restores the top-level menu, with the site item first.
        assertEquals(site, titles().first())
        tap(site)
        assertEquals(listOf(back, "All sites"), titles())
        tap(back)

        tap("MY DOWNLOADS")
        assertEquals(MyDownloadActivity::class.java.name, started().component!!.className)
        tap("DEVICE MANAGEMENT")
        assertEquals(DeviceManagementActivity::class.java.name, started().component!!.className)
        tap("WEBSITE")
        // WEBSITE opens its URL in another app instead of the WebView.
        assertEquals(Uri.parse(cloud.baseUrl + "external/website"), started().data)

        tap("MY DEVICES")
        // MY DEVICES first asks for fine location. Robolectric does not deliver a result, so the
        // test grants the permission and calls onRequestPermissionsResult itself.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // After the grant, the mysites portal loads with the user's token in the query.
        assertEquals(cloud.baseUrl + "mysites?token=$token", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun thePortalOpensHomeWithHeadersHandsOnForeignLinksAndGoesBackThroughItsHistory() {
        val language = koin.get<LocalizationManager>().getWelcomeLocalization().first
        assertEquals(cloud.baseUrl + "portal/", shadowOf(web).lastLoadedUrl)
        // The first load is the portal home, sent with the welcome language and the ccstoken
        // header.
        assertEquals(mapOf("Accept-Language" to language, "ccstoken-authorization" to "ccstoken $token"), shadowOf(web).lastAdditionalHttpHeaders)

        // Two portal links in a row: only the last one remains as the loaded URL.
        portal.navigateToLink(MyComelitLink(cloud.baseUrl + "portal/sites", true, false))
        portal.navigateToLink(MyComelitLink(cloud.baseUrl + "portal/documents", true, false))
        idle()
        assertEquals(cloud.baseUrl + "portal/documents", shadowOf(web).lastLoadedUrl)
        // A link to another host goes to an outside app, and the WebView keeps the documents page.
        portal.navigateToLink(MyComelitLink("https://elsewhere.example/page", true, false))
        idle()
        assertEquals(Uri.parse("https://elsewhere.example/page"), started().data)

        val backKey = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The WebView cannot go back yet, so the back key leaves the loaded page as it is.
        main.dispatchKeyEvent(backKey)
        idle()
        assertEquals(cloud.baseUrl + "portal/documents", shadowOf(web).lastLoadedUrl)
        // Once history is available, the back key becomes one goBack call on the WebView.
        shadowOf(web).setCanGoBack(true)
        main.dispatchKeyEvent(backKey)
        assertEquals(1, shadowOf(web).goBackInvocations)

        val client = shadowOf(web).webViewClient
        // mailto and tel links are handled by the client, which returns true, and are handed to
        // SENDTO and DIAL activities.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@example.com"))
        assertEquals(Intent.ACTION_SENDTO, started().action)
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+390000"))
        assertEquals(Intent.ACTION_DIAL, started().action)
        // A foreign page the WebView shows gets no native bridge, also after a pause; a portal page gets it back.
        client.onPageStarted(web, "https://elsewhere.example/page", null)
        // The pause and resume come after the foreign page started, and the bridge must still be
        // missing afterwards.
        screen.pause().resume()
        assertNull(shadowOf(web).getJavascriptInterface("Android"))
        client.onPageStarted(web, cloud.baseUrl + "portal/sites", null)
        assertTrue(shadowOf(web).getJavascriptInterface("Android") is WebPortalFragment)

        // Builds a minimal request and error pair for a host-lookup failure. mainFrame selects
        // between the page itself and an image on it.
        fun lookupFails(mainFrame: Boolean) = client.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(cloud.baseUrl + if (mainFrame) "portal/" else "portal/logo.png")
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }).also { idle() }
        // A failed sub-resource leaves the current destination alone. Only a failed main frame
        // switches to the no-connection screen.
        lookupFails(mainFrame = false)
        assertNotEquals(R.id.noConnectionFragment, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        lookupFails(mainFrame = true)
        assertEquals(R.id.noConnectionFragment, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun eachJsBridgeCallFromThePageActs() {
        // The overlay covers the WebView until the page reports pageOnReady.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.webViewOverlay).visibility)
        fromPage { pageOnReady("{}") }
        assertEquals(View.GONE, main.findViewById<View>(R.id.webViewOverlay).visibility)
        // Titles are taken from the mySites portal, the page on show.
        shadowOf(web).pushEntryToHistory(app.getString(R.string.mysites_portal_url))
        fromPage { setNativeTitle("""{"title":"Sites"}""") }
        assertEquals("Sites", main.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // Showing the native back button puts an ImageButton in the toolbar. Clicking it with
        // history present calls goBack once.
        fromPage { isNativeBackButtonVisible("""{"visibility":true}""") }
        val toolbar = main.findViewById<Toolbar>(R.id.action_bar_toolbar)
        shadowOf(web).setCanGoBack(true)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        // The right button stores the page's callback name. Clicking it runs that function through
        // a javascript: URL.
        fromPage { setNativeRightButton("""{"icon":"create","callback":"addSite"}""") }
        main.findViewById<View>(R.id.toolbarCustomAction2).performClick()
        assertEquals("javascript: addSite()", shadowOf(web).lastLoadedUrl)

        val pdf = cloud.baseUrl + "portal/documents/DOC-1.pdf"
        // startDownload stores a row under the document id. Its downloadId finds the
        // DownloadManager request, which carries the portal URL and the ccstoken header.
        fromPage { startDownload("""{"documentId":"DOC-1","title":"Manual","category":"Manuals","iconClassName":"icon-pdf","url":"$pdf","desc":"Wiring"}""") }
        val row = runBlocking(Dispatchers.IO) { koin.get<DownloadRepository>().getByDocumentId("DOC-1") }!!
        val download = shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(row.downloadId)
        assertEquals(Uri.parse(pdf), shadowOf(download).uri)
        assertEquals("ccstoken $token", shadowOf(download).requestHeaders.single { it.first == "ccstoken-authorization" }.second)
        // The local documents go back to the page as a JSON array passed to appOnLocalDocuments.
        fromPage { getUserDocuments() }
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript: appOnLocalDocuments([{") && "DOC-1" in shadowOf(web).lastLoadedUrl)
        // viewDocument opens the stored document, and the started intent's data holds its id.
        fromPage { viewDocument("""{"documentId":"DOC-1"}""") }
        assertTrue(started().data.toString().contains("DOC-1"))

        fromPage { viewDownloads() }
        assertEquals(MyDownloadActivity::class.java.name, started().component!!.className)
        fromPage { viewDeviceManagement() }
        assertEquals(DeviceManagementActivity::class.java.name, started().component!!.className)
        // The manage-device section leads to the same activity as viewDeviceManagement.
        fromPage { openNativeSection("""{"section":"manage-device"}""") }
        assertEquals(DeviceManagementActivity::class.java.name, started().component!!.className)
        fromPage { logoutUser() }
        assertEquals(SplashActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun startScanAsksForTheCameraAndHandsTheDecodedCodeToThePage() {
        // startScan asks for the camera first. The grant is fed back by hand, as with location.
        fromPage { startScan() }
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()

        // The scanner dialog lives in the portal's child fragment manager under its TAG.
        val dialog = portal.childFragmentManager.findFragmentByTag(QrCodeScannerDialogFragment.TAG) as QrCodeScannerDialogFragment
        val matrix = QRCodeWriter().encode("UT9270-0A1B2C3D", BarcodeFormat.QR_CODE, 240, 240)
        // Converts the 240×240 bit matrix to pixels in row-major order: index it maps to x = it %
        // 240 and y = it / 240, so index 241 is (1, 1).
        val frame = Bitmap.createBitmap(IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }, 240, 240, Bitmap.Config.ARGB_8888)
        // decode returns true for this frame, and the decoded text reaches the page through
        // scanComplete. The dialog is gone afterwards.
        assertTrue(dialog.requireView().findViewById<CodeScannerView>(R.id.scannerView).codeScanner.decode(frame))
        idle()
        assertEquals("javascript: scanComplete(\"UT9270-0A1B2C3D\")", shadowOf(web).lastLoadedUrl)
        assertNull(portal.childFragmentManager.findFragmentByTag(QrCodeScannerDialogFragment.TAG))
    }

    @Test
    fun logoutClearsWebDataAndStoresUninstallsThePushChannelAndReturnsToSplash() {
        val devices = koin.get<DeviceManager>()
        // Registers a channel straight through the repository so that logout has one to uninstall.
        runBlocking { koin.get<ChannelNetworkRepository>().addChannel(token, devices.getChannelId(), devices.getClientId(), "push-1") }
        assertEquals(1, channels().size())
        CookieManager.getInstance().setCookie(cloud.baseUrl, "session=1")

        tap("LOGOUT")
        // Logout clears the cookies and the WebView cache, the stored user, the settings, and the
        // client id, which ends up empty.
        assertNull(CookieManager.getInstance().getCookie(cloud.baseUrl))
        assertTrue(shadowOf(web).wasClearCacheCalled())
        assertNull(koin.get<UserManager>().user.value)
        assertTrue(koin.get<ConfigurationSettingsManager>().settings.value.isEmpty())
        assertEquals("", devices.getClientId())
        val splash = started()
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // Splash starts with exactly CLEAR_TOP and NEW_TASK, and the main activity finishes.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, splash.flags)
        assertTrue(main.isFinishing)
        // The channel removal finishes after the UI steps, so the server is polled until its list
        // is empty.
        until("the channel to be uninstalled") { channels().size() == 0 }
    }

    @Test
    fun theEleventhShakeOffersTheReportAndTheUploadedLogIdIsShared() {
        val application = app as MyComelitApp
        // Ten shakes show no dialog. Only the eleventh offers the report.
        repeat(10) { application.hearShake() }
        assertNull(ShadowDialog.getLatestDialog())
        application.hearShake()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var chooser: Intent? = null
        // The upload runs in the background, so the test polls for the chooser. Its inner intent's
        // EXTRA_TEXT is the log id, which names the blob on the server.
        until("the log id to be shared") { chooser = shadowOf(app).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val logId = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(String(cloud.getBlob(logId)).contains("hearShake"))
    }
}
