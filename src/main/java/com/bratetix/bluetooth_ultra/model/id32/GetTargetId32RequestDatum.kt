/*
 * Single request entry; ko defaults to the ITM_ID32 key.
 */
package com.bratetix.bluetooth_ultra.model.id32

import com.bratetix.bluetooth_ultra.model.ITM_ID32

data class GetTargetId32RequestDatum(
    var ko: Int = ITM_ID32
)
