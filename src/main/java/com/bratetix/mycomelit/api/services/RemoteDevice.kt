/*
 * Holds uuid, family and model strings for a device, each with a default value.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json

data class RemoteDevice(
    @Json(name = "uuid")
    val uuid: String = "",

    @Json(name = "family")
    val family: String = "",

    @Json(name = "model")
    val model: String = "",
)
