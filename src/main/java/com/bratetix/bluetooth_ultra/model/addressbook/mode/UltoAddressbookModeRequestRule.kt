/*
 * Lists the item names to query, defaulting to four named settings.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

data class UltoAddressbookModeRequestRule (
    var item : List<String> = arrayListOf("nameDirMode","enRfidDevice","userPasswordLength","enableCustomSortMode")
)
