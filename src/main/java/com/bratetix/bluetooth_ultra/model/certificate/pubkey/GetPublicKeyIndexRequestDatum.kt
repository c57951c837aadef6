/*
 * Single request entry; ko defaults to the shared ITM_INDEX constant.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

import com.bratetix.bluetooth_ultra.model.ITM_INDEX

data class GetPublicKeyIndexRequestDatum(
    var ko: Int = ITM_INDEX
)
