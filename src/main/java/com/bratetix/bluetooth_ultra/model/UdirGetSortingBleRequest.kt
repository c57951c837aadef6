/*
 * Wraps the Udir get-sorting request as a BleRequest and passes it to the base.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.sorting.UdirGetSortingRequest

data class UdirGetSortingBleRequest(
    override val request: UdirGetSortingRequest
) : BleRequest(request)
