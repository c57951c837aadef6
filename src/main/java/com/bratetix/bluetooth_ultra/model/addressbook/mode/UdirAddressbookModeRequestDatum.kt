/*
 * One requested entry: a ko value and its item-code rule.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

data class UdirAddressbookModeRequestDatum (
    var ko: Int = 0,
    var rule: UdirAddressbookModeRequestRule = UdirAddressbookModeRequestRule()
)
