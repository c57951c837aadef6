/*
 * Response wrapper whose errorCode, required by CcapiResponse, is read from the nested ccapi
 * error.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsDelResponse(
    @Json(name = "ccapi") val ccapi: JfsDelResponseContent
) : CcapiResponse {
    override val errorCode: Int
        get() = ccapi.error.code
}
