/*
 * Holds one requested item, whose ko defaults to the ITM_UNLINK constant.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.bratetix.bluetooth_ultra.model.ITM_UNLINK

data class GetUnlinkRequestDatum(var ko: Int = ITM_UNLINK)
