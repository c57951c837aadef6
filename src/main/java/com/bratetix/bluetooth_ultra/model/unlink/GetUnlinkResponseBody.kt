/*
 * Carries the reply body: an action string, the list of returned items and a long error code.
 */
package com.bratetix.bluetooth_ultra.model.unlink

data class GetUnlinkResponseBody(var actn: String, var data: List<GetUnlinkResponseDatum>, var errc: Long)
