/*
 * One item of a delete-unlink request, whose ko field defaults to ITM_UNLINK.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.bratetix.bluetooth_ultra.model.ITM_UNLINK

data class DeleteUnlinkRequestDatum(
    var ko: Int = ITM_UNLINK
)
