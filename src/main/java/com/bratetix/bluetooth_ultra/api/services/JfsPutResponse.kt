/*
 * Wraps the jfs put reply, whose payload Moshi reads from the "ccapi" key.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsPutResponse(
    @Json(name = "ccapi")
    val ccapi: JfsPutResponseContent
)
