/*
 * Single entry of the request data list; ko defaults to ITM_ESP32_ECC.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

import com.bratetix.bluetooth_ultra.model.ITM_ESP32_ECC

data class GetPublicKeyRequestDatum(
    var ko:Int = ITM_ESP32_ECC
)
