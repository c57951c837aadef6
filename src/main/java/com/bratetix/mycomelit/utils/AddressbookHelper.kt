/*
 * Builds and validates addressbook rows: it flattens letter-grouped entries into a sectioned list,
 * picks the uuid and position for a new item, renumbers positions after a reorder, and screens
 * imported UDIR and ULTO lists. getUuid and getPosition read the highest values already present,
 * so they need the current list before the new item is added. The two import checks pass each item
 * through an ordered chain of field checks. A failing item comes back as a copy with error = true,
 * and the whole list is always wrapped in ImportStatus.Success.
 */
package com.bratetix.mycomelit.utils

import com.bratetix.database_ultra.model.UltraResourceList
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraAlphabeticalSection
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.logging.Log
import com.bratetix.mycomelit.logic.csv.ImportStatus
import com.bratetix.mycomelit.ui.addressbook.component.checkAccessCode
import com.bratetix.mycomelit.ui.addressbook.component.checkIndirectCallAddress
import com.bratetix.mycomelit.ui.addressbook.component.checkRfidCode
import com.bratetix.mycomelit.ui.addressbook.component.checkSimplebusAddress
import com.bratetix.mycomelit.ui.addressbook.component.checkSimplebusTopAddress
import com.bratetix.mycomelit.ui.addressbook.component.checkTextField
import com.bratetix.mycomelit.ui.addressbook.component.checkUdirSimplebusAddress
import com.bratetix.mycomelit.ui.addressbook.component.checkVipAddress

private val indirectConfig = arrayListOf(UltraBleDeviceSubType.SBC_INDIRECT, UltraBleDeviceSubType.SBC_TOP_INDIRECT)

/**
 * Log tag used by every failure message in the import checks below.
 */
private const val TAG = "AddressbookHelper"

/**
 * Walks the map in its own iteration order and emits a section header before each group, so
 * {'A'=[a1,a2], 'B'=[b1]} becomes [Section("A"), a1, a2, Section("B"), b1]; a key with an empty
 * list still yields its header.
 */
fun Map<Char, List<UltraUxyAddressbookItem>>.toFlatList() = mutableListOf<UltraResourceList>().apply {
    this@toFlatList.forEach { (k, v) ->
        add(UltraAlphabeticalSection(k.toString()))
        addAll(v)
    }
}

/**
 * ULTO items get -1. Other items get one more than the highest uuid among the Uxy items, with
 * section headers skipped by filterIsInstance: uuids 20000 and 20003 give 20004, and a list with
 * no items gives 20000.
 */
fun getUuid(addressbookItem: UltraAddressbookItem, items: List<UltraResourceList>) =
    if (addressbookItem.type == UltraBleDeviceType.ULTO) -1L
    else (items.filterIsInstance<UltraUxyAddressbookItem>()
        .maxOfOrNull { it.uuid }?.plus(1) ?: 20000).toLong()

/**
 * Alphabetically sorted UDIR items get -1. Every other case takes the highest existing position
 * plus one: positions 1, 2 and 5 give 6, and an empty list gives 1.
 */
fun getPosition(
    addressbookItem: UltraAddressbookItem,
    items: List<UltraResourceList>
) = if (addressbookItem.type == UltraBleDeviceType.UDIR && addressbookItem.sorting == UltraAddressbookSorting.ALPHABETICAL) -1L
else (items.filterIsInstance<UltraUxyAddressbookItem>().maxOfOrNull { it.position }?.plus(1) ?: 1).toLong()

/**
 * Renumbers items 1..n in list order, so positions [1, 2, 4] become [1, 2, 3] and only the third
 * copy is marked EDIT. filterIsInstance drops headers and rows of the other subclass. Since
 * positions end up equal to index + 1, sortedBy keeps the list order. Any type other than UDIR or
 * ULTO throws.
 */
fun updatePosition(type: UltraBleDeviceType, items: List<UltraResourceList>): List<UltraUxyAddressbookItem> = when (type) {
    UltraBleDeviceType.UDIR -> items.filterIsInstance<UltraUdirAddressbookItem>().mapIndexed { index, item ->
        // Only items whose position changes are marked as edited
        if (item.position != (index + 1).toLong()) item.copy(
            status = UltraRowStatus.EDIT,
            position = (index + 1).toLong()
        ) else item
    }.sortedBy { it.position }

    UltraBleDeviceType.ULTO -> items.filterIsInstance<UltraUltoAddressbookItem>().mapIndexed { index, item ->
        if (item.position != (index + 1).toLong()) item.copy(
            status = UltraRowStatus.EDIT,
            position = (index + 1).toLong()
        ) else item
    }.sortedBy { it.position }

    else -> throw RuntimeException("Unknown row")
}

