/*
 * Response envelope holding version, ruid, an error object and the response body.
 */
package com.bratetix.bluetooth_ultra.model.certificate.intermediate

data class GetIntermediateCertResponse(
    var ver: Int,
    var ruid: Int,
    var err: GetIntermediateCertResponseErr,
    var body: GetIntermediateCertResponseBody
)
