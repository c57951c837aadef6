/*
 * Robolectric tests of the address-book, site and device repositories over an in-memory
 * UltraDatabase, which is closed after each test. The first test round-trips an address book and
 * its UDIR and ULTO rows through insert, update, a status change and deletes, and checks that
 * deleting the book leaves none of its UDIR rows. The second checks that overriding the local site
 * and device lists replaces what was there before, and that devices are found by id32. It also
 * checks that an empty site list leaves no devices. The builders book, site and device fix every
 * other field, so rows can be compared by equality.
 */
package com.bratetix.database_ultra

import androidx.room.Room
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bratetix.database_ultra.model.UltraAddress
import com.bratetix.database_ultra.model.UltraBleDevice
import com.bratetix.database_ultra.model.UltraSite
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceCardType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.repository.UltraDeviceRepository
import com.bratetix.database_ultra.repository.UltraSiteRepository
import com.bratetix.database_ultra.repository.addressbook.UltraAddressbookRepository
import com.bratetix.database_ultra.repository.addressbook.UltraUdirAddressbookRepository
import com.bratetix.database_ultra.repository.addressbook.UltraUltoAddressbookRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UltraRepositoriesTest {

    /**
     * JUnit creates a new test-class instance for each test, so every test gets its own empty
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), UltraDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * An address book with fixed fields; only the value passed as mac varies, and both tests here
     * pass null.
     */
    private fun book(mac: String?) = UltraAddressbookItem(
        0L, "Entrance", UltraBleDeviceType.UDIR, UltraBleDeviceSubType.SBC, UltraBleDeviceCardType.ALIAS,
        UltraBleDeviceElectronicKey.WIEG, 5, mac, UltraAddressbookSorting.CUSTOM, "book-uuid"
    )

    private fun site(name: String) = UltraSite(
        "site-1", name, "home", UltraAddress("Via Roma 1", null, "Milano", "IT", "20100", 45.4, 9.2),
        "https://img/site-1.png", "root", 1, 0, 0, 0
    )

    private fun device(name: String) = UltraBleDevice(
        "AABBCCDDEEFF", name, "dev-uuid", 0, "auth-1", "id32-1", "UDIR", "Door", "ultra",
        false, "owner-auth", "owner@mail", "ctx", "site-1"
    )

    @Test
    fun addressBookWithItsRowsRoundTrips() = runBlocking(Dispatchers.IO) {
        val books = UltraAddressbookRepository(db.addressbookDao())
        // insert returns the generated id; copying it into the built book makes that book equal to
        // the one read back.
        val id = books.insert(book(null))
        assertEquals(book(null).copy(id = id), books.readAddressbookById(id))
        // With mac null, the book appears in the first emission of getOfflineAddressbook.
        assertEquals(listOf(id), books.getOfflineAddressbook().first().map { it.id })

        books.update(book(null).copy(id = id, name = "Main door"))
        assertEquals("Main door", books.readAddressbookById(id)?.name)

        val udir = UltraUdirAddressbookRepository(db.udirAddressbookDao())
        udir.add(listOf(UltraUdirAddressbookItem(addressbookId = id, status = UltraRowStatus.ADD, kr = 3, name = "Rossi", callCode = "101", alias = "R")))
        val udirRow = udir.readAddressbookItems(id).single()
        assertEquals("Rossi" to "101", udirRow.name to udirRow.callCode)
        // The hash stored with the row equals toHash() computed again on the row read back.
        assertEquals(udirRow.toHash(), udirRow.hash)

        val ulto = UltraUltoAddressbookRepository(db.ultoAddressbookDao())
        ulto.add(listOf(UltraUltoAddressbookItem(addressbookId = id, status = UltraRowStatus.ADD, name = "Bianchi", sbcAddress = 12, topAddress = 7, rfidCode = "A1")))
        val ultoRow = ulto.readAddressbookItems(id).single()
        assertEquals(Triple("Bianchi", 12L, 7L), Triple(ultoRow.name, ultoRow.sbcAddress, ultoRow.topAddress))

        // Marking the row SYNC and then deleting by SYNC leaves the book with no ULTO rows.
        ulto.updateStatus(listOf(ultoRow), UltraRowStatus.SYNC)
        assertEquals(UltraRowStatus.SYNC, ulto.readAddressbookItem(ultoRow.id)?.status)
        ulto.deleteByStatus(UltraRowStatus.SYNC)
        assertEquals(emptyList<UltraUltoAddressbookItem>(), ulto.readAddressbookItems(id))

        // Deleting only the book also leaves readAddressbookItems with no UDIR rows for its id.
        books.deleteById(id)
        assertEquals(emptyList<UltraUdirAddressbookItem>(), udir.readAddressbookItems(id))
    }

    @Test
    fun sitesAndDevicesFollowTheCloudListAndAreFoundById32() = runBlocking(Dispatchers.IO) {
        val sites = UltraSiteRepository(db.siteDao())
        sites.overrideLocalSites(arrayListOf(site("Home")))
        val stored = sites.readSites().single()
        assertEquals("https://img/site-1.png" to "Via Roma 1", stored.imageUrl to stored.address?.addressLine1)

        val devices = UltraDeviceRepository(db.bleDeviceDao())
        devices.overrideLocalDevices(arrayListOf(device("Door")))
        // A second override with the same device keys replaces the first, so the lookup below
        // returns the Front door copy.
        devices.overrideLocalDevices(arrayListOf(device("Front door")))
        assertEquals(device("Front door"), devices.readBleDeviceById32("id32-1"))
        // dev-uuid is the device's uuid field, not its id32, so this lookup finds nothing.
        assertNull(devices.readBleDeviceById32("dev-uuid"))

        // After an empty site list, readBleDevices returns none; the device built here names
        // site-1 in its last field.
        sites.overrideLocalSites(arrayListOf())
        assertEquals(emptyList<UltraBleDevice>(), devices.readBleDevices())
    }
}
