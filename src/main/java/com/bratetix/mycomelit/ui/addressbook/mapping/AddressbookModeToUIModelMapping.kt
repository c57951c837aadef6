/*
 * Picks one of the UIModel layouts for an address book item. The item's device type chooses the
 * family, then its subtype and electronic key type choose the variant.
 */
package com.bratetix.mycomelit.ui.addressbook.mapping

import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.mycomelit.ui.addressbook.component.UIModel

/**
 * Throws RuntimeException for any type other than UDIR or ULTO, so callers must pass items of only
 * those two types.
 */
fun getUiModel(addressbookItem: UltraAddressbookItem): UIModel {

    val uiModel = when (addressbookItem.type) {

        // Udir
        UltraBleDeviceType.UDIR -> getUiModelUdir(addressbookItem.subType, addressbookItem.ecKeyType)

        // Ultra
        UltraBleDeviceType.ULTO -> getUiModelUlto(addressbookItem.subType, addressbookItem.ecKeyType)

        else -> throw RuntimeException("Unknown model")
    }

    return uiModel
}

private fun getUiModelUlto(
    subType: UltraBleDeviceSubType,
    eKey: UltraBleDeviceElectronicKey
): UIModel {

    return when (subType) {
        UltraBleDeviceSubType.VIP -> UIModel.ULTO_VIP
        UltraBleDeviceSubType.SBC -> UIModel.ULTO_SIMPLEBUS
        UltraBleDeviceSubType.SBC_TOP -> UIModel.ULTO_SIMPLEBUS_TOP
        UltraBleDeviceSubType.SBC_INDIRECT -> UIModel.ULTO_SIMPLEBUS_INDIRECT_CALL
        // Any subtype outside these five falls back to ULTO_VIP.
        UltraBleDeviceSubType.SBC_TOP_INDIRECT -> UIModel.ULTO_SIMPLEBUS_TOP_INDIRECT_CALL
        else -> UIModel.ULTO_VIP
    }
}

private fun getUiModelUdir(
    subType: UltraBleDeviceSubType,
    eKey: UltraBleDeviceElectronicKey
): UIModel {
    // Only the VIP and SBC subtypes are told apart, and the key type then chooses the keypad
    // layout or not. For example, SBC with a key other than NONE gives
    // UDIR_SIMPLEBUS_INDIRECT_CALL_KEYPAD. SBC_TOP, or any other subtype, gives UDIR_VIP whatever
    // the key.
    return when (subType) {
        UltraBleDeviceSubType.VIP -> when (eKey) {
            UltraBleDeviceElectronicKey.NONE -> UIModel.UDIR_VIP
            else -> UIModel.UDIR_VIP_KEYPAD
        }
        UltraBleDeviceSubType.SBC -> when (eKey) {
            UltraBleDeviceElectronicKey.NONE -> UIModel.UDIR_SIMPLEBUS_CALL
            else -> UIModel.UDIR_SIMPLEBUS_INDIRECT_CALL_KEYPAD
        }
        else -> UIModel.UDIR_VIP
    }
}
