/*
 * Wraps a sorting POST body as an LCApiRequest, starting from an empty default body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.sorting

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class UdirPostSortingRequest(var body: UdirPostSortingRequestBody = UdirPostSortingRequestBody()): LCApiRequest()
