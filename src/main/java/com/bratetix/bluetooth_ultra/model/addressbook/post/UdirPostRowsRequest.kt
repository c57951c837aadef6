/*
 * Rows-post request for Udir, holding a default-filled body in the shared request base.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class UdirPostRowsRequest(
    var body: UdirPostRowsRequestBody = UdirPostRowsRequestBody()
) : LCApiRequest()
