/*
 * Serializable request body for a scenario command whose single options field is encoded by the
 * custom AreaActivationOptionSerializer.
 */
package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

@Serializable
internal data class ScenarioCommandRequest(
    @Serializable(with = AreaActivationOptionSerializer::class)
    internal val options: AreaActivationOption
)
