/*
 * Wraps the Udir post-rows request as a BleRequest and keeps its type.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.post.UdirPostRowsRequest

data class UdirPostRowsBleRequest(
    override val request: UdirPostRowsRequest
) : BleRequest(request)
