/*
 * Single request datum whose ko defaults to the ITM_ESP32_INT constant.
 */
package com.bratetix.bluetooth_ultra.model.certificate.intermediate

import com.bratetix.bluetooth_ultra.model.ITM_ESP32_INT

data class GetIntermediateCertRequestDatum(
    var ko: Int = ITM_ESP32_INT
)
