/*
 * Robolectric tests that drive CommunicationService against UltraDevice objects reached over a
 * RobolectricBleLink and a local CloudServer. setUp grants Bluetooth permissions and starts Koin
 * with repositories over an in-memory Room database and a network client aimed at the server. It
 * then registers and logs in over raw HTTP to get a token, and binds the service with a fresh key
 * pair and that token. The service's status broadcasts are recorded in events, which waitFor
 * polls. waitFor fails on any negative status code other than the one expected. Each test connects
 * a device, runs one operation, and checks both the device side and the service's local view.
 */
package com.bratetix.bluetooth_ultra

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.bratetix.bluetooth_ultra.api.repository.UltraNetworkRepository
import com.bratetix.bluetooth_ultra.api.services.UltraNetworkService
import com.bratetix.bluetooth_ultra.model.BluetoothLEDevice
import com.bratetix.database_ultra.UltraDatabase
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import com.bratetix.extensions.signature.generateKeyPair
import com.bratetix.mycomelit.config.BaseNetworkConfiguration
import com.bratetix.mycomelit.initializer.LibraryInitializer
import com.bratetix.network.Network
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.cloud.CloudServer
import stubs.device.RobolectricBleLink
import stubs.device.UltraDevice

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunicationServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The server is started when the test instance is built, before setUp runs; the network config
     * reads its address back through baseUrl.
     */
    private val cloud = CloudServer(0).apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(app, UltraDatabase::class.java).build()
    /**
     * Action and status of each broadcast the receiver gets, in arrival order; waitFor, received
     * and deviceStates all scan this list.
     */
    private val events = mutableListOf<Pair<String, BleStatus>>()
    /**
     * The controller is kept so that tearDown destroys the same service instance that setUp
     * created and bound.
     */
    private val controller = Robolectric.buildService(CommunicationService::class.java)
    private lateinit var service: CommunicationService
    /**
     * ccsToken() reads this property on every call, so the value assigned after signIn reaches
     * every request made later.
     */
    private var token = ""

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra is cast to BleStatus, so each action registered in setUp has to carry
            // EXTRA_STATE.
            events += intent.action!! to intent.getSerializableExtra(EXTRA_STATE) as BleStatus
        }
    }

    @Before
    fun setUp() {
        // Permissions are granted and the adapter is enabled before the service is created and
        // asked to connect.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // LibraryInitializer runs before generateKeyPair is called below; OpenSSLUtilsTest uses
        // the same order.
        LibraryInitializer().create(app)
        val config = object : BaseNetworkConfiguration(app) {
            override fun baseUrl() = cloud.baseUrl
            override fun ccsToken() = token
        }
        // Koin holds the three repositories for the service: the network one over the test server,
        // and the device and address-book ones over the in-memory database.
        startKoin {
            androidContext(app)
            modules(module {
                single { UltraNetworkRepository(Network(app, config).createServiceAPI(UltraNetworkService::class)) }
                single { UltraDeviceRepository(db.bleDeviceDao()) }
                single { UltraAddressbookRepository(db.addressbookDao()) }
            })
        }
        // Sign-in runs once Koin is up and before the service is bound, so the token reaches both
        // the network config and setUserToken.
        token = signIn("ann@example.com", "Secret123")
        // The receiver is registered before the service is created, so broadcasts sent from its
        // start are captured too.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter().apply {
            listOf(BROADCAST_CONNECTION_STATE, BROADCAST_AUTHENTICATION_STATE, BROADCAST_DEVICE_OPERATION_UPDATE_UNLINK,
                BROADCAST_ADDRESSBOOK_OPERATION_GET, BROADCAST_ADDRESSBOOK_OPERATION_UPDATE).forEach { addAction(it) }
        })
        // onBind returns a LocalBinder, whose service property gives the tests direct access to
        // the running instance.
        service = (controller.create().get().onBind(Intent()) as CommunicationService.LocalBinder).service
        val keys = generateKeyPair()
        service.initializeSignatureManager(keys.privateKey, keys.publicKey, keys.certificateSignatureRequest, emptyMap())
        service.setUserToken(token)
    }

    @After
    fun tearDown() {
        // The service is destroyed before Koin stops and before the server and the database close.
        controller.destroy()
        stopKoin()
        cloud.stop()
        db.close()
    }

    /**
     * Registers the account and then logs in through a plain OkHttp client, outside the app's
     * network stack. It returns the token found at ccapi.body.token in the login reply. Both
     * requests wrap their payload in a top-level ccapi object, and the register reply is ignored.
     */
    private fun signIn(email: String, password: String): String {
        // use closes the response once its JSON body has been parsed; the reply's ccapi object is
        // returned.
        fun post(service: String, ccapi: String) = OkHttpClient().newCall(
            Request.Builder().url(cloud.baseUrl + "servicerest/" + service)
                .post("""{"ccapi":$ccapi}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("ccapi") }
        val credentials = """{"providerData":{"email":"$email","password":"$password"}}"""
        post("user/register", """{"body":$credentials}""")
        return post("eps/rtk", """{"login":$credentials}""").getAsJsonObject("body").get("token").asString
    }

    /**
     * Polls condition. Each round advances the main looper by 10 ms of virtual time and sleeps 5
     * ms of real time, so background threads can progress. The condition is checked first, so an
     * event that satisfies it ends the wait before any error check. Otherwise it throws, listing
     * the events, once 30 s of real time have passed or once an event has a negative code other
     * than expectedError. For example, waitFor("refusal", UnableToPerformActionError) waits
     * through that error but stops on any other negative one.
     */
    private fun waitFor(what: String, expectedError: BleStatus? = null, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end && events.none { it.second.code < 0 && it.second != expectedError }) { "no $what; events: $events" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /**
     * Opens a link to the device and asks the service to connect to its BluetoothDevice, passing
     * an empty byte array. It then waits for StateAuthenticationSuccess and returns the link, so
     * tests can later check whether it closed.
     */
    private fun connect(device: UltraDevice): RobolectricBleLink {
        val link = RobolectricBleLink(device)
        service.connect(BluetoothLEDevice(device.name, link.bluetoothDevice, ByteArray(0)))
        waitFor("authentication") { events.any { it.second == BleStatus.StateAuthenticationSuccess } }
        return link
    }

    /**
     * True once any OperationSuccess event has arrived for the action; events is not cleared
     * between operations, so an earlier success also counts.
     */
    private fun received(action: String) = events.any { it.first == action && it.second == BleStatus.OperationSuccess }

    /**
     * Codes of the authentication-state broadcasts, in the order they arrived.
     */
    private fun deviceStates() = events.filter { it.first == BROADCAST_AUTHENTICATION_STATE }.map { it.second.code }

    @Test
    fun ultoAuthenticatesFromUnregisteredThenLogsOutAndClosesTheLinkOnDisconnect() {
        val device = UltraDevice(udir = false, address = "AA:BB:CC:00:00:01", trustedRootPem = cloud.rootCaCertificatePem)
        val link = connect(device)

        // The whole sequence of authentication states is compared, so a missing, extra or
        // reordered state fails the test; its last value must equal the device's own status.
        assertEquals(listOf(0, 1, 3, 7, 31), deviceStates())
        assertEquals(31, device.status)
        assertEquals(device.id32, service.getCurrentId32())
        assertTrue(service.isConnected())

        service.disconnect()
        waitFor("disconnection") { events.any { it.second == BleStatus.StateDisconnected } }
        // After disconnect, LOUT must be the device's last request and the link must be closed.
        assertEquals("LOUT", device.requests.last())
        assertFalse(link.isConnected)
        assertFalse(service.isConnected())
    }

    @Test
    fun ultoAddressbookIsReadThenEditedOnTheDevice() {
        val device = UltraDevice(udir = false, address = "AA:BB:CC:00:00:02", trustedRootPem = cloud.rootCaCertificatePem)
        connect(device)
        // Builds a device-side row as JSON, with every field blank or zero except name and
        // visible.
        fun row(name: String) = JsonObject().apply {
            listOf("logicalAddress", "password", "rfidCode", "remoteServer", "indirectAddress", "secondName", "description")
                .forEach { addProperty(it, "") }
            addProperty("name", name)
            addProperty("visible", true)
            listOf("mapsImage", "relayId", "logo", "sbcAddress", "topAddress", "position").forEach { addProperty(it, 0) }
        }
        // pageSize is set below the number of rows the device holds when the address book is read.
        device.pageSize = 2
        (1L..3L).forEach { device.rows[it] = row("Name $it") }

        service.requestAddressbook(7)
        waitFor("rows") { received(BROADCAST_ADDRESSBOOK_OPERATION_GET) }
        val read = service.getAddressbookItems().map { it as UltraUltoAddressbookItem }
        assertEquals(listOf("Name 1", "Name 2", "Name 3"), read.map { it.name })

        // One edit, one delete and one add go in a single call. Afterwards row 2 is gone, row 1 is
        // renamed, and the added row follows row 3, on the device and in the service's list alike.
        service.updateAddressbookItems(7, listOf(
            read[0].copy(status = UltraRowStatus.EDIT, name = "Edited"),
            read[1].copy(status = UltraRowStatus.DELETE),
            UltraUltoAddressbookItem(status = UltraRowStatus.ADD, kr = 4294967295L, name = "Added"),
        ))
        waitFor("update") { received(BROADCAST_ADDRESSBOOK_OPERATION_UPDATE) }
        assertEquals(listOf("Edited", "Name 3", "Added"), device.rows.values.map { it.get("name").asString })
        assertEquals(listOf("Edited", "Name 3", "Added"), service.getAddressbookItems().map { it.name })
    }

    @Test
    fun udirAuthenticatesAndSyncsRowsUnderLockInTheCustomOrder() {
        val device = UltraDevice(udir = true, address = "AA:BB:CC:00:00:03", trustedRootPem = cloud.rootCaCertificatePem)
        connect(device)
        assertEquals(listOf(0, 1, 3, 7, 31), deviceStates())

        // Positions 3, 1 and 2 for uuids 11, 12 and 13: sorted by position this gives 12, 13, 11,
        // which is the expected sortOrder, and the service returns the names in that order.
        val rows = listOf(
            UltraUdirAddressbookItem(status = UltraRowStatus.ADD, kr = 4294967295L, name = "Anna", callCode = "101", uuid = 11, position = 3),
            UltraUdirAddressbookItem(status = UltraRowStatus.ADD, kr = 4294967295L, name = "Bruno", callCode = "102", uuid = 12, position = 1),
            UltraUdirAddressbookItem(status = UltraRowStatus.ADD, kr = 4294967295L, name = "Carla", callCode = "103", uuid = 13, position = 2),
        )
        service.updateAddressbookItems(9, rows)
        waitFor("update") { received(BROADCAST_ADDRESSBOOK_OPERATION_UPDATE) }

        assertEquals(listOf("Anna", "Bruno", "Carla"), device.rows.values.map { it.get("0").asString })
        assertEquals(listOf(12L, 13L, 11L), device.sortOrder)
        assertNull(device.lockId)
        // Every request from LOCK onward is checked in exact order, ending with UNLK; lockId being
        // back to null goes with that final unlock.
        assertEquals(listOf("LOCK", "POST 4", "POST 4", "GET 4", "POST 400", "GET 400", "UNLK"), device.requests.dropWhile { it != "LOCK" })
        assertEquals(listOf("Bruno", "Carla", "Anna"), service.getAddressbookItems().map { it.name })
    }

    @Test
    fun connectingAnotherDeviceClosesTheFirstLinkAndAuthenticatesTheSecond() {
        val first = UltraDevice(udir = true, address = "AA:BB:CC:00:00:05", trustedRootPem = cloud.rootCaCertificatePem)
        val firstLink = connect(first)
        // Cleared so that waitFor inside the second connect does not return at once on the first
        // device's earlier authentication success.
        events.clear()
        val second = UltraDevice(udir = false, address = "AA:BB:CC:00:00:06", trustedRootPem = cloud.rootCaCertificatePem)
        connect(second)

        assertFalse(firstLink.isConnected)
        assertEquals(31, second.status)
        assertEquals(second.id32, service.getCurrentId32())
    }

    @Test
    fun aRowWriteTheDeviceRefusesFailsTheSyncAtOnce() {
        val device = UltraDevice(udir = false, address = "AA:BB:CC:00:00:07", trustedRootPem = cloud.rootCaCertificatePem)
        connect(device)
        // The device side drops after authentication, so the write that follows is refused.
        // waitFor is told to expect UnableToPerformActionError rather than fail on it.
        device.disconnected()

        service.updateAddressbookItems(3, listOf(UltraUltoAddressbookItem(status = UltraRowStatus.ADD, kr = 4294967295L, name = "Late")))
        waitFor("refusal", BleStatus.UnableToPerformActionError) { events.any { it.second == BleStatus.UnableToPerformActionError } }
        // No row from the refused write reaches the device.
        assertTrue(device.rows.isEmpty())
    }

    @Test
    fun unlinkMessageIsWrittenToTheDevice() {
        val device = UltraDevice(udir = true, address = "AA:BB:CC:00:00:04", trustedRootPem = cloud.rootCaCertificatePem)
        connect(device)

        service.updateUnlinkMessage("unlink-token-1")
        waitFor("unlink") { received(BROADCAST_DEVICE_OPERATION_UPDATE_UNLINK) }
        // The string given to updateUnlinkMessage must arrive unchanged as the device's
        // unlinkMessage.
        assertEquals("unlink-token-1", device.unlinkMessage)
    }
}
