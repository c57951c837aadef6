/*
 * Wraps a LockRequestBody in an LCApiRequest, starting from a default-built body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.lock

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class LockRequest(
    var body: LockRequestBody = LockRequestBody()
) : LCApiRequest()