/**
 * Always returns Success, even when items fail. A failing item comes back copied with error =
 * true, and the rest pass through unchanged. Checks run in order and the first failure wins, so
 * each item gets at most one log line.
 */
fun List<UltraUdirAddressbookItem>.checkUdirImport(addressbookItem: UltraAddressbookItem): ImportStatus {
    // Written inside each duplicate check's also block just before that branch logs, so the log
    // line reads the item that was just counted.
    lateinit var errorItem: UltraUdirAddressbookItem
    return ImportStatus.Success(
        map { item ->
            if (addressbookItem.subType != UltraBleDeviceSubType.VIP && !checkUdirSimplebusAddress(
                    type = UltraBleDeviceType.UDIR,
                    value = item.callCode,
                    mandatory = item.visible,
                    accessCodeLength = addressbookItem.accessCodeLength
                )
            ) {
                // The simple bus check is skipped for the VIP subtype, whose call code is checked
                // by checkVipAddress as the last step. The address is mandatory only when the item
                // is visible.
                Log.e(TAG, "Simple bus address not compliant for item: $item")
                item.copy(error = true)
            } else if (!checkTextField(
                    type = UltraBleDeviceType.UDIR,
                    value = item.name,
                    mandatory = item.visible,
                    accessCodeLength = addressbookItem.accessCodeLength
                )
            ) {
                Log.e(TAG, "Text field not compliant for item: $item")
                item.copy(error = true)
            } else if (addressbookItem.subType != UltraBleDeviceSubType.VIP && !checkIndirectCallAddress(
                    type = UltraBleDeviceType.UDIR,
                    value = item.alias,
                    mandatory = false,
                    accessCodeLength = addressbookItem.accessCodeLength
                )
            ) {
                // The alias is passed with mandatory = false whatever the item's visibility.
                Log.e(TAG, "Indirect call address not compliant for item: $item")
                item.copy(error = true)
            } else if (
                addressbookItem.subType != UltraBleDeviceSubType.VIP &&
                (count { it.alias.isNotEmpty() && it.alias == item.alias }).also {
                    // The count runs over the whole list and includes the item itself, so a result
                    // above 1 means another row shares the alias. Each copy is flagged: aliases
                    // ["12", "12", ""] flag the first two, and empty aliases never count.
                    errorItem = item
                } > 1
            ) {
                Log.e(TAG, "Alias" + " (" + errorItem.alias + ") duplicate")
                item.copy(error = true)
            } else if (
                addressbookItem.ecKeyType != UltraBleDeviceElectronicKey.NONE &&
                (count { it.accessCode.isNotEmpty() && it.accessCode == item.accessCode }).also { errorItem = item } > 1
            ) {
                // Duplicate access codes are flagged only when the addressbook uses an electronic
                // key type other than NONE.
                Log.e(TAG, "AccessCode" + " (" + errorItem.accessCode + ") duplicate")
                item.copy(error = true)
            } else if (addressbookItem.subType == UltraBleDeviceSubType.VIP && !checkVipAddress(
                    UltraBleDeviceType.UDIR,
                    item.callCode,
                    item.visible,
                    addressbookItem.accessCodeLength
                )
            ) item.copy(error = true)
            else item
        }
    )
}

/**
 * Follows the same first-failure-wins pattern as checkUdirImport and also always returns Success.
 * Unlike the UDIR check, the password and RFID duplicate checks run for every subtype and key
 * type.
 */
