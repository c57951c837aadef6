/*
 * A request body with three required strings and an optional site authentication id, serialized
 * field for field.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceListAddDeviceRequest (

    @Json(name = "deviceId32")
    val deviceId32: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "resourceContext")
    val resourceContext: String,

    @Json(name = "siteAuthenticationId")
    val siteAuthenticationId: String?
)
