/*
 * Udir delete-rows request: an LCApiRequest whose body defaults to a new, empty body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class UdirDeleteRowsRequest(
    var body: UdirDeleteRowsRequestBody = UdirDeleteRowsRequestBody()
) : LCApiRequest()
