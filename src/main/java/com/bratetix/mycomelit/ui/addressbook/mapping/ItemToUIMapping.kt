/*
 * Copies values from an addressbook item into a list of editable UI fields, choosing which fields
 * to fill from the UI model variant. fromItemToUI dispatches on the model, casts the item to the
 * Udir or Ulto subtype that variant expects, and calls one private writer. Each writer looks up
 * fields by id and overwrites their value in place, so the caller's list is the only output. A
 * field id missing from the list is skipped silently rather than failing. Udir writers fill at
 * most four fields, while Ulto writers also fill second name, description, access code and RFID
 * code.
 */
package com.bratetix.mycomelit.ui.addressbook.mapping

import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.mycomelit.ui.addressbook.component.AddressbookItemField.*
import com.bratetix.mycomelit.ui.addressbook.component.Field
import com.bratetix.mycomelit.ui.addressbook.component.UIModel

object ItemToUIMapping {

    /**
     * Linear scan that returns the first field whose id matches, or null when none does; if ids
     * repeat, only the first match is ever updated.
     */
    private fun getField(fields: ArrayList<Field>, id: Int): Field? {
        return fields.firstOrNull { it.id == id }
    }

    /**
     * The item must be the subtype that uiModel expects: for example, passing an
     * UltraUltoAddressbookItem with UDIR_VIP fails the `as` cast with ClassCastException before
     * any field is written. Any model not listed here throws RuntimeException. Nothing is
     * returned; mFields is changed in place.
     */
    fun fromItemToUI(uiModel: UIModel, mFields: ArrayList<Field>, item: UltraUxyAddressbookItem) {
        when (uiModel) {

            is UIModel.UDIR_VIP -> toUdirVip(mFields, item as UltraUdirAddressbookItem)
            is UIModel.UDIR_VIP_KEYPAD -> toUdirVipKeypad(mFields, item as UltraUdirAddressbookItem)
            is UIModel.UDIR_SIMPLEBUS_CALL -> toUdirSbc(mFields, item as UltraUdirAddressbookItem)
            is UIModel.UDIR_SIMPLEBUS_INDIRECT_CALL_KEYPAD -> toUdirSbcKeypad(mFields, item as UltraUdirAddressbookItem)

            is UIModel.ULTO_VIP -> toUltoVip(mFields, item as UltraUltoAddressbookItem)
            is UIModel.ULTO_SIMPLEBUS -> toUltoSbc(mFields, item as UltraUltoAddressbookItem)
            is UIModel.ULTO_SIMPLEBUS_TOP -> toUltoSbcTop(mFields, item as UltraUltoAddressbookItem)
            is UIModel.ULTO_SIMPLEBUS_INDIRECT_CALL -> toUltoSbcIndirect(mFields, item as UltraUltoAddressbookItem)
            is UIModel.ULTO_SIMPLEBUS_TOP_INDIRECT_CALL -> toUltoSbcTopIndirect(mFields, item as UltraUltoAddressbookItem)

            else ->  throw RuntimeException("Not implemented")
        }
    }

    private fun toUdirVip(fields: ArrayList<Field>, item: UltraUdirAddressbookItem) {
        getField(fields, CALL_ADDRESS_VIP.id)?.value = item.callCode
        getField(fields, NAME.id)?.value = item.name
    }

    /**
     * Same as the plain Udir VIP writer, plus the access code for keypad models.
     */
    private fun toUdirVipKeypad(fields: ArrayList<Field>, item: UltraUdirAddressbookItem) {
        getField(fields, CALL_ADDRESS_VIP.id)?.value = item.callCode
        getField(fields, NAME.id)?.value = item.name
        getField(fields, ACCESS_CODE.id)?.value = item.accessCode
    }

    private fun toUdirSbc(fields: ArrayList<Field>, item: UltraUdirAddressbookItem) {
        getField(fields, CALL_ADDRESS_UDIR_SIMPLEBUS.id)?.value = item.callCode
        getField(fields, NAME.id)?.value = item.name
    }

    private fun toUdirSbcKeypad(fields: ArrayList<Field>, item: UltraUdirAddressbookItem) {
        getField(fields, CALL_ADDRESS_UDIR_SIMPLEBUS.id)?.value = item.callCode
        getField(fields, NAME.id)?.value = item.name
        // The indirect call address field is filled from the item's alias.
        getField(fields, INDIRECT_CALL_ADDRESS.id)?.value = item.alias
        getField(fields, ACCESS_CODE.id)?.value = item.accessCode
    }

