/*
 * Bundles a site's details into one immutable value that kotlinx.serialization can encode and
 * decode.
 */
package com.bratetix.nimbus.myportal

import kotlinx.serialization.Serializable

/**
 * Decoding may omit userMetadata because it defaults to null, but every other property has no
 * default and must be present.
 */
@Serializable
data class SiteRequest(
    internal val type: SiteType,
    internal val name: String,
    internal val address: SiteAddress,
    internal val imageBase64: String,
    internal val notes: String,
    internal val userMetadata: SiteUserMetadata? = null,
    internal val siteContext: String,
)
