/*
 * Unit checks of the address-book validation rules, run under Robolectric so field objects can
 * read real app resources. The first test pushes sample strings through single form fields, one
 * field at a time, for a ULTO or UDIR device. The second builds row lists and runs them through
 * the CSV import checks against a minimal address book. It then reads back each row's error flag.
 * Each expectation list is in the same order as its inputs, so one position in it pairs with one
 * sample value.
 */
package com.bratetix.mycomelit.ui.addressbook

import android.app.Application
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceCardType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType.UDIR
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType.ULTO
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.mycomelit.logic.csv.ImportStatus
import com.bratetix.mycomelit.ui.addressbook.component.AddressbookItemField
import com.bratetix.mycomelit.ui.addressbook.component.AddressbookItemField.*
import com.bratetix.mycomelit.ui.addressbook.component.getField
import com.bratetix.mycomelit.utils.checkUdirImport
import com.bratetix.mycomelit.utils.checkUltoImport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Robolectric swaps in a plain Application, so resources load without running the app's own
 * Application startup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressbookRulesTest {
    /**
     * Resources of the Robolectric application, handed to getField so a built field can read its
     * strings.
     */
    private val res = RuntimeEnvironment.getApplication().resources

    /**
     * Builds a new field for every value, so no value or error carries over between samples. The
     * mandatory list holds the field's own id or nothing. The result is one Boolean per value, in
     * input order. The 5 passed to both getField and validate drives the ACCESS_CODE length checks
     * below.
     */
    private fun valid(field: AddressbookItemField, type: UltraBleDeviceType, vararg values: String, mandatory: Boolean = true) =
        values.map { v -> getField(field, if (mandatory) arrayListOf(field.id) else arrayListOf(), res, 5).also { it.value = v }.validate(type, 5) }

    @Test
    fun fieldRulesPerDeviceType() {
        // With the field mandatory, 240 passes but 241 and 0 fail, so the accepted range tops out
        // at 240 and excludes zero. Letters and an empty string are rejected.
        assertEquals(listOf(true, false, false, false, false), valid(CALL_ADDRESS_SIMPLEBUS, ULTO, "240", "241", "0", "1a", ""))
        assertEquals(listOf(true, false), valid(CALL_ADDRESS_UDIR_SIMPLEBUS, UDIR, "1234", "12a"))
        assertEquals(listOf(true, false), valid(CALL_ADDRESS_SIMPLEBUS_TOP, ULTO, "500", "501"))
        // "1A2B" passes, but eight zeros are refused even though the length fits, and nine
        // characters are too many.
        assertEquals(listOf(true, false, false), valid(CALL_ADDRESS_VIP, ULTO, "1A2B", "00000000", "123456789"))
        assertEquals(listOf(true, false, false), valid(INDIRECT_CALL_ADDRESS, ULTO, "1AB", "A1", "1234567"))
        // With length 5 on a ULTO device, five digits pass and four fail. "00000" is refused, and
        // an empty value passes because the field is not mandatory here.
        assertEquals(listOf(false, true, false, true), valid(ACCESS_CODE, ULTO, "00000", "12345", "1234", "", mandatory = false))
        // The same all-zero code is accepted for UDIR, so that rule depends on the device type.
        assertEquals(listOf(true), valid(ACCESS_CODE, UDIR, "00000"))
        // The hex check ignores case: mixed case passes, and a 'G' fails.
        assertEquals(listOf(true, false), valid(RFID_CODE, ULTO, "0a1B2C3D", "0A1B2C3G"))
        assertEquals(listOf(false, true), valid(NAME, ULTO, "", "Rossi"))
        // Forty-one characters fail, so the description limit is at most 40.
        assertEquals(listOf(true, false), valid(DESCRIPTION, ULTO, "", "x".repeat(41), mandatory = false))
    }

    /**
     * Minimal book that the import checks read. Only type, subType and the electronic key vary
     * between calls.
     */
    private fun book(type: UltraBleDeviceType, subType: UltraBleDeviceSubType, key: UltraBleDeviceElectronicKey = UltraBleDeviceElectronicKey.NONE) =
        UltraAddressbookItem(1, "Book", type, subType, UltraBleDeviceCardType.NO_DESCRIPTION, key, 5, null, UltraAddressbookSorting.ALPHABETICAL, "u")

    /**
     * Casts to ImportStatus.Success, so any other status throws ClassCastException and fails the
     * test. Each row is reduced to its name and error flag.
     */
    private fun flagged(status: ImportStatus) = (status as ImportStatus.Success).items.map { it.name to it.error }

    @Test
    fun csvImportFlagsTheRowsThatBreakTheRules() {
        // Defaults give a row that passes on an SBC book: address 12, with password and logical
        // address empty.
        fun ulto(name: String, sbc: Long = 12, password: String = "", logical: String = "") =
            UltraUltoAddressbookItem(status = UltraRowStatus.ADD, name = name, sbcAddress = sbc, password = password, logicalAddress = logical)
        val sbcRows = listOf(ulto("Ok"), ulto("Far", sbc = 300), ulto("One", password = "12345"), ulto("Two", password = "12345"), ulto(""))
        // Address 300 is flagged as out of range. Both rows sharing password "12345" are flagged,
        // not only the second one. The row with an empty name is flagged.
        assertEquals(listOf("Ok" to false, "Far" to true, "One" to true, "Two" to true, "" to true),
            flagged(sbcRows.checkUltoImport(book(ULTO, UltraBleDeviceSubType.SBC))))
        // On a VIP book the address is 0, and the logical address decides the result. The all-zero
        // value is flagged just as in the field check.
        assertEquals(listOf("Vip" to false, "Zero" to true),
            flagged(listOf(ulto("Vip", 0, logical = "1A2B"), ulto("Zero", 0, logical = "00000000")).checkUltoImport(book(ULTO, UltraBleDeviceSubType.VIP))))

        fun udir(name: String, callCode: String, alias: String = "", code: String = "") =
            UltraUdirAddressbookItem(status = UltraRowStatus.ADD, kr = 0, name = name, callCode = callCode, alias = alias, accessCode = code)
        val udirRows = listOf(udir("Ok", "12", "1A"), udir("Bad", "1x"), udir("Same", "13", "1B"), udir("Again", "14", "1B"))
        // The call code "1x" is flagged. Two rows sharing alias "1B" are both flagged, while the
        // row with a unique alias passes.
        assertEquals(listOf("Ok" to false, "Bad" to true, "Same" to true, "Again" to true),
            flagged(udirRows.checkUdirImport(book(UDIR, UltraBleDeviceSubType.SBC))))
        // On a VIP book with WIEG keys, a repeated access code flags both rows that share it.
        assertEquals(listOf("A" to true, "B" to true),
            flagged(listOf(udir("A", "1", code = "11111"), udir("B", "2", code = "11111"))
                .checkUdirImport(book(UDIR, UltraBleDeviceSubType.VIP, UltraBleDeviceElectronicKey.WIEG))))
    }
}
