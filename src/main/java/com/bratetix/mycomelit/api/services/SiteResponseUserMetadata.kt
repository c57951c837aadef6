/*
 * Holds per-user site metadata for Moshi's generated adapter; every property is nullable, so any
 * may be null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SiteResponseUserMetadata(
    val authenticationId: String?,
    val siteAuthenticationId: String?,
    val preferred: Boolean?,
    val contacts: List<SiteResponseContact>?,
    val tags: List<String>?,
    val preferredDevices: List<String>?,
    val notes: String?
)
