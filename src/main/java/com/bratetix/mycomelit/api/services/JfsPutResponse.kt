/*
 * Envelope for a JFS put response; it reports its error code to CcapiResponse by reading
 * ccapi.error.code.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsPutResponse(
    @field:Json(name = "ccapi") val ccapi: JfsPutResponseContent,
) : CcapiResponse {
    override val errorCode: Int get() = ccapi.error.code
}
