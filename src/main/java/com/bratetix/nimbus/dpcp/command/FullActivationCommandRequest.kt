/*
 * Serializable request wrapping area activation options, which are encoded through their own
 * custom serializer rather than the default one.
 */
package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

@Serializable
internal data class FullActivationCommandRequest(
    @Serializable(with = AreaActivationOptionSerializer::class)
    internal val options: AreaActivationOption,
)
