/*
 * A single query item whose ko field defaults to the ITM_INIT_STATUS constant.
 */
package com.bratetix.bluetooth_ultra.model.initialize

import com.bratetix.bluetooth_ultra.model.ITM_INIT_STATUS

data class GetCertInitializedRequestDatum (
    var ko: Int = ITM_INIT_STATUS
)
