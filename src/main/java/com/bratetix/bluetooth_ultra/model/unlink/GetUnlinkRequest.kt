/*
 * Wraps an unlink GET request body under the shared LCApiRequest base, and builds a default body
 * when none is passed.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class GetUnlinkRequest(var body: GetUnlinkRequestBody = GetUnlinkRequestBody()) : LCApiRequest()
