/*
 * Wraps the Ulto get-rows request as a BleRequest and keeps its type.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.get.UltoGetRowsRequest

data class UltoGetRowsBleRequest(
    override val request: UltoGetRowsRequest
) : BleRequest(request)
