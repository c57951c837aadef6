/*
 * The reply body: the action, the returned data items and a numeric errc code.
 */
package com.bratetix.bluetooth_ultra.model.initialize

data class GetCertInitializedResponseBody (
    var actn: String,
    var data: List<GetCertInitializedResponseDatum>,
    var errc: Long
)
