/*
 * Serializable record of four boolean flags: role, loginEmail, uuid and authId.
 */
package com.bratetix.nimbus.pln

import kotlinx.serialization.Serializable

@Serializable
data class Projection(val role: Boolean, val loginEmail: Boolean, val uuid: Boolean, val authId: Boolean)
