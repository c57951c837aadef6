/*
 * Imports and exports address-book rows as semicolon-separated CSV files, for UDIR and ULTO device
 * types. On import, the file text is read through the ContentResolver and its first line is
 * compared with a fixed header for the device type or subtype. Header names are then mapped to
 * column indexes, and each data row becomes a new ADD row whose uuid and position follow the
 * existing items. On export, DELETE rows are dropped, and a BOM-prefixed header row and a
 * description row are written before the data rows. Top-level helpers turn CSV date and number
 * text into app values, using fixed defaults when parsing fails.
 */
package com.bratetix.mycomelit.logic.csv

import android.content.ContentResolver
import android.net.Uri

import com.bratetix.bluetooth_ultra.NEW_ROW
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.extensions.ext.toVipAddress
import com.bratetix.extensions.ext.udirCsvToBool
import com.bratetix.extensions.ext.ultoCsvToBool
import com.bratetix.logging.Log
import com.bratetix.mycomelit.MIN_UUID
import com.bratetix.mycomelit.R
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date

class CsvManager(
    private val csvDescriptionHelper: CsvDescriptionHelper,
    private val contentResolver: ContentResolver,
) {

    /**
     * Reads the whole file before dispatching on the device type. Only UDIR and ULTO are handled;
     * any other type returns an Error without parsing the text.
     */
    fun import(
        addressbookItem: UltraAddressbookItem,
        items: List<UltraUxyAddressbookItem>,
        uri: Uri
    ): ImportStatus {
        // Any exception raised while opening or reading the uri becomes the generic import error
        // instead of propagating to the caller.
        val text = try {
            readTextFromUri(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            return ImportStatus.Error(R.string.error_unable_to_import_csv)
        }
        return when (addressbookItem.type) {
            UltraBleDeviceType.UDIR -> {
                importUdirCsv(addressbookItem, items, text)
            }
            UltraBleDeviceType.ULTO -> {
                importUltoCsv(addressbookItem, items, text)
            }
            else -> {
                ImportStatus.Error(R.string.error_unable_to_import_csv)
            }
        }
    }

    /**
     * The lines are read in this order: a header line that must match CSV_UDIR_ROW_1, then a
     * description line, then one data row per line. Columns are found by header name rather than
     * position, so a column missing from the header falls back to its default.
     */
    private fun importUdirCsv(
        addressbookItem: UltraAddressbookItem,
        items: List<UltraUxyAddressbookItem>,
        data: String
    ): ImportStatus {
        // Check if Comelit specs are respected (First row of the csv must be the same for all the csvs)
        if (CSV_UDIR_ROW_1 != data.lines()[0].trim().replace("\n", "")) {
            Log.e("CsvManager", "Csv malformed...")
            return ImportStatus.Error(R.string.error_csv_header_malformed)
        }

        val result = mutableListOf<UltraUxyAddressbookItem>()

        // Mapping columns index to retrieve data
        val headerMapper = findKeyIndexes(data.lines()[0])

        // New uuids continue from the largest existing uuid. For example, with existing uuids 5
        // and 9, imported rows get 10, 11 and so on. An empty list starts from MIN_UUID.
        val lastDeviceUuid = items.maxOfOrNull { it.uuid } ?: MIN_UUID
        // Only CUSTOM sorting stores positions. They continue after the largest existing position,
        // so an empty list starts at 1 and positions 0..3 continue at 4. With any other sorting,
        // every row gets -1.
        val lastDevicePosition = if (addressbookItem.sorting == UltraAddressbookSorting.CUSTOM) {
            (items.maxOfOrNull { it.position } ?: 0) + 1
        } else {
            0
        }
        // Only fully empty lines are removed. After that, the first two remaining lines (the
        // header and description) are skipped, so i counts data rows from 0.
        data.lines().filter { it.isNotEmpty() }.drop(2).forEachIndexed { i, row ->
            val tokens = row.split(";")
            result.add(
                UltraUdirAddressbookItem(
                    0L,
                    addressbookId = addressbookItem.id,
                    status = UltraRowStatus.ADD,
                    kr = NEW_ROW,
                    name = getValue(tokens, headerMapper[FIRSTNAME], ""),
                    callCode = getValue(tokens, headerMapper[CALLCODE], "").toVipAddress(),
                    alias =  getValue(tokens, headerMapper[ALIAS], ""),
                    macAddress = getValue(tokens, headerMapperIndex = headerMapper[MACADDRESS], DEFAULT_MAC_ADDRESS),
                    visible = getValue(tokens, headerMapper[VISIBLE], "True").udirCsvToBool(),
                    isPro = getValue(tokens, headerMapper[ISPRO], "True").udirCsvToBool(),
                    callType = getValue(tokens, headerMapper[CALLTYPE], "1").toSafeLong(),
                    accessCode = getValue(tokens, headerMapper[ACCESSCODE], ""),
                    validity = getValue(tokens, headerMapper[VALIDITY], "0").toSafeLong(),
                    numberOfAccess = getValue(tokens, headerMapper[NUMBEROFACCESS], "0").toSafeLong(),
                    startValidity = getValue(tokens, headerMapper[STARTVALIDITY], DEFAULT_START_VALIDITY).toDateString(),
                    endValidity = getValue(tokens, headerMapper[ENDVALIDITY], DEFAULT_END_VALIDITY).toDateString(),
                    enableTimeSlot1 = getValue(tokens, headerMapper[ENABLETIMESLOT1], "False").udirCsvToBool(),
                    startHourValidity1 = getValue(tokens, headerMapper[STARTHOURVALIDITY1], DEFAULT_START_HOUR_VALIDITY).toDateAndTimeString(),
                    endHourValidity1 = getValue(tokens, headerMapper[ENDHOURVALIDITY1], DEFAULT_END_HOUR_VALIDITY).toDateAndTimeString(),
                    enableTimeSlot2 = getValue(tokens, headerMapper[ENABLETIMESLOT2], "False").udirCsvToBool(),
                    startHourValidity2 = getValue(tokens, headerMapper[STARTHOURVALIDITY2], DEFAULT_START_HOUR_VALIDITY).toDateAndTimeString(),
                    endHourValidity2 = getValue(tokens, headerMapper[ENDHOURVALIDITY2], DEFAULT_END_HOUR_VALIDITY).toDateAndTimeString(),
                    bitwiseDayValidity = getBitwiseValidity(tokens, headerMapper),
                    uuid = lastDeviceUuid + (i + 1),
                    position = if (addressbookItem.sorting == UltraAddressbookSorting.CUSTOM) {
                        lastDevicePosition + i
                    } else {
                        -1
                    }
                )
            )
        }
        // Every element added above is an UltraUdirAddressbookItem, so the cast matches the list
        // contents.
        return ImportStatus.Success(result as List<UltraUdirAddressbookItem>)
    }

    /**
     * Builds a seven-character binary string with Saturday first and Sunday last, then parses it
     * in base 2. Saturday is worth 64 and Sunday 1. For example, only Monday and Sunday set gives
     * "0000011", which is 3. The largest value is 127, which still fits in a Byte.
     */
    private fun getBitwiseValidity(tokens: List<String>, headerMapper: HashMap<String, Int>): Long {
        return listOf(
            BITWISE_SATURDAY,
            BITWISE_FRIDAY,
            BITWISE_THURSDAY,
            BITWISE_WEDNESDAY,
            BITWISE_TUESDAY,
            BITWISE_MONDAY,
            BITWISE_SUNDAY
        ).map {
            // Only the text "true" in any letter case counts as set. "1" or any other value counts
            // as unset, and a missing column defaults to unset.
            val day = getValue(tokens, headerMapper[it], "false").lowercase()
            if (day.toBoolean()) {
                "1"
            } else {
                "0"
            }
        }.joinToString("").toByte(2).toLong()
    }

    /**
     * Rows marked DELETE are left out. The method has no false path: errors from the writer are
     * not caught here.
     */
    fun exportUdirCsv(file: File, addressbookItem: UltraAddressbookItem, items: List<UltraUdirAddressbookItem>): Boolean {
        val content = items
            .filter { it.status != UltraRowStatus.DELETE }
            .map { it.toCsvContent(addressbookItem.subType) }

        // The BOM is added before the split, so it sticks to the first column name.
        // readTextFromUri removes it again on import, which lets the header check pass on
        // re-import.
        val headerRowsOne = listOf(("\uFEFF$CSV_UDIR_ROW_1").split(";"))
        // Only the SBC subtype varies its description row by key type. All other subtypes use the
        // without-key row.
        val headerRowsTwo: List<List<String>> = when(addressbookItem.subType) {
            UltraBleDeviceSubType.SBC -> checkEcKey(addressbookItem.ecKeyType)
            else -> listOf(csvDescriptionHelper.CSV_UDIR_SBC_WITHOUT_KEY_ROW_DESC)
        }
        val data = headerRowsOne + headerRowsTwo + content

        // Both header rows are written before the content rows, matching the two lines that import
        // skips.
        csvWriter {
            delimiter = ';'
            charset = Charsets.UTF_8.name()
        }.open(file) {
            writeRows(data)
        }
        return true
    }
    private fun checkEcKey(ecKeyType: UltraBleDeviceElectronicKey): List<List<String>> =
        when(ecKeyType) {
            // Any key type other than NONE selects the with-key description row.
            UltraBleDeviceElectronicKey.NONE -> listOf(csvDescriptionHelper.CSV_UDIR_SBC_WITHOUT_KEY_ROW_DESC)
            else -> listOf(csvDescriptionHelper.CSV_UDIR_SBC_WITH_KEY_ROW_DESC)
        }

    /**
     * The default is used when the column name is absent from the header or the row has too few
     * tokens. A present but empty token returns "", not the default.
     */
    private fun getValue(tokens: List<String>, headerMapperIndex: Int?, default: String): String =
        if (headerMapperIndex == null) {
            default
        } else {
            tokens.getOrNull(headerMapperIndex) ?: default
        }

    /**
     * Maps each header cell to its 0-based column. For example, "A;B;C" gives A=0, B=1, C=2. If a
     * name appears twice, the later index overwrites the earlier one.
     */
    private fun findKeyIndexes(header: String): HashMap<String, Int> {
        val headerMapper = hashMapOf<String, Int>()
        var headerIndex = 0
        header.split(";").forEach { headerMapper[it] = headerIndex++ }
        return headerMapper
    }

    private fun importUltoCsv(
        addressbookItem: UltraAddressbookItem,
        items: List<UltraUxyAddressbookItem>,
        data: String
    ): ImportStatus {
        // The expected header depends on the ULTO subtype, and the same subtype-to-header pairs
        // are used by exportUltoCsv.
        val checkCsv: String = when (addressbookItem.subType) {
            UltraBleDeviceSubType.SBC -> CSV_ULTO_SBC_HEADER
            UltraBleDeviceSubType.VIP -> CSV_ULTO_VIP_HEADER
            UltraBleDeviceSubType.SBC_TOP -> CSV_ULTO_SBC_TOP_HEADER
            UltraBleDeviceSubType.SBC_INDIRECT -> CSV_ULTO_SBC_INDIRECT_HEADER
            UltraBleDeviceSubType.SBC_TOP_INDIRECT -> CSV_ULTO_SBC_TOP_INDIRECT_HEADER
            else -> ""
        }
        // Check if Comelit specs are respected (First row of the csv must be the same for all the csvs)
        if (checkCsv != data.lines()[0].trim().replace("\n", "")) {
            Log.e("CsvManager", "Csv malformed...")
            return ImportStatus.Error(R.string.error_csv_header_malformed)
        }

        val result = mutableListOf<UltraUxyAddressbookItem>()

        // Mapping columns index to retrieve data
        val headerMapper = findKeyIndexes(data.lines()[0])

        // Both uuid and position start at the item count plus one, whatever values the existing
        // items hold. For example, with 3 existing items the first imported row gets uuid 4 and
        // position 4, the next gets 5.
        val lastDeviceUuid = items.size + 1L
        val lastDevicePosition = lastDeviceUuid

        // As in the UDIR import, the header and description lines are skipped after empty lines
        // are removed.
        data.lines().filter { it.isNotEmpty() }.drop(2).forEachIndexed { i, row ->
            val tokens = row.split(";")
            result.add(
                UltraUltoAddressbookItem(
                    0L,
                    addressbookId = addressbookItem.id,
                    status = UltraRowStatus.ADD,
                    kr = NEW_ROW,
                    logicalAddress = getValue(tokens, headerMapper[ULTO_LOGICAL_ADDRESS], "").toVipAddress(),
                    name = getValue(tokens, headerMapper[ULTO_NAME], ""),
                    password = getValue(tokens, headerMapper[ULTO_PASSWORD], ""),
                    rfidCode = getValue(tokens, headerMapper[ULTO_RFID], ""),
                    visible = getValue(tokens, headerMapper[ULTO_VISIBLE], "1").ultoCsvToBool(),
                    mapsImage = getValue(tokens, headerMapper[ULTO_MAPS_IMAGE], "0").toSafeLong(),
                    relayId = getValue(tokens, headerMapper[ULTO_RELAY_ID], "0").toSafeLong(),
                    remoteServer = getValue(tokens, headerMapper[ULTO_REMOTE_SERVER], ""),
                    logo = getValue(tokens, headerMapper[ULTO_LOGO], "0").toSafeLong(),
                    sbcAddress = getValue(tokens, headerMapper[ULTO_SBC_ADDRESS], "0").toSafeLong(),
                    topAddress = getValue(tokens, headerMapper[ULTO_SBC_TOP_ADDRESS], "0").toSafeLong(),
                    indirectAddress = getValue(tokens, headerMapper[ULTO_SBC_INDIRECT_ADDRESS], ""),
                    secondName = getValue(tokens, headerMapper[ULTO_SECOND_NAME], ""),
                    description = getValue(tokens, headerMapper[ULTO_DESCRIPTION], ""),
                    uuid = lastDeviceUuid + i,
                    position = lastDevicePosition + i
                )
            )
        }
        return ImportStatus.Success(result)
    }

    /**
     * An unsupported subtype returns false before any file is written.
     */
    fun exportUltoCsv(file: File, addressbookItem: UltraAddressbookItem, items: List<UltraUltoAddressbookItem>): Boolean {
        val content = items
            .filter { it.status != UltraRowStatus.DELETE }
            .map { it.toCsvContent(addressbookItem.subType) }

        // Pairs the header line for the subtype with its matching description row.
        val specConfig = when (addressbookItem.subType) {
            UltraBleDeviceSubType.SBC -> Pair(CSV_ULTO_SBC_HEADER, csvDescriptionHelper.CSV_ULTO_SBC_HEADER_ROW_DESC)
            UltraBleDeviceSubType.VIP -> Pair(CSV_ULTO_VIP_HEADER, csvDescriptionHelper.CSV_ULTO_VIP_HEADER_ROW_DESC)
            UltraBleDeviceSubType.SBC_TOP -> Pair(CSV_ULTO_SBC_TOP_HEADER, csvDescriptionHelper.CSV_ULTO_SBC_TOP_HEADER_ROW_DESC)
            UltraBleDeviceSubType.SBC_INDIRECT -> Pair(CSV_ULTO_SBC_INDIRECT_HEADER, csvDescriptionHelper.CSV_ULTO_SBC_INDIRECT_HEADER_ROW_DESC)
            UltraBleDeviceSubType.SBC_TOP_INDIRECT -> Pair(CSV_ULTO_SBC_TOP_INDIRECT_HEADER, csvDescriptionHelper.CSV_ULTO_SBC_TOP_INDIRECT_HEADER_ROW_DESC)
            else -> return false
        }

        val headerRowsOne = listOf(("\uFEFF${specConfig.first}").split(";"))
        val headerRowsTwo: List<List<String>> = listOf(specConfig.second)
        val data = headerRowsOne + headerRowsTwo + content

        csvWriter {
            delimiter = ';'
            charset = Charsets.UTF_8.name()
        }.open(file) {
            writeRows(data)
        }

        return true
    }

    /**
     * Rebuilds the text with "\n" after every line, so Windows line endings are reduced to "\n".
     * If openInputStream returns null, the result is an empty string. Bytes are decoded with the
     * platform default charset.
     */
    private fun readTextFromUri(uri: Uri): String {
        val stringBuilder = StringBuilder()
        contentResolver.openInputStream(uri)?.use { inputStream ->
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                var line: String? = reader.readLine()
                while (line != null) {
                    stringBuilder.append(line + "\n")
                    line = reader.readLine()
                }
            }
        }
        // Removes every BOM character anywhere in the text, so the header comparison sees plain
        // column names.
        return stringBuilder.toString().replace("\uFEFF", "")
    }
}

