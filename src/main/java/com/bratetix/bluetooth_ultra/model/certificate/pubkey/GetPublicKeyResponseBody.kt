/*
 * Reply body whose data list carries the key entries, alongside errc, segn and comp.
 */
package com.bratetix.bluetooth_ultra.model.certificate.pubkey

data class GetPublicKeyResponseBody(
    var actn:String,
    var uuid:String,
    var data: List<GetPublicKeyResponseDatum>,
    var errc:Long,
    var segn:Long,
    var comp:Boolean
)
