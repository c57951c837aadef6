/*
 * Request body with a required name and an ownerAuthId that may be null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsGetRequestBody(
    val name: String,
    val ownerAuthId: String?
)
