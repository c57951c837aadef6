/*
 * Request extending LCApiRequest; a no-argument instance already carries the default GET body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.mode

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class UltoAddressbookModeRequest (
    var body : UltoAddressbookModeRequestBody = UltoAddressbookModeRequestBody()
) : LCApiRequest()
