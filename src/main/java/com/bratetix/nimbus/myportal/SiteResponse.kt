/*
 * Kotlinx-serializable record of a site and its device counts.
 */
package com.bratetix.nimbus.myportal

import kotlinx.serialization.Serializable

@Serializable
data class SiteResponse(
    val authenticationId: String,
    val type: SiteType,
    val name: String,
    val address: SiteAddress,
    val rootNode: String,
    val deviceNumber: Long,
    val deviceWithAnomalies: Long? = 0,
    val offlineDevices: Long?
)
