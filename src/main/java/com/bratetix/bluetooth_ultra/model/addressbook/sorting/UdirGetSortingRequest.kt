/*
 * Wraps a sorting GET body in an LCApiRequest envelope, defaulting to a fresh body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class UdirGetSortingRequest(
    var body: UdirGetSortingRequestBody = UdirGetSortingRequestBody(),
) : LCApiRequest()
