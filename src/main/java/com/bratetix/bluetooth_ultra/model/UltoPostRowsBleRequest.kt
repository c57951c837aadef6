/*
 * Wraps the Ulto post-rows request as a BleRequest and keeps its type.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.addressbook.post.UltoPostRowsRequest

data class UltoPostRowsBleRequest(
    override val request: UltoPostRowsRequest
) : BleRequest(request)
