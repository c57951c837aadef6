/*
 * Outer request whose body defaults to a single GET query.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class UdirGetRowsRequest(
	var body: UdirGetRowsRequestBody = UdirGetRowsRequestBody()
) : LCApiRequest()
