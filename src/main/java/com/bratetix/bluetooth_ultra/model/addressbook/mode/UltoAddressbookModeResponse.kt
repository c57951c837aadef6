/*
 * Holds ver and ruid alongside the nested err and body parts.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

data class UltoAddressbookModeResponse(
    var ver: Int,
    var ruid: Int,
    var err: UltoAddressbookModeResponseErr,
    var body: UltoAddressbookModeResponseBody,
)
