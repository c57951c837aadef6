/*
 * Request envelope whose body defaults to a new UnlockRequestBody with one datum.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.unlock

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class UnlockRequest(
    var body: UnlockRequestBody = UnlockRequestBody()
) : LCApiRequest()
