/*
 * One queried object, with ko defaulting to "visualdir", plus its item rule.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

data class UltoAddressbookModeRequestDatum(
    var ko : String = "visualdir",
    var rule : UltoAddressbookModeRequestRule = UltoAddressbookModeRequestRule()
)
