package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JFS Put request data model - wraps the request content in the ccapi field
 */
@JsonClass(generateAdapter = true)
data class JfsPutRequest(
    @Json(name = "ccapi") val ccapi: JfsPutRequestContent
)
