/*
 * Serializable contact person for a site; every field is a required, non-null string.
 */
package com.bratetix.nimbus.myportal

import kotlinx.serialization.Serializable

@Serializable
data class SiteContact(
    val name: String,
    val surname: String,
    val phone: String,
    val mobile: String,
    val email: String,
    val role: String
)
