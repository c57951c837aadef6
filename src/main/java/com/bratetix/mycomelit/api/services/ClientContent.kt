/*
 * Describes a client device and app as seven JSON strings. Each @Json name matches its property
 * name, so renaming a Kotlin property leaves the wire key unchanged.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientContent(@Json(name = "clientId") val clientId: String,
                    @Json(name = "os") val os: String,
                    @Json(name = "osVersion") val osVersion: String,
                    @Json(name = "appId") val appId: String,
                    @Json(name = "appVersion") val appVersion: String,
                    @Json(name = "deviceVendor") val deviceVendor: String,
                    @Json(name = "deviceType") val deviceType: String)
