/*
 * Response body carrying action, uuid, the data entries and the errc, segn and comp fields.
 */
package com.bratetix.bluetooth_ultra.model.certificate.intermediate

data class GetIntermediateCertResponseBody(
    var actn: String,
    var uuid: String,
    var data: List<GetIntermediateCertResponseDatum>,
    var errc: Long,
    var segn: Long,
    var comp: Boolean
)
