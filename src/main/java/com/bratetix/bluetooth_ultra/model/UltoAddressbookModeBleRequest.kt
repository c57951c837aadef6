/*
 * Wraps the Ulto address book mode request as a BleRequest and passes it to the base.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.mode.UltoAddressbookModeRequest

data class UltoAddressbookModeBleRequest(
    override val request: UltoAddressbookModeRequest
) : BleRequest(request)
