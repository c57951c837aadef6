/*
 * Wraps the ccapi response content and exposes its error code through CcapiResponse.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RtkResponse(
	@Json(name = "ccapi") val ccapi: RtkResponseContent
) : CcapiResponse {
	override val errorCode: Int get() = ccapi.error.code
}
