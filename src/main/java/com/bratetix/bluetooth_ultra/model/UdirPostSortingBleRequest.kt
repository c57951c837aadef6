/*
 * Wraps the Udir post-sorting request as a BleRequest and passes it to the base.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.sorting.UdirPostSortingRequest

data class UdirPostSortingBleRequest(
    override val request: UdirPostSortingRequest
) : BleRequest(request)
