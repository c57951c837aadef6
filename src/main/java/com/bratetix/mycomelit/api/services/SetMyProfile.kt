/*
 * Holds a status code, a label and an optional payload, which Moshi maps from the keys code, label
 * and data.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetMyProfile(
    @Json(name = "code") val code: Int,
    @Json(name = "label") val label: String,
    @Json(name = "data") val profileData: SetMyProfileResponseData?
)
