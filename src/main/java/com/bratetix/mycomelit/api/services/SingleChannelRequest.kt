/*
 * Models the JSON body for one channel's registration: channel and client ids, device, app and OS
 * details, tokens, expiry, context, profile, modes and capabilities. Moshi reads and writes it
 * through an adapter generated at build time, and each @Json name fixes its key.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties except remoteDevice are non-null with no default, so the generated adapter throws
 * on JSON that lacks any of them. A null remoteDevice is left out of the JSON unless the Moshi
 * instance serializes nulls.
 */
@JsonClass(generateAdapter = true)
data class SingleChannelRequest(
    @Json(name = "channelType")
    val channelType: String,
    @Json(name = "channelId")
    val channelId: String,
    @Json(name = "clientType")
    val clientType: String,
    @Json(name = "clientId")
    val clientId: String,
    @Json(name = "deviceVendor")
    val deviceVendor: String,
    @Json(name = "appId")
    val appId: String,
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "deviceType")
    val deviceType: String,
    @Json(name = "osVersion")
    val osVersion: String,
    @Json(name = "os")
    val os: String,
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "voipToken")
    val voipToken: String,
    @Json(name = "expiresAt")
    val expiresAt: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "context")
    val context: String,
    @Json(name = "profileId")
    val profileId: String,
    @Json(name = "modes")
    val modes: List<String>,
    @Json(name = "capabilities")
    val capabilities: List<String>,
    @Json(name = "remoteDevice")
    val remoteDevice: RemoteDevice? = null
)
