/*
 * Serializable request body holding a single RebootType value, encoded by kotlinx.serialization.
 */
package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

@Serializable
public data class RebootCommandRequest(
    internal val rebootType: RebootType
)
