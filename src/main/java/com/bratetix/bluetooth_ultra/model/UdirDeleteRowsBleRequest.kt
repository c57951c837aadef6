/*
 * Wraps the Udir row deletion request as a BleRequest and exposes its own type.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.delete.UdirDeleteRowsRequest

data class UdirDeleteRowsBleRequest(
    override val request: UdirDeleteRowsRequest
) : BleRequest(request)
