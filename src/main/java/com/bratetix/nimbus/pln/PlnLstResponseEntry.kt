/*
 * One decoded list entry, each of its four fields nullable.
 */
package com.bratetix.nimbus.pln

import kotlinx.serialization.Serializable

@Serializable
data class PlnLstResponseEntry(
    val role: String?,
    val loginEmail: String?,
    val uuid: String?,
    val authId: String?

)