private const val TAG = "CsvManager"

/**
 * First tries VIPMANAGER_DATE_FORMAT, then APP_DATE_FORMAT, and writes whichever parses in
 * APP_DATE_FORMAT. If neither parses, it returns DEFAULT_DATE. Each failed attempt logs an error,
 * so an app-format date logs once.
 */
internal fun String.toDateString(): String {
    val appSdf = SimpleDateFormat(APP_DATE_FORMAT)
    return (this.parseVipManagerDate()?.let(appSdf::format)
        ?: this.parseAppDate()?.let(appSdf::format)
        ?: run { DEFAULT_DATE }
            )
}

/**
 * Returns null on any parse exception instead of throwing. toDateString relies on this to fall
 * through to the next format.
 */
fun String.parseVipManagerDate(): Date? {
    return try {
        SimpleDateFormat(VIPMANAGER_DATE_FORMAT).parse(this)
    } catch (e: Exception) {
        Log.e(TAG, "Not a VipManager date")
        null
    }
}

fun String.parseAppDate(): Date? {
    return try {
        SimpleDateFormat(APP_DATE_FORMAT).parse(this)
    } catch (e: Exception) {
        Log.e(TAG, "Not an App date")
        null
    }
}

/**
 * Accepts only VIPMANAGER_DATE_AND_TIME_FORMAT. On failure it returns DEFAULT_START_HOUR_VALIDITY
 * for every caller, including the end-hour fields.
 */
internal fun String.toDateAndTimeString(): String {
    val appSdf = SimpleDateFormat(APP_DATE_AND_TIME_FORMAT)
    return try {
        val fromVipSdf = SimpleDateFormat(VIPMANAGER_DATE_AND_TIME_FORMAT)
        appSdf.format(fromVipSdf.parse(this))
    } catch (e: Exception) {
        Log.e(TAG, "Not a VipManager date")
        DEFAULT_START_HOUR_VALIDITY
    }
}

/**
 * Only strings made entirely of digits are converted. Null, empty, signed, spaced or decimal text
 * returns 0, so "42" gives 42 while "-5" gives 0.
 */
internal fun String?.toSafeLong(): Long {
    val id: Long = if (!isNullOrEmpty() && TextUtils.isDigitsOnly(this)) {
        this.toLong()
    } else {
        0
    }
    return id
}
