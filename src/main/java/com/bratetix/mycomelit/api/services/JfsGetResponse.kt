/*
 * A response wrapper that exposes the error code nested under ccapi through the CcapiResponse
 * property.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsGetResponse(
    @Json(name = "ccapi")
    val ccapi: JfsGetResponseContent
) : CcapiResponse {
    override val errorCode: Int
        get() = ccapi.error.code
}
