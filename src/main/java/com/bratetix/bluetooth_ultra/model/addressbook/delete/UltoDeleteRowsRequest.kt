/*
 * Wraps a delete-rows body in an LCApiRequest, starting from an empty default body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class UltoDeleteRowsRequest(

    var body: UltoDeleteRowsRequestBody = UltoDeleteRowsRequestBody()

) : LCApiRequest()