fun List<UltraUltoAddressbookItem>.checkUltoImport(addressbookItem: UltraAddressbookItem): ImportStatus {
    // Shared by both duplicate checks and assigned just before each one logs, as in
    // checkUdirImport.
    lateinit var errorItem: UltraUltoAddressbookItem

    return ImportStatus.Success(map { item ->
        if (addressbookItem.subType != UltraBleDeviceSubType.VIP && !checkSimplebusAddress(
                type = UltraBleDeviceType.ULTO,
                value = item.sbcAddress.toString(),
                mandatory = item.visible,
                accessCodeLength = addressbookItem.accessCodeLength
            ) &&
            item.sbcAddress != 0L
        ) {
            // A failed simple bus check is ignored when sbcAddress is 0, so a zero address passes.
            // The check is also skipped for the VIP subtype.
            Log.e(TAG, "Simple bus address not compliant for item: $item")
            item.copy(error = true)
        } else if (!checkTextField(
                type = UltraBleDeviceType.ULTO,
                value = item.name,
                mandatory = item.visible,
                accessCodeLength = addressbookItem.accessCodeLength
            )
        ) {
            // The name is mandatory only for visible items, while the second name and description
            // below are always optional.
            Log.e(TAG, "Text field not compliant for item: $item")
            item.copy(error = true)
        } else if (!checkTextField(
                type = UltraBleDeviceType.ULTO,
                value = item.secondName,
                mandatory = false,
                accessCodeLength = addressbookItem.accessCodeLength
            )
        ) {
            Log.e(TAG, "Second name not compliant for item: $item")
            item.copy(error = true)
        } else if (!checkTextField(
                type = UltraBleDeviceType.ULTO,
                value = item.description,
                mandatory = false,
                accessCodeLength = addressbookItem.accessCodeLength
            )
        ) {
            Log.e(TAG, "Description not compliant for item: $item")
            item.copy(error = true)
        } else if ((addressbookItem.subType == UltraBleDeviceSubType.SBC_TOP ||
                    addressbookItem.subType == UltraBleDeviceSubType.SBC_TOP_INDIRECT)
            && !checkSimplebusTopAddress(
                UltraBleDeviceType.ULTO,
                item.topAddress.toString(),
                item.visible,
                addressbookItem.accessCodeLength
            ) && item.topAddress != 0L
        ) {
            // Checked only for SBC_TOP and SBC_TOP_INDIRECT subtypes, and a zero topAddress passes
            // even when the check fails.
            Log.e(TAG, "Top address not compliant for item: $item")
            item.copy(error = true)
        } else if ((addressbookItem.subType == UltraBleDeviceSubType.SBC_INDIRECT ||
                    addressbookItem.subType == UltraBleDeviceSubType.SBC_TOP_INDIRECT)
            && !checkIndirectCallAddress(
                type = UltraBleDeviceType.ULTO,
                value = item.indirectAddress,
                mandatory = item.visible,
                accessCodeLength = addressbookItem.accessCodeLength
            )
        ) {
            // Checked only for the indirect subtypes, where the address is mandatory for visible
            // items.
            Log.e(TAG, "Indirect call address not compliant for item: $item")
            item.copy(error = true)
        } else if (!checkAccessCode(
                type = UltraBleDeviceType.ULTO,
                value = item.password,
                mandatory = !item.visible,
                accessCodeLength = addressbookItem.accessCodeLength
            )
        ) {
            // The mandatory flag is inverted here: the password is required only when the item is
            // not visible, and the RFID check below applies the same rule.
            Log.e(TAG, "Access code not compliant for item: $item")
            item.copy(error = true)
        } else if (!checkRfidCode(
                type = UltraBleDeviceType.ULTO,
                value = item.rfidCode,
                mandatory = !item.visible,
                accessCodeLength = addressbookItem.accessCodeLength
            )
        ) {
            // The RFID check runs only once the password has passed, so an item with both fields
            // invalid logs a single line.
            Log.e(TAG, "Access code not compliant for item: $item")
            item.copy(error = true)
        } else if (addressbookItem.subType == UltraBleDeviceSubType.VIP && !checkVipAddress(
                UltraBleDeviceType.ULTO,
                item.logicalAddress,
                item.visible,
                addressbookItem.accessCodeLength
            )
        ) {
            // VIP validation reads logicalAddress, whereas the UDIR variant checks callCode.
            Log.e(TAG, "Vip address for item: $item")
            item.copy(error = true)
        } else if (
            (count { it.password.isNotEmpty() && it.password == item.password }).also { errorItem = item } > 1
        ) {
            // The count includes the item itself, so both rows sharing a non-empty password are
            // flagged: passwords ["1234", "1234"] mark both items.
            Log.e(TAG, "Access Code" + " (" + errorItem.password + ") duplicate")
            item.copy(error = true)
        } else if (
            (count { it.rfidCode.isNotEmpty() && it.rfidCode == item.rfidCode }).also { errorItem = item } > 1
        ) {
            // RFID duplicates follow the same rule, and since the password check comes first, a
            // row that repeats both values logs only the password duplicate.
            Log.e(TAG, "Rfid code" + " (" + errorItem.rfidCode + ") duplicate")
            item.copy(error = true)
        } else item
    })
}

// Maps a boolean string to 1 (true) or 0 (anything else)
fun String.toInt() = if (this.toBoolean()) 1 else 0
