/*
 * Serializable request body carrying the single output state the command should apply.
 */
package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

@Serializable
internal data class OutputCommandRequest(
    internal val state: OutputState,
)
