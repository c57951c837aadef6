/*
 * One query entry, defaulting ko to 4 with a default rule.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

data class UdirGetRowsRequestDatum(
	var ko: Int = 4,
	var rule: UdirGetRowsRequestRule = UdirGetRowsRequestRule()
)