    private fun toUltoVip(fields: ArrayList<Field>, item: UltraUltoAddressbookItem) {
        // Ulto items use logicalAddress as the VIP call address rather than a call code.
        getField(fields, CALL_ADDRESS_VIP.id)?.value = item.logicalAddress
        getField(fields, NAME.id)?.value = item.name
        getField(fields, SECOND_NAME.id)?.value = item.secondName
        getField(fields, DESCRIPTION.id)?.value = item.description
        // The item's password is shown in the access code field.
        getField(fields, ACCESS_CODE.id)?.value = item.password
        getField(fields, RFID_CODE.id)?.value = item.rfidCode
    }

    private fun toUltoSbc(fields: ArrayList<Field>, item: UltraUltoAddressbookItem) {
        // A zero sbcAddress is shown as empty text rather than "0", so the field looks unset. For
        // example, 0L gives "" and 1203L gives "1203".
        getField(fields, CALL_ADDRESS_SIMPLEBUS.id)?.value = item.sbcAddress.takeIf { it != 0L }?.toString() ?: ""
        getField(fields, NAME.id)?.value = item.name
        getField(fields, SECOND_NAME.id)?.value = item.secondName
        getField(fields, DESCRIPTION.id)?.value = item.description
        getField(fields, ACCESS_CODE.id)?.value = item.password
        getField(fields, RFID_CODE.id)?.value = item.rfidCode
    }

    private fun toUltoSbcTop(fields: ArrayList<Field>, item: UltraUltoAddressbookItem) {
        // This repeats the zero-to-empty conversion for the simplebus address, while the next line
        // applies it to the top address.
        getField(fields, CALL_ADDRESS_SIMPLEBUS.id)?.value = item.sbcAddress.takeIf { it != 0L }?.toString() ?: ""
        // topAddress gets the same zero-to-empty treatment as sbcAddress.
        getField(fields, CALL_ADDRESS_SIMPLEBUS_TOP.id)?.value = item.topAddress.takeIf { it != 0L }?.toString() ?: ""
        getField(fields, NAME.id)?.value = item.name
        getField(fields, SECOND_NAME.id)?.value = item.secondName
        getField(fields, DESCRIPTION.id)?.value = item.description
        getField(fields, ACCESS_CODE.id)?.value = item.password
        getField(fields, RFID_CODE.id)?.value = item.rfidCode
    }

    private fun toUltoSbcIndirect(fields: ArrayList<Field>, item: UltraUltoAddressbookItem) {
        getField(fields, CALL_ADDRESS_SIMPLEBUS.id)?.value = item.sbcAddress.takeIf { it != 0L }?.toString() ?: ""
        // indirectAddress is copied as it is, with no zero-to-empty conversion.
        getField(fields, INDIRECT_CALL_ADDRESS.id)?.value = item.indirectAddress
        getField(fields, NAME.id)?.value = item.name
        getField(fields, SECOND_NAME.id)?.value = item.secondName
        getField(fields, DESCRIPTION.id)?.value = item.description
        getField(fields, ACCESS_CODE.id)?.value = item.password
        getField(fields, RFID_CODE.id)?.value = item.rfidCode
    }

    /**
     * Combines the top and indirect variants: both simplebus addresses and the indirect address
     * are filled, followed by the shared Ulto fields.
     */
    private fun toUltoSbcTopIndirect(fields: ArrayList<Field>, item: UltraUltoAddressbookItem) {
        getField(fields, CALL_ADDRESS_SIMPLEBUS.id)?.value = item.sbcAddress.takeIf { it != 0L }?.toString() ?: ""
        getField(fields, CALL_ADDRESS_SIMPLEBUS_TOP.id)?.value = item.topAddress.takeIf { it != 0L }?.toString() ?: ""
        getField(fields, INDIRECT_CALL_ADDRESS.id)?.value = item.indirectAddress
        getField(fields, NAME.id)?.value = item.name
        getField(fields, SECOND_NAME.id)?.value = item.secondName
        getField(fields, DESCRIPTION.id)?.value = item.description
        getField(fields, ACCESS_CODE.id)?.value = item.password
        getField(fields, RFID_CODE.id)?.value = item.rfidCode
    }


}
