package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

/**
 * @param options a list of [CustomActivationOption].
 */
@Serializable
data class CustomActivationCommandRequest(internal val options: List<CustomActivationOption>)
