/*
 * Wraps the Udir address book mode request as a BleRequest, passed to the base.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.mode.UdirAddressbookModeRequest

data class UdirAddressbookModeBleRequest(
    override val request: UdirAddressbookModeRequest
) : BleRequest(request)
