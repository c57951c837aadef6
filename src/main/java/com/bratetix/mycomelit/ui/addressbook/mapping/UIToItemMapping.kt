/*
 * Builds the database row for one address book entry from the values typed into an edit form.
 * fromUItoItem picks a builder by the UIModel variant, and each builder reads field text through
 * getValue, normalises the addresses, then either copies the stored item or constructs a new ULTO
 * or UDIR row. The constructor arguments are shared state read by every builder: fields supplies
 * the text, item chooses between edit and create, and the stored item's kr decides whether the
 * status stays ADD or becomes EDIT. When item is given, it must be of the row type that matches
 * uiModel.
 */
package com.bratetix.mycomelit.ui.addressbook.mapping

import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.mycomelit.ui.addressbook.component.AddressbookItemField
import com.bratetix.mycomelit.ui.addressbook.component.Field
import com.bratetix.mycomelit.ui.addressbook.component.UIModel

import java.util.ArrayList
import java.util.Locale

/**
 * Turns the edited form fields into an address book row. When item is given, a copy of it is
 * updated and every property not set here keeps its stored value. When item is null, a new row is
 * built with kr set to NO_KEY, status ADD and position taken from the position argument.
 */
class UIToItemMapping(
    private val uiModel: UIModel,
    private val isVisible: Boolean,
    private val fields: ArrayList<Field>,
    private val addressbookId: Long,
    private val itemId: Long,
    private val item: UltraUxyAddressbookItem?,
    private val uuid: Long,
    private val position: Long,
) {

    /**
     * Dispatches on the runtime type of uiModel. The four UDIR variants build an
     * UltraUdirAddressbookItem and the five ULTO variants build an UltraUltoAddressbookItem, all
     * returned as the common UltraUxyAddressbookItem type. Each call reads fields again, so
     * calling it twice on the same instance gives equal rows.
     */
    fun fromUItoItem(): UltraUxyAddressbookItem {
        when (uiModel) {
            is UIModel.UDIR_SIMPLEBUS_CALL -> {
                return this.toUdirSbc()
            }

            is UIModel.UDIR_SIMPLEBUS_INDIRECT_CALL_KEYPAD -> {
                return this.toUdirSbcKeypad()
            }

            is UIModel.UDIR_VIP -> {
                return this.toUdirVip()
            }

            is UIModel.UDIR_VIP_KEYPAD -> {
                return this.toUdirVipKeypad()
            }

            is UIModel.ULTO_VIP -> {
                return this.toUltoVip()
            }

            is UIModel.ULTO_SIMPLEBUS -> {
                return this.toUltoSbc()
            }

            is UIModel.ULTO_SIMPLEBUS_TOP -> {
                return this.toUltoSbcTop()
            }

            is UIModel.ULTO_SIMPLEBUS_INDIRECT_CALL -> {
                return this.toUltoSbcIndirect()
            }

            is UIModel.ULTO_SIMPLEBUS_TOP_INDIRECT_CALL -> {
                return this.toUltoSbcTopIndirect()
            }
        }
        // Reached only when uiModel is a variant that none of the nine branches above matches,
        // because every branch returns.
        throw RuntimeException("Not implemented")
    }

    /**
     * Returns the value of the first field whose id matches, so a duplicate id later in the list
     * is ignored. A missing field and a null value both give "", which the builders then treat as
     * "not entered".
     */
    private fun getValue(fields: ArrayList<Field>, id: Int): String {
        return fields.firstOrNull { it.id == id }?.value.orEmpty()
    }

    /**
     * Maps -1 to 0 and passes every other id through unchanged, so -1 becomes 0L and 42 stays 42L.
     */
    private fun getId(itemId: Long): Long {
        return if (itemId != -1L) itemId else 0L
    }

    companion object {
        // Items whose kr still has this value are saved as new rows
        private const val NO_KEY = 4294967295L
    }

    /**
     * Builds or updates a ULTO row addressed by its VIP call address. The form's access code goes
     * into password and the RFID text goes into rfidCode without any change.
     */
    private fun toUltoVip(): UltraUltoAddressbookItem {
        val callAddress = this.getValue(fields, AddressbookItemField.CALL_ADDRESS_VIP.id)
        // An empty field stays empty. Anything else is left-padded with zeros to eight characters
        // and upper-cased with the device locale, so "1a2b" becomes "00001A2B". Input longer than
        // eight characters is kept whole, because padStart never truncates.
        val vipAddress = if (callAddress.isEmpty()) "" else callAddress.padStart(8, '0').uppercase(Locale.getDefault())
        val name = this.getValue(fields, AddressbookItemField.NAME.id)
        val sbcName = this.getValue(fields, AddressbookItemField.SECOND_NAME.id)
        val desc = this.getValue(fields, AddressbookItemField.DESCRIPTION.id)
        val code = this.getValue(fields, AddressbookItemField.ACCESS_CODE.id)
        val rfid = this.getValue(fields, AddressbookItemField.RFID_CODE.id)

        // On edit, the stored position, uuid and both SimpleBus addresses are kept; the position
        // argument is used only for new rows.
        return if (this.item != null) {
            // This unchecked cast throws ClassCastException if the caller passes a UDIR item
            // together with a ULTO uiModel.
            val item = this.item as UltraUltoAddressbookItem
            item.copy(
                status = when (item.kr) {
                    // A row that was never saved still has kr equal to NO_KEY, so editing it again
                    // keeps it as ADD instead of turning it into an update of a row that does not
                    // exist yet.
                    NO_KEY -> UltraRowStatus.ADD
                    else -> UltraRowStatus.EDIT
                },
                logicalAddress = vipAddress,
                name = name,
                password = code,
                rfidCode = rfid,
                visible = isVisible,
                secondName = sbcName,
                description = desc,
                error = false
            )
        } else {

            // Both SimpleBus addresses are set to 0 here, and uuid is not passed, so ULTO rows
            // never take the uuid argument.
            UltraUltoAddressbookItem(
                id = this.getId(itemId),
                addressbookId = addressbookId,
                status = UltraRowStatus.ADD,
                kr = NO_KEY,
                logicalAddress = vipAddress,
                name = name,
                password = code,
                rfidCode = rfid,
                visible = isVisible,
                sbcAddress = 0L,
                topAddress = 0L,
                secondName = sbcName,
                description = desc,
                position = position
            )
        }
    }

    /**
     * Builds or updates a ULTO row that is called through a SimpleBus address instead of a VIP
     * one.
     */
    private fun toUltoSbc(): UltraUltoAddressbookItem {
        // Further down, a blank value becomes 0L. Any other text goes through toLong, so "12"
        // gives 12L, while "12a" or a value with surrounding spaces throws NumberFormatException
        // out of fromUItoItem.
        val simpleBus = this.getValue(fields, AddressbookItemField.CALL_ADDRESS_SIMPLEBUS.id)
        val name = this.getValue(fields, AddressbookItemField.NAME.id)
        val sbcName = this.getValue(fields, AddressbookItemField.SECOND_NAME.id)
        val desc = this.getValue(fields, AddressbookItemField.DESCRIPTION.id)
        val code = this.getValue(fields, AddressbookItemField.ACCESS_CODE.id)
        val rfid = this.getValue(fields, AddressbookItemField.RFID_CODE.id)
        return if (this.item != null) {
            val item = this.item as UltraUltoAddressbookItem
            // Only the SimpleBus address is replaced; logicalAddress and the top and indirect
            // addresses keep their stored values.
            item.copy(
                status = when (item.kr) {
                    NO_KEY -> UltraRowStatus.ADD
                    else -> UltraRowStatus.EDIT
                },
                name = name,
                password = code,
                rfidCode = rfid,
                visible = isVisible,
                sbcAddress = if (simpleBus.isBlank()) 0L else simpleBus.toLong(),
                secondName = sbcName,
                description = desc,
                error = false
            )
        } else {

            // logicalAddress, topAddress and indirectAddress are not passed here and
            // take the constructor defaults.
            UltraUltoAddressbookItem(
                id = this.getId(itemId),
                addressbookId = addressbookId,
                status = UltraRowStatus.ADD,
                kr = NO_KEY,
                name = name,
                password = code,
                rfidCode = rfid,
                visible = isVisible,
                sbcAddress = if (simpleBus.isBlank()) 0L else simpleBus.toLong(),
                secondName = sbcName,
                description = desc,
                position = position
            )
        }
    }

    /**
     * Like toUltoSbc, but the top address is also replaced, on edit as well as on create, and
     * logicalAddress and indirectAddress keep their stored or default values.
     */
    private fun toUltoSbcTop(): UltraUltoAddressbookItem {
        val simpleBus = this.getValue(fields, AddressbookItemField.CALL_ADDRESS_SIMPLEBUS.id)
        // Parsed the same way as simpleBus further down: blank becomes 0L, and non-numeric text
        // throws NumberFormatException.
        val simpleBusTop = this.getValue(fields, AddressbookItemField.CALL_ADDRESS_SIMPLEBUS_TOP.id)
        val name = this.getValue(fields, AddressbookItemField.NAME.id)
        val sbcName = this.getValue(fields, AddressbookItemField.SECOND_NAME.id)
        val desc = this.getValue(fields, AddressbookItemField.DESCRIPTION.id)
        val code = this.getValue(fields, AddressbookItemField.ACCESS_CODE.id)
        val rfid = this.getValue(fields, AddressbookItemField.RFID_CODE.id)
        return if (this.item != null) {
            val item = this.item as UltraUltoAddressbookItem

            item.copy(
                status = when (item.kr) {
                    NO_KEY -> UltraRowStatus.ADD
                    else -> UltraRowStatus.EDIT
                },
                name = name,
                password = code,
                rfidCode = rfid,
                visible = isVisible,
                sbcAddress = if (simpleBus.isBlank()) 0L else simpleBus.toLong(),
                topAddress = if (simpleBusTop.isBlank()) 0L else simpleBusTop.toLong(),
                secondName = sbcName,
                description = desc,
                error = false
            )
        } else {

            // logicalAddress and indirectAddress are left to the constructor defaults here.
            UltraUltoAddressbookItem(
                id = this.getId(itemId),
                addressbookId = addressbookId,
                status = UltraRowStatus.ADD,
                kr = NO_KEY,
                name = name,
                password = code,
                rfidCode = rfid,
                visible = isVisible,
                sbcAddress = if (simpleBus.isBlank()) 0L else simpleBus.toLong(),
                topAddress = if (simpleBusTop.isBlank()) 0L else simpleBusTop.toLong(),
                secondName = sbcName,
                description = desc,
                position = position
            )
        }
    }

    /**
     * Like toUltoSbc, but also stores the indirect call address that was typed in, upper-cased.
     */
    private fun toUltoSbcIndirect(): UltraUltoAddressbookItem {
        val simpleBus = this.getValue(fields, AddressbookItemField.CALL_ADDRESS_SIMPLEBUS.id)
        val callAddressIndiretta = this.getValue(fields, AddressbookItemField.INDIRECT_CALL_ADDRESS.id)
        // Kotlin's uppercase() with no argument uses locale-invariant rules, unlike the VIP
        // address, which is upper-cased with the device's default locale. No padding is applied,
        // and an empty field gives an empty indirectAddress.
        val indiretta = callAddressIndiretta.uppercase()
        val name = this.getValue(fields, AddressbookItemField.NAME.id)
        val sbcName = this.getValue(fields, AddressbookItemField.SECOND_NAME.id)
        val desc = this.getValue(fields, AddressbookItemField.DESCRIPTION.id)
        val code = this.getValue(fields, AddressbookItemField.ACCESS_CODE.id)
        val rfid = this.getValue(fields, AddressbookItemField.RFID_CODE.id)
        return if (this.item != null) {
            val item = this.item as UltraUltoAddressbookItem
            // logicalAddress and topAddress are not touched and keep their stored values.
            item.copy(
                status = when (item.kr) {
                    NO_KEY -> UltraRowStatus.ADD
                    else -> UltraRowStatus.EDIT
                },
                name = name,
                password = code,
                rfidCode = rfid,
                visible = isVisible,
                sbcAddress = if (simpleBus.isBlank()) 0L else simpleBus.toLong(),
                indirectAddress = indiretta,
                secondName = sbcName,
                description = desc,
                error = false
            )
        } else {

            UltraUltoAddressbookItem(
                id = this.getId(itemId),
                addressbookId = addressbookId,
                status = UltraRowStatus.ADD,
                kr = NO_KEY,
                name = name,
                password = code,
                rfidCode = rfid,
                visible = isVisible,
                sbcAddress = if (simpleBus.isBlank()) 0L else simpleBus.toLong(),
                indirectAddress = indiretta,
                secondName = sbcName,
                description = desc,
                position = position
            )
        }
    }

    /**
     * Combines the top and indirect variants: the SimpleBus, top and indirect addresses are all
     * taken from the form, and only logicalAddress keeps its stored or default value.
     */
    private fun toUltoSbcTopIndirect(): UltraUltoAddressbookItem {
        val simpleBus = this.getValue(fields, AddressbookItemField.CALL_ADDRESS_SIMPLEBUS.id)
        val simpleBusTop = this.getValue(fields, AddressbookItemField.CALL_ADDRESS_SIMPLEBUS_TOP.id)
        val callAddressIndiretta = this.getValue(fields, AddressbookItemField.INDIRECT_CALL_ADDRESS.id)
        // Same normalisation as in toUltoSbcIndirect: upper-cased without padding, and empty stays
        // empty.
        val indiretta = callAddressIndiretta.uppercase()
        val name = this.getValue(fields, AddressbookItemField.NAME.id)
        val sbcName = this.getValue(fields, AddressbookItemField.SECOND_NAME.id)
        val desc = this.getValue(fields, AddressbookItemField.DESCRIPTION.id)
        val code = this.getValue(fields, AddressbookItemField.ACCESS_CODE.id)
        val rfid = this.getValue(fields, AddressbookItemField.RFID_CODE.id)
        return if (this.item != null) {
            val item = this.item as UltraUltoAddressbookItem
            item.copy(
                status = when (item.kr) {
                    NO_KEY -> UltraRowStatus.ADD
                    else -> UltraRowStatus.EDIT
                },
                name = name,
                password = code,
                rfidCode = rfid,
                visible = isVisible,
                sbcAddress = if (simpleBus.isBlank()) 0L else simpleBus.toLong(),
                topAddress = if (simpleBusTop.isBlank()) 0L else simpleBusTop.toLong(),
                indirectAddress = indiretta,
                secondName = sbcName,
                description = desc,
                error = false
            )
        } else {

            // logicalAddress is the only address left to the constructor default. The numeric
            // fields are parsed exactly as in the copy branch above, so both branches fail the
            // same way on bad input.
            UltraUltoAddressbookItem(
                id = this.getId(itemId),
                addressbookId = addressbookId,
                status = UltraRowStatus.ADD,
                kr = NO_KEY,
                name = name,
                password = code,
                rfidCode = rfid,
                visible = isVisible,
                sbcAddress = if (simpleBus.isBlank()) 0L else simpleBus.toLong(),
                topAddress = if (simpleBusTop.isBlank()) 0L else simpleBusTop.toLong(),
                indirectAddress = indiretta,
                secondName = sbcName,
                description = desc,
                position = position
            )
        }
    }

    /**
     * Builds or updates a UDIR row whose callCode holds the VIP address, padded and upper-cased
     * the same way as in toUltoVip.
     */
    private fun toUdirVip(): UltraUdirAddressbookItem {
        val callAddress = this.getValue(fields, AddressbookItemField.CALL_ADDRESS_VIP.id)
        val vipAddress = if (callAddress.isEmpty()) "" else callAddress.padStart(8, '0').uppercase(Locale.getDefault())
        val name = this.getValue(fields, AddressbookItemField.NAME.id)

        return if (this.item != null) {
            val item = this.item as UltraUdirAddressbookItem
            // Only name, callCode, visibility and error change; accessCode and alias keep their
            // stored values.
            item.copy(
                status = when (item.kr) {
                    NO_KEY -> UltraRowStatus.ADD
                    else -> UltraRowStatus.EDIT
                },
                name = name,
                callCode = vipAddress,
                visible = isVisible,
                error = false
            )
        } else {
            // UDIR rows take the uuid argument, unlike ULTO rows. accessCode and alias are left to
            // the constructor defaults.
            UltraUdirAddressbookItem(
                id = this.getId(itemId),
                addressbookId = addressbookId,
                status = UltraRowStatus.ADD,
                kr = NO_KEY,
                name = name,
                callCode = vipAddress,
                visible = isVisible,
                uuid = uuid,
                position = position
            )
        }
    }

    /**
     * Declared with the wider return type, but it always builds an UltraUdirAddressbookItem. It
     * differs from toUdirVip only by writing the form's access code to accessCode.
     */
    private fun toUdirVipKeypad(): UltraUxyAddressbookItem {
        val callAddress = this.getValue(fields, AddressbookItemField.CALL_ADDRESS_VIP.id)
        val vipAddress = if (callAddress.isEmpty()) "" else callAddress.padStart(8, '0').uppercase(Locale.getDefault())
        val name = this.getValue(fields, AddressbookItemField.NAME.id)
        // Stored as typed, with no trimming or format check, and an empty field gives an empty
        // accessCode.
        val password = this.getValue(fields, AddressbookItemField.ACCESS_CODE.id)

        return if (this.item != null) {
            // Requires the stored item to be a UDIR row, or the cast throws. alias is the only
            // form-related property left untouched.
            val item = this.item as UltraUdirAddressbookItem
            item.copy(
                status = when (item.kr) {
                    NO_KEY -> UltraRowStatus.ADD
                    else -> UltraRowStatus.EDIT
                },
                name = name,
                callCode = vipAddress,
                visible = isVisible,
                accessCode = password,
                error = false
            )
        } else {
            UltraUdirAddressbookItem(
                id = this.getId(itemId),
                addressbookId = addressbookId,
                status = UltraRowStatus.ADD,
                kr = NO_KEY,
                name = name,
                callCode = vipAddress,
                visible = isVisible,
                accessCode = password,
                uuid = uuid,
                position = position
            )
        }
    }

    /**
     * Builds or updates a UDIR row addressed by SimpleBus. Name, visibility and error are handled
     * as in toUdirVip.
     */
    private fun toUdirSbc(): UltraUdirAddressbookItem {
        // The UDIR SimpleBus address is stored as raw text in callCode, with no padding, case
        // change or numeric parsing, unlike the ULTO SimpleBus fields.
        val simpleBus = this.getValue(fields, AddressbookItemField.CALL_ADDRESS_UDIR_SIMPLEBUS.id)
        val name = this.getValue(fields, AddressbookItemField.NAME.id)

        return if (this.item != null) {
            val item = this.item as UltraUdirAddressbookItem
            item.copy(
                status = when (item.kr) {
                    NO_KEY -> UltraRowStatus.ADD
                    else -> UltraRowStatus.EDIT
                },
                name = name,
                callCode = simpleBus,
                visible = isVisible,
                error = false
            )
        } else {
            // accessCode and alias come from the constructor defaults, as in toUdirVip. The status
            // is always ADD, and kr is NO_KEY until a save assigns a key.
            UltraUdirAddressbookItem(
                id = this.getId(itemId),
                addressbookId = addressbookId,
                status = UltraRowStatus.ADD,
                kr = NO_KEY,
                name = name,
                callCode = simpleBus,
                visible = isVisible,
                uuid = uuid,
                position = position
            )
        }
    }

    /**
     * The UDIR SimpleBus row with keypad support: raw SimpleBus text goes to callCode, the
     * indirect address to alias, and the access code to accessCode.
     */
    private fun toUdirSbcKeypad(): UltraUxyAddressbookItem {
        val simpleBus = this.getValue(fields, AddressbookItemField.CALL_ADDRESS_UDIR_SIMPLEBUS.id)
        val callAddressIndiretta = this.getValue(fields, AddressbookItemField.INDIRECT_CALL_ADDRESS.id)
        // Upper-cased with locale-invariant rules and stored in alias, not in an indirectAddress
        // property, because UDIR rows keep the indirect address there.
        val indiretta = callAddressIndiretta.uppercase()
        val password = this.getValue(fields, AddressbookItemField.ACCESS_CODE.id)
        val name = this.getValue(fields, AddressbookItemField.NAME.id)

        return if (this.item != null) {
            val item = this.item as UltraUdirAddressbookItem
            item.copy(
                status = when (item.kr) {
                    NO_KEY -> UltraRowStatus.ADD
                    else -> UltraRowStatus.EDIT
                },
                name = name,
                callCode = simpleBus,
                alias = indiretta,
                visible = isVisible,
                accessCode = password,
                error = false
            )
        } else {
            // The new row fills every form-driven property of a UDIR row, so nothing typed in is
            // lost to a constructor default.
            UltraUdirAddressbookItem(
                id = this.getId(itemId),
                addressbookId = addressbookId,
                status = UltraRowStatus.ADD,
                kr = NO_KEY,
                name = name,
                callCode = simpleBus,
                alias = indiretta,
                visible = isVisible,
                accessCode = password,
                uuid = uuid,
                position = position
            )
        }
    }
}
