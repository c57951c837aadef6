/*
 * Profile response for Moshi: a required integer code and label, plus an optional "data" object
 * held as profileData.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMyProfile(
    @Json(name = "code")
    val code: Int,
    @Json(name= "label")
    val label: String,
    @Json(name= "data")
    val profileData: MyProfileData?,
)
