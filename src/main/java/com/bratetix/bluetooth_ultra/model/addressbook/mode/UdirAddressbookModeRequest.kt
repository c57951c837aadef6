/*
 * LCApiRequest envelope whose body defaults to a new Udir addressbook mode body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class UdirAddressbookModeRequest(
    var body: UdirAddressbookModeRequestBody = UdirAddressbookModeRequestBody()
): LCApiRequest()
