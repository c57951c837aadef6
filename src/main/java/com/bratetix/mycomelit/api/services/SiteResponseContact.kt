/*
 * Holds a site contact person's details, where every field may be null or absent.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SiteResponseContact(
    val name: String?,
    val surname: String?,
    val phone: String?,
    val mobile: String?,
    val email: String?,
    val role: String?
)
