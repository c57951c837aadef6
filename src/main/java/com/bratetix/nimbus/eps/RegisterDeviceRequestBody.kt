/*
 * Nine string fields form one serializable object keyed by property name.
 */
package com.bratetix.nimbus.eps

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class RegisterDeviceRequestBody(
    internal val id: String,
    internal val ip: String,
    internal val sn: String,
    internal val pid: String,
    internal val hw: String,
    internal val sw: String,
    internal val secondid: String,
    internal val mac: String,
    internal val mac2: String,
)
