/*
 * End-to-end Robolectric tests of DeviceManagementActivity. They run against a CloudServer that
 * setUp starts and points both app environments at. setUp also registers a user, stores the token
 * and grants the Bluetooth and location state, sets remote-config defaults and binds
 * CommunicationService. Each test first seeds cloud data through the app's own network
 * repositories. It then opens the activity and drives the screens by view id name through idle and
 * waitFor loops. Results are read back from the Room repositories, from JFS entries and from the
 * UltraDevice objects. tearDown must destroy the activity before it stops the cloud and Koin.
 */
package com.bratetix.mycomelit.ui.device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratetix.bluetooth_ultra.CommunicationService
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceCardType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.database_ultra.repository.UltraSiteRepository
import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import com.bratetix.database_ultra.repository.addressbook.UltraUltoAddressbookRepository
import com.bratetix.host.AppHost
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.api.services.SiteResponseAddress
import com.bratetix.mycomelit.logic.csv.CSV_ULTO_SBC_HEADER
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.resource.ResourceNetworkRepository
import com.bratetix.mycomelit.logic.site.SiteNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.model.User
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository
import com.bratetix.mycomelit.utils.getFilename
import com.bratetix.mycomelit.utils.uploadAddressbook
import com.bratetix.network.api.NetworkResource
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.io.File
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import stubs.cloud.CloudServer
import stubs.device.RobolectricBleLink
import stubs.device.UltraDevice

@RunWith(AppHost.Runner::class)
class DeviceScreensTest {
    /**
     * A new server for every test instance. Its baseUrl feeds the environments and its
     * rootCaCertificatePem feeds the devices.
     */
    private val cloud = CloudServer(0)
    /**
     * A getter, so every use resolves whichever Koin context is current. tearDown calls stopKoin,
     * so a context captured once would go stale.
     */
    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The token obtained in setUp. Every seeding call and every cloud read-back uses it.
     */
    private lateinit var token: String
    private lateinit var controller: ActivityController<DeviceManagementActivity>
    private lateinit var activity: DeviceManagementActivity
    /**
     * Intents that idle drains from the shadow application, kept in start order. The export/import
     * test searches them for the chooser and open-document intents.
     */
    private val started = mutableListOf<Intent>()

