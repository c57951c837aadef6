/*
 * Moshi model holding requuid, service and version strings. A caller that omits version gets
 * 1.1.0.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EndpointContent(
    @Json(name = "requuid") val requuid: String,
    @Json(name = "service") val service: String,
    @Json(name = "version") val version: String = "1.1.0",
)
