/*
 * Extends LCApiRequest with a get-rows body, which defaults to a fresh default body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class UltoGetRowsRequest (
    var body : UltoGetRowsRequestBody = UltoGetRowsRequestBody()
): LCApiRequest()
