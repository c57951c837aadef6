/*
 * Wraps the Ulto row deletion request as a BleRequest and exposes its own type.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.delete.UltoDeleteRowsRequest

data class UltoDeleteRowsBleRequest(
    override val request: UltoDeleteRowsRequest
) : BleRequest(request)