    @Before
    fun setUp() {
        cloud.start()
        // Both environments point at the same server, before any repository is used below.
        koin.get<EnvironmentManager>().apply {
            saveComelitCloudEnv(cloud.baseUrl)
            saveMyComelitApiEnv(cloud.baseUrl)
        }
        val users = koin.get<UserNetworkRepository>()
        // Registration is followed by an RTK request. Any non-Success response throws on the cast,
        // and a missing data or token throws on !!, so setUp fails early.
        token = runBlocking {
            users.registerUser(EMAIL, PASSWORD, null)
            (users.requestRtk("client", EMAIL, PASSWORD) as NetworkResource.Success).data!!.ccapi.body.token!!
        }
        // The user expires 3_600_000 ms, one hour, from now.
        koin.get<UserManager>().save(User(EMAIL, PASSWORD, token, System.currentTimeMillis() + 3_600_000))
        // Grants both the older and the newer Bluetooth permissions together with location.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Adapter, location services, both providers and the BLE feature are all enabled, so the
        // app sees a usable radio and location.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        }
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // setDefaultsAsync returns a Task. It is polled in 50 ms idle steps, so the main looper
        // keeps running until the Task completes.
        val defaults = Firebase.remoteConfig.setDefaultsAsync(mapOf("syncAddressbook" to SYNC_RANGES))
        while (!defaults.isComplete) idle(50)
        // Creates the service here and registers its binder, so the activity's bindService call
        // receives this instance.
        val service = Robolectric.buildService(CommunicationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CommunicationService::class.java), service.onBind(Intent()))
    }

    @After
    fun tearDown() {
        // The controller is set only if open ran. Destroying it and idling first lets shutdown
        // work run while the cloud and Koin still exist.
        if (::controller.isInitialized) controller.pause().stop().destroy().also { idle(1000) }
        cloud.stop()
        stopKoin()
    }

    /** A site with one ULTO SBC device and its address book holding Rossi, as the app leaves them after adding it. */
    private fun seedDevice(id32: String = "0A0B0C0D", mac: String = MAC): UltraAddressbookItem = runBlocking {
        // Everything is created only through network calls: a site, a device under the site's
        // authenticationId, the BT_MAC optional id, and an uploaded book with one SYNC row. The
        // returned book has id 0, so Room only gets it when the app syncs.
        val site = (koin.get<SiteNetworkRepository>().requestAddSite(token, "RESIDENTIAL", "Home",
            SiteResponseAddress("Via Roma 1", null, "Rovetta", "Italy", "24020", 45.89, 9.98)) as NetworkResource.Success).data!!
        val resources = koin.get<ResourceNetworkRepository>()
        val device = (resources.resourceListAddDevice(token, id32, "Front door", "pro_installer", site.authenticationId)
            as NetworkResource.Success).data!!
        resources.requestOptionalIdCreate(token, device.uuid, "BT_MAC", mac)
        val book = UltraAddressbookItem(0, "Front door", UltraBleDeviceType.ULTO, UltraBleDeviceSubType.SBC,
            UltraBleDeviceCardType.NO_DESCRIPTION, UltraBleDeviceElectronicKey.NONE, 5, mac, UltraAddressbookSorting.ALPHABETICAL, "B00C-$id32")
        val rows = listOf(UltraUltoAddressbookItem(status = UltraRowStatus.SYNC, kr = 1, name = "Rossi", sbcAddress = 12))
        // uploadAddressbook returns false when the upload fails, and the test stops here in that
        // case.
        assertTrue(uploadAddressbook(token, koin.get<JfsNetworkRepository>(), book, rows))
        book
    }

    /** A seeded device in range: the stand-in answers for it. */
    private fun seedNearbyDevice(): UltraDevice {
        // The seeded MAC is this address without colons. That lets tests look the book up with
        // localBook("AABBCCDDEE02").
        val device = UltraDevice(udir = false, address = "AA:BB:CC:DD:EE:02", trustedRootPem = cloud.rootCaCertificatePem)
        device.plantType = 0x04
        seedDevice(device.id32, "AABBCCDDEE02")
        // Advertising starts only after the cloud seeding is done.
        RobolectricBleLink(device).advertise()
        return device
    }

    private fun open(listed: Boolean = true) {
        // setup() drives create, start and resume. The destination check waits for the device
        // list, which a failing sync never reaches, so that test passes listed = false.
        controller = Robolectric.buildActivity(DeviceManagementActivity::class.java).setup()
        activity = controller.get()
        if (listed) waitFor { destination() == "devicesListFragment" }
        idle(1000)
    }

    /** Lets real time pass for background work while the main looper runs its due tasks. */
    private fun idle(millis: Long) {
        // Each pass advances the main looper by exactly the real time since the previous pass,
        // measured from this start point.
        var last = System.currentTimeMillis()
        val end = last + millis
        // A do-while loop, so even a very short idle runs one full pass.
        do {
            Thread.sleep(20)
            // The app's clock moves with real time, so a slow step does not shorten a debounce.
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            // Drains nextStartedActivity until it returns null, appending every intent to started.
            while (true) started += (shadowOf(app).nextStartedActivity ?: break).also { i ->
                // Explicit intents (Dexter's permission activity) are started as Android would; others are recorded.
                i.component?.let { Robolectric.buildActivity(Class.forName(it.className).asSubclass(Activity::class.java), i).setup() }
            }
        } while (System.currentTimeMillis() < end)
    }

    private fun waitFor(condition: () -> Boolean) {
        // runCatching counts a throwing condition, such as a view not found yet, as false. Only
        // the 30-second deadline fails the wait, and it reports the screen and its texts.
        val end = System.currentTimeMillis() + 30_000
        while (!runCatching(condition).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "timed out on ${destination()}: ${texts()}" }
            idle(200)
        }
    }

    /**
     * Runs the suspend block on Dispatchers.IO and blocks until it returns. The repository reads
     * use this.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun views(): List<View> {
        // Recursive walk from the decor view. Only views whose isShown is true are kept, so hidden
        // screens do not match.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(activity.window.decorView).filter { it.isShown }
    }

    /**
     * Resolves the id name through resources at run time and returns the first shown view with
     * that id. It fails with the current destination and texts when nothing matches.
     */
    private fun view(id: String) = app.resources.getIdentifier(id, "id", app.packageName).let { n -> views().firstOrNull { it.id == n } }
        ?: error("no $id on ${destination()}: ${texts()}")

    /**
     * Idles 1100 ms after the click, so the click's follow-up work runs before the next step.
     */
    private fun click(id: String) = view(id).performClick().also { idle(1100) }

    /**
     * Sets the text directly, without key events. Any text listener still fires.
     */
    private fun type(id: String, text: String) = (view(id) as TextView).setText(text)

    /** Clicks (or long-clicks) the list row that shows [text]. */
    private fun clickRow(text: String, long: Boolean = false) {
        waitFor { text in texts() }
        // The matched TextView is usually not the clickable view. The loop climbs parents until it
        // reaches one with a click listener, or one that accepts long clicks when long is set.
        var v: View = views().first { it is TextView && it.text.toString() == text }
        while (!(if (long) v.isLongClickable else v.hasOnClickListeners())) v = v.parent as View
        if (long) v.performLongClick() else v.performClick()
        idle(1100)
    }

    /** Pull to refresh, as the user's swipe would end (the list is rebuilt on scan results only). */
    private fun refresh() {
        val layout = view("swipeToRefresh") as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle(1500)
    }

    /**
     * Assumes the first fragment is the NavHostFragment. Maps the current destination id back to
     * its resource entry name, for example "devicesListFragment".
     */
    private fun destination() = app.resources.getResourceEntryName(
        (activity.supportFragmentManager.fragments.first() as NavHostFragment).navController.currentDestination!!.id)

    private fun texts() = views().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun syncKeepsKeysInJfsAndFillsRoomThenListsSitesDevicesAndBooksAndReusesTheKeys() {
        // The first open triggers the sync that creates the private key and fills Room from the
        // cloud.
        seedDevice()
        open()
        val jfs = koin.get<JfsNetworkRepository>()
        // The key read from JFS entry "mycomelit_private_key_0" must equal the one UserManager
        // holds.
        val key = runBlocking { (jfs.get(token, "mycomelit_private_key_0") as NetworkResource.Success).data!!.ccapi.body.content!!["key"] }
        assertEquals(key, koin.get<UserManager>().getPrivateKey())
        assertTrue(key.toString().contains("PRIVATE KEY"))
        assertEquals(listOf("Home"), io { koin.get<UltraSiteRepository>().readSites() }.map { it.name })
        assertEquals(listOf(MAC), io { koin.get<UltraDeviceRepository>().readBleDevices() }.map { it.macAddress })
        // The stored MAC is shown formatted with colons.
        assertTrue(texts().containsAll(listOf("Home", "Front door", "AA:BB:CC:DD:EE:FF")))

        controller.pause().stop().destroy()
        // Reopening must reuse the stored key, so both the JFS copy and the local copy stay
        // unchanged.
        open()
        assertEquals(key, runBlocking { (jfs.get(token, "mycomelit_private_key_0") as NetworkResource.Success).data!!.ccapi.body.content!!["key"] })
        assertEquals(key, koin.get<UserManager>().getPrivateKey())
    }

    @Test
    fun syncErrorShowsItsMessageAndLeaves() {
        // A token the cloud never issued, so the sync fails and the list screen is never reached.
        koin.get<UserManager>().save(User(EMAIL, PASSWORD, "revoked", System.currentTimeMillis() + 3_600_000))
        open(listed = false)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_sync), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offlineAddressbookIsNamedTypedSavedInRoomAndJfsThenOpened() {
        open()
        click("addOfflineAddressbook")
        // Saving with an empty name must show the mandatory-field error before anything is stored.
        click("btnSave")
        assertEquals(app.getString(R.string.mandatory_field), (view("addressbookNameValue") as TextView).error)
        type("addressbookNameValue", "Garage")
        click("btnSave")
        click("simplebus")
        click("UT9279M")
        idle(2000)

        assertEquals("addressbookListFragment", destination())
        val book = io { koin.get<UltraAddressbookRepository>().getOfflineAddressbook().first() }.single()
        // The choices made above give a UDIR SBC book with WIEG keys and no MAC.
        assertEquals(listOf("Garage", UltraBleDeviceType.UDIR, UltraBleDeviceSubType.SBC, UltraBleDeviceElectronicKey.WIEG, null),
            listOf(book.name, book.type, book.subType, book.ecKeyType, book.bleDeviceMacAddress))
        // Exactly one cloud book exists, named by getFilename in lower case.
        assertEquals(listOf(getFilename(book).lowercase()), cloudBooks())
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1500)
        assertTrue(texts().contains("Garage"))
    }

    @Test
    fun offlineAddressbookWhoseUploadFailsShowsTheError() {
        open()
        click("addOfflineAddressbook")
        type("addressbookNameValue", "Garage")
        click("btnSave")
        click("simplebus")
        // The cloud stops after the type is chosen, so only the final save's upload fails.
        cloud.stop()
        click("UT9279M")
        waitFor { app.getString(R.string.error_connection_failed) in texts() }
    }

    @Test
    fun aNewSiteTakesTheAddressPartsTheGeocoderKnowsAndItsLocationUpdatesEndWithTheScreen() {
        open()
        val nav = (activity.supportFragmentManager.fragments.first() as NavHostFragment).navController
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        nav.navigate(R.id.addSiteFragment)
        idle(1000)
        // No address is known for the fix, so the updates stay registered until the screen is left.
        click("currentLocationLayout")
        idle(1000)
        assertTrue(locations.locationUpdateListeners.isNotEmpty())
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertTrue(locations.locationUpdateListeners.isEmpty())

        nav.navigate(R.id.addSiteFragment)
        idle(1000)
        // Once the geocoder knows an address for the simulated location, the screen fills the city
        // and address fields from it.
        shadowOf(koin.get<Geocoder>()).setFromLocation(listOf(Address(Locale.ITALY).apply {
            thoroughfare = "Via Milano"; locality = "Bergamo"; postalCode = "24121"; countryName = "Italia"
        }))
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.69; longitude = 9.67 })
        click("currentLocationLayout")
        waitFor { (view("cityValue") as TextView).text.toString() == "Bergamo" }
        assertEquals("Via Milano", (view("addressValue") as TextView).text.toString())
    }

    @Test
    fun addressbookListSearchesAddsValidatedItemsAndDeletesSelected() {
        val book = seedDevice()
        open()
        clickRow("Front door")
        assertEquals("addressbookListFragment", destination())
        assertTrue(texts().contains("Rossi"))
        // A search that matches nothing hides the seeded row. Clearing the search brings the list
        // back.
        type("searchEditText", "zz")
        idle(500)
        assertTrue(!texts().contains("Rossi"))
        type("searchEditText", "")
        idle(500)

        click("addAdressbookItem")
        type("name", "Bianchi")
        // Address 300 is outside the SBC range shown in the rules test, so saving is refused with
        // the SBC error on the field's layout.
        type("call_address_simplebus", "300")
        click("btnSave")
        assertEquals(app.getString(R.string.error_input_sbc_address), (view("call_address_simplebus").parent.parent as TextInputLayout).error)
        type("call_address_simplebus", "15")
        click("btnSave")
        idle(1500)
        assertEquals("addressbookListFragment", destination())
        assertEquals(listOf("Rossi" to 12L, "Bianchi" to 15L), rows(localBook()).map { it.name to it.sbcAddress })
        // The seeded row keeps SYNC and the new row is ADD. The cloud copy already holds the new
        // row.
        assertEquals(listOf(UltraRowStatus.SYNC, UltraRowStatus.ADD), rows(localBook()).map { it.status })
        assertTrue(cloudRows(book).contains("Bianchi"))

        // A long click starts selection and a plain click adds the seeded row to it. In that state
        // the add button deletes the selection.
        clickRow("Bianchi", long = true)
        clickRow("Rossi")
        click("addAdressbookItem")
        idle(1500)
        // The never-synced ADD row disappears completely. The SYNC row stays locally, marked
        // DELETE, and the new row is gone from the cloud copy.
        assertEquals(listOf("Rossi" to UltraRowStatus.DELETE), rows(localBook()).map { it.name to it.status })
        assertTrue(!cloudRows(book).contains("Bianchi"))
    }

    @Test
    fun nearbyDeviceIsConnectedWithRetryAddedToANewSiteCheckedAndItsBookSyncedToIt() {
        runBlocking { koin.get<SiteNetworkRepository>().requestAddSite(token, "RESIDENTIAL", "Home",
            SiteResponseAddress("Via Roma 1", null, "Rovetta", "Italy", "24020", 45.89, 9.98)) }
        val device = UltraDevice(udir = false, address = "AA:BB:CC:DD:EE:01", trustedRootPem = cloud.rootCaCertificatePem)
        device.plantType = 0x04
        RobolectricBleLink(device).advertise()
        open()
        assertTrue(view("newNearbyDevices").isShown)
        click("newNearbyDevices")
        assertEquals("nearbyDevicesFragment", destination())
        // A non-empty unlinkMessage makes the first connection fail, which shows the retry button
        // and a status text. Clearing it lets the retry succeed.
        device.unlinkMessage = "left-by-another-phone"
        clickRow(device.address)
        waitFor { view("retryButton").isShown }
        assertTrue((view("bleStatus") as TextView).text.isNotEmpty())
        device.unlinkMessage = ""
        click("retryButton")
        waitFor { destination() == "addDeviceFragment" }

        type("keypadNameValue", "Gate")
        click("keypadSiteValue")
        assertTrue("Home" in texts())
        // Creates a new site from the device form. Its address fields are filled from the
        // geocoder, and the country is then picked through the search list.
        click("toolbarCustomAction1")
        type("siteNameValue", "Office")
        shadowOf(koin.get<Geocoder>()).setFromLocation(listOf(Address(Locale.ITALY).apply {
            thoroughfare = "Via Milano"; subThoroughfare = "5"; locality = "Bergamo"; postalCode = "24121"; countryName = "Italia"
        }))
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.69; longitude = 9.67 })
        click("currentLocationLayout")
        waitFor { destination() == "addSiteFragment" && (view("cityValue") as TextView).text.toString() == "Bergamo" }
        // Thoroughfare and subThoroughfare are joined with a space in the address field.
        assertEquals("Via Milano 5", (view("addressValue") as TextView).text.toString())
        click("countryValue")
        type("searchEditText", "Italy")
        idle(300)
        click("row")
        assertEquals("Italy", (view("countryValue") as TextView).text.toString())
        idle(2000)
        // Saves the site, chooses it back on the device form, and saves the device. That lands on
        // the new device's address book.
        click("toolbarCustomAction1")
        clickRow("Office")
        assertEquals("Office", (view("keypadSiteValue") as TextView).text.toString())
        click("toolbarCustomAction1")
        waitFor { destination() == "addressbookListFragment" }
        assertTrue(device.unlinkMessage.isNotEmpty())
        // The device is stored under the entered name with the colon-free MAC and belongs to the
        // new site, not the pre-existing one.
        val stored = io { koin.get<UltraDeviceRepository>().readBleDeviceById32(device.id32) }!!
        assertEquals("Gate" to "AABBCCDDEE01", stored.name to stored.macAddress)
        assertEquals("Office", io { koin.get<UltraSiteRepository>().readSites() }.single { it.siteAuthenticationId == stored.siteAuthenticationId }.name)
        val book = localBook("AABBCCDDEE01")
        assertEquals(UltraBleDeviceType.ULTO to UltraBleDeviceSubType.SBC, book.type to book.subType)

        click("addAdressbookItem")
        type("name", "Bianchi")
        type("call_address_simplebus", "15")
        click("btnSave")
        idle(1500)
        // After a row is added, the sync menu shows btnSync. Syncing pushes the row to the device,
        // and every local row then reads SYNC.
        shadowOf(activity).clickMenuItem(R.id.app_bar_sync)
        idle(1000)
        assertTrue(view("btnSync").isShown)
        click("btnSync")
        waitFor { device.rows.values.any { it.toString().contains("Bianchi") } }
        waitFor { rows(book).map { it.status } == listOf(UltraRowStatus.SYNC) }
        assertTrue(cloudRows(book).contains("Bianchi"))
    }

    @Test
    fun checkOffersToResetTheBookWhenTheDeviceModeDiffers() {
        // The device reports access-code length 4 while the seeded book uses 5, so opening the
        // device offers a mode reset.
        val device = seedNearbyDevice().apply { accessCodeLength = 4 }
        open()
        refresh()
        clickRow("Front door")
        waitFor { destination() == "checkAddressbookList" && view("resetModeContainer").isShown }
        // Cancelling returns to the list. The refresh rebuilds the list so the device can be
        // opened again.
        click("mismatchCancel")
        assertEquals("devicesListFragment", destination())
        idle(2000)
        refresh()

        clickRow("Front door")
        waitFor { destination() == "checkAddressbookList" && view("resetModeContainer").isShown }
        click("mismatchContinue")
        waitFor { destination() == "addressbookListFragment" }
        val book = localBook("AABBCCDDEE02")
        // Continuing takes the device's length, empties both the local book and the device, and
        // leaves exactly one cloud book.
        assertEquals(4, book.accessCodeLength)
        assertTrue(rows(book).isEmpty())
        assertEquals(listOf(getFilename(book).lowercase()), cloudBooks())
        assertEquals(0, device.rows.size)
    }

    @Test
    fun rowMismatchIsResolvedByKeepingLocalThenByKeepingTheDevice() {
        // The device starts with no rows while the seeded book holds one, so opening it reports a
        // row mismatch.
        val device = seedNearbyDevice()
        open()
        refresh()
        clickRow("Front door")
        waitFor { destination() == "mismatchAddressbookFragment" }
        // Keeping the local rows and syncing writes the seeded row to the device.
        click("keep_local")
        click("mismatchContinue")
        waitFor { destination() == "addressbookListFragment" && view("btnSync").isShown }
        click("btnSync")
        waitFor { device.rows.values.any { it.toString().contains("Rossi") } }

        // The device is emptied again, and this time keeping the device's rows leaves the local
        // book empty.
        device.rows.clear()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { destination() == "devicesListFragment" }
        idle(2000)
        refresh()
        clickRow("Front door")
        waitFor { destination() == "mismatchAddressbookFragment" }
        click("keep_device")
        click("mismatchContinue")
        waitFor { destination() == "addressbookListFragment" }
        assertTrue(rows(localBook("AABBCCDDEE02")).isEmpty())
    }

    @Test
    fun devicesListSearchesAndDeletesDevicesAndOfflineBooks() {
        val book = seedDevice()
        // An offline book with no MAC, uploaded directly, so the list shows it alongside the
        // seeded device.
        val offline = UltraAddressbookItem(0, "Garage", UltraBleDeviceType.UDIR, UltraBleDeviceSubType.VIP, UltraBleDeviceCardType.NO_DESCRIPTION,
            UltraBleDeviceElectronicKey.NONE, 5, null, UltraAddressbookSorting.ALPHABETICAL, "0FF-1")
        assertTrue(runBlocking { uploadAddressbook(token, koin.get<JfsNetworkRepository>(), offline, emptyList()) })
        open()
        assertTrue(texts().containsAll(listOf("Home", "Front door", "Garage")))
        // The lowercase query still finds "Garage", so the search ignores case.
        type("searchEditText", "gar")
        idle(500)
        assertEquals(listOf(false, true), listOf("Front door", "Garage").map { it in texts() })
        type("searchEditText", "")
        idle(500)

        // A long click offers deletion through the snackbar action. Afterwards only the device's
        // book stays in the cloud.
        clickRow("Garage", long = true)
        view("snackbar_action").performClick()
        idle(1000)
        waitFor { destination() == "devicesListFragment" && "Front door" in texts() && "Garage" !in texts() }
        assertEquals(listOf(getFilename(book).lowercase()), cloudBooks())

        val list = view("availableDevicesRecyclerView") as RecyclerView
        // The swipe callback is read by reflection from ItemTouchHelper's private mCallback. Row 0
        // has no movement flags, so it can't be swiped.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        assertEquals(0, swipe.getMovementFlags(list, list.findViewHolderForAdapterPosition(0)!!))
        // Swiping row 1 left deletes the device from the cloud resources and from Room, and its
        // book from JFS.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)
        waitFor { destination() == "devicesListFragment" && "Front door" !in texts() }
        assertTrue(runBlocking { (koin.get<ResourceNetworkRepository>().resourceListGetDevices(token) as NetworkResource.Success).data!! }.isEmpty())
        assertTrue(io { koin.get<UltraDeviceRepository>().readBleDevices() }.isEmpty())
        assertTrue(getFilename(book).lowercase() !in cloudBooks())
    }

    @Test
    fun addressbookIsExportedToCsvAndSharedThenImportedWithValidation() {
        val book = seedDevice()
        open()
        clickRow("Front door")
        shadowOf(activity).clickMenuItem(R.id.app_bar_share)
        waitFor { started.any { it.action == Intent.ACTION_CHOOSER } }
        // The shared CSV is read from the EXTRA_STREAM URI of the intent inside the chooser.
        val share = started.last { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val csv = app.contentResolver.openInputStream(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.reader().readText().lines()
        // A leading byte-order mark is stripped before the header is compared.
        assertEquals(CSV_ULTO_SBC_HEADER, csv[0].removePrefix("\uFEFF"))
        // The first data row is the third line, and it begins with the seeded address and name.
        assertTrue(csv[2], csv[2].startsWith("12;Rossi;"))

        // Keeps the first two lines and appends two edited copies of the data row: one with a
        // valid address 15 and one with an out-of-range 300.
        val rows = csv.take(2) + csv[2].replace("12;Rossi", "15;Bianchi") + csv[2].replace("12;Rossi", "300;Verdi")
        val file = File(app.cacheDir, "import.csv").apply { writeText(rows.joinToString("\n")) }
        shadowOf(activity).clickMenuItem(R.id.app_bar_import)
        idle(500)
        val pick = started.last { it.action == Intent.ACTION_OPEN_DOCUMENT }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { rows(localBook()).size == 3 }
        // The invalid row is still imported, flagged with error, and stays ADD. It is uploaded to
        // the cloud as well.
        assertEquals(listOf("Rossi" to false, "Bianchi" to false, "Verdi" to true), rows(localBook()).map { it.name to it.error })
        assertEquals(UltraRowStatus.ADD, rows(localBook()).last().status)
        assertTrue(cloudRows(book).contains("Verdi"))
    }

    /**
     * Rows are read by the book's local id, so the argument must be a book read from Room.
     */
    private fun rows(book: UltraAddressbookItem) = io { koin.get<UltraUltoAddressbookRepository>().readAddressbookItems(book.id) }

    /**
     * Throws on !! when no book with that MAC is stored.
     */
    private fun localBook(mac: String = MAC) = io { koin.get<UltraAddressbookRepository>().readAddressbookByMacAddress(mac) }!!

    /**
     * Lists the JFS entries tagged "mycomelit_addressbook" and keeps their names.
     */
    private fun cloudBooks() = runBlocking { koin.get<JfsNetworkRepository>().list(token, filterTag = "mycomelit_addressbook") as NetworkResource.Success }
        .data!!.ccapi.body!!.entries!!.map { it.name }

    /**
     * The book's rows sit under the "key" entry of the JFS content and are returned as one string
     * for contains checks.
     */
    private fun cloudRows(book: UltraAddressbookItem) = runBlocking {
        (koin.get<JfsNetworkRepository>().get(token, getFilename(book)) as NetworkResource.Success).data!!.ccapi.body.content!!["key"].toString()
    }

    companion object {
        const val EMAIL = "dev@example.com"
        const val PASSWORD = "Secret123"
        const val MAC = "AABBCCDDEEFF"
        /**
         * Three named buckets, each with min, max and per-platform averages. The same set is used
         * for both udir and ulto.
         */
        private const val RANGES = """{"quick":{"min":1,"max":20,"averageTimeiOS":5,"averageTimeAndroid":5},
            "medium":{"min":21,"max":100,"averageTimeiOS":30,"averageTimeAndroid":30},"expensive":{"min":101,"max":2000,"averageTimeiOS":300,"averageTimeAndroid":300}}"""
        /** The remote config value the Firebase console serves for the sync estimate. */
        const val SYNC_RANGES = """{"syncRange":{"udir":$RANGES,"ulto":$RANGES}}"""
    }
}
