/*
 * Holds the token response body; every field is nullable, and isPendingDoc alone defaults to null
 * when built without it.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RtkBodyResponse(
    @Json(name = "ttltoken")
    val ttltoken: Long?,
    @Json(name = "expirySeconds")
    val expirySeconds: String?,
    @Json(name = "token")
    val token: String?,
    @Json(name = "isPendingDoc")
    val isPendingDoc: Boolean? = null
)
