/*
 * Holds optional settings read from JSON with Moshi; hyphenated keys such as "hide-from-app" map
 * to properties like hideInApp, and the last four properties default to null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Parameters(
    @Json(name = "icon") val icon: String?,
    @Json(name = "external") val external: Boolean?,
    @Json(name = "hide-from-app") val hideInApp: Boolean?,
    @Json(name = "url-android") val urlAndroid: String? = null,
    @Json(name = "url-web") val urlWeb: String? = null,
    @Json(name = "app-min-version") val appMinVersion: String? = null,
    @Json(name = "app-max-version") val appMaxVersion: String? = null,
)
