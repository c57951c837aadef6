/*
 * A response wrapper. Its CcapiResponse errorCode is read from ccapi.error.code each time it is
 * accessed.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsListResponse (
    @Json(name = "ccapi") val ccapi: JfsListResponseContent
) : CcapiResponse {
    override val errorCode: Int
        get() = ccapi.error.code
}
