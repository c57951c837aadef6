/*
 * Reply body holding the action, the returned data entries and errc.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

data class GetPublicKeyIndexResponseBody(
    var actn: String,
    var data: List<GetPublicKeyIndexResponseDatum>,
    var errc: Long
)
