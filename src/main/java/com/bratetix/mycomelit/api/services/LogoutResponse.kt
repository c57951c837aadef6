/*
 * Wraps the logout reply under "ccapi" and exposes the reply's nested error code as errorCode.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutResponse(
    @field:Json(name = "ccapi") val ccapi: LogoutResponseContent,
) : CcapiResponse {
    override val errorCode: Int
        get() = ccapi.error.code
}
