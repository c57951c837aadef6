/*
 * Models the JSON body for a site: type, name, address, image, notes, metadata and context.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only type, name and address must be given. Omitted strings are written as empty, and a null
 * userMetadata is dropped unless nulls are serialized.
 */
@JsonClass(generateAdapter = true)
data class SiteRequest(
    @Json(name = "type")
    val type: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "address")
    val address: SiteResponseAddress,
    @Json(name = "imageBase64")
    val imageBase64: String = "",
    @Json(name = "notes")
    val notes: String = "",
    @Json(name = "userMetadata")
    val userMetadata: String? = null,
    @Json(name = "siteContext")
    val siteContext: String = ""
)
