/*
 * Serializable per-user site details that can be attached to a site creation request.
 */
package com.bratetix.nimbus.myportal

import kotlinx.serialization.Serializable

@Serializable
data class SiteUserMetadata(
    val preferred: Boolean,
    val contacts: List<SiteContact>,
    val tags: List<String>,
    val preferredDevices: List<String>,
    val notes: String,
)
