/*
 * Moshi-serialised description of the device: brand and model default to the Android Build values,
 * while clientId, channelId, pushToken and hash default to empty strings.
 */
package com.bratetix.mycomelit.logic.device.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Device(
    @Json(name = "brand") val brand: String = Build.BRAND,
    @Json(name = "model") val model: String = Build.MODEL,
    @Json(name = "clientId") val clientId: String = "",
    @Json(name = "channelId") val channelId: String = "",
    @Json(name = "pushToken") val pushToken: String = "",
    @Json(name = "hash") val hash: String = ""
)
