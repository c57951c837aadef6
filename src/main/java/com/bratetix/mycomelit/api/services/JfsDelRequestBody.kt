/*
 * Body of a delete request, with a required name and optional owner uuid and owner auth id that
 * default to null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsDelRequestBody(
    @Json(name = "ownerUuid")
    val ownerUuid: String? = null,
    @Json(name = "ownerAuthId")
    val ownerAuthId: String? = null,
    @Json(name = "name")
    val name: String
)
