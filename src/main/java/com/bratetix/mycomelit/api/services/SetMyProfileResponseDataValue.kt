/*
 * Holds one required flag, read from and written to the JSON key "success".
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetMyProfileResponseDataValue(
	@Json(name = "success") val success: Boolean
)
