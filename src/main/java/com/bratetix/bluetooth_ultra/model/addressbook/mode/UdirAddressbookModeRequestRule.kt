package com.bratetix.bluetooth_ultra.model.addressbook.mode

/**
 * Each new rule gets its own fresh default list, not a shared instance.
 */
data class UdirAddressbookModeRequestRule (
    // Default item codes requested from the device
    var item: List<Int> = arrayListOf(
        8,
        14,
        16,
        0,
        12
    )
)
