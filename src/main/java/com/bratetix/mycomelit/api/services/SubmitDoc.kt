/*
 * Each property is read from and written to the JSON name given in its @Json annotation.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitDoc(@Json(name = "uuid") val uuid: String,
                @Json(name = "submitStatus") val isoLanguageCode: String,
                @Json(name = "submittedLanguage") val address: String)
