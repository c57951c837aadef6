/*
 * Serializable type and id pair, used as the optional ID JSON body.
 */
package com.bratetix.nimbus.optionalid

import kotlinx.serialization.Serializable

@Serializable
data class OptionalId(val type: String, val id: String)
