/*
 * Wraps the Udir get-rows request as a BleRequest and keeps its type.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.get.UdirGetRowsRequest

data class UdirGetRowsBleRequest(
    override val request: UdirGetRowsRequest
) : BleRequest(request)
