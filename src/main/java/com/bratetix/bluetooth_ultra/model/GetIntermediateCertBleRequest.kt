/*
 * Typed BLE wrapper that narrows the base request to a GetIntermediateCertRequest and passes it to
 * the base constructor.
 */
package com.bratetix.bluetooth_ultra.model

import com.bratetix.bluetooth_ultra.model.certificate.intermediate.GetIntermediateCertRequest

data class GetIntermediateCertBleRequest(
    override val request: GetIntermediateCertRequest
) : BleRequest(request)
