/*
 * Wraps a mutable post-rows body in an LCApiRequest, defaulting to an empty body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class UltoPostRowsRequest(
    var body: UltoPostRowsRequestBody = UltoPostRowsRequestBody()
) : LCApiRequest()
